/*
 * Pairs a mutable value of any type with an int tag; the no-argument constructor leaves the value
 * null and the tag 0.
 */
package com.elrovio.beautyplus.data;

/**
 * Metadata holder
 */

public class TaggedValue<T> {
    private T value;
    private int tag;

    public TaggedValue() {
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public TaggedValue(T value, int tag) {
        this.value = value;
        this.tag = tag;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
