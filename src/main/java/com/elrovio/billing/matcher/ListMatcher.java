/*
 * Matches a string when List.indexOf finds an equal element in the held list.
 */
package com.elrovio.billing.matcher;

import java.util.List;

public class ListMatcher extends ValueMatcher<List<String>> {

    public ListMatcher(List<String> value) {
        super(value);
    }

    @Override
    public boolean matches(String checkValue) {
        return value.indexOf(checkValue) >= 0;
    }
}
