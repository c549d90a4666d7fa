// Stand-in for the maker's fold-out list library (com.renvozo.puckerrecyclerview, not served): a group of the list,
// whose children fold out after it.
package com.renvozo.puckerrecyclerview;

import java.util.ArrayList;
import java.util.List;

public abstract class PuckerGroup {

    private final List<Object> children = new ArrayList<>();

    public List<Object> getChildren() {
        return children;
    }
}
