/*
 * Base for matchers that test a string against a held value of type T.
 */
package com.elrovio.billing.matcher;

public abstract class ValueMatcher<T> {

    protected T value;

    public ValueMatcher(T value) {
        this.value = value;
    }

    public abstract boolean matches(String checkValue);
}
