// Stand-in for the maker's fold-out list library (com.renvozo.puckerrecyclerview, not served): the data of a
// PuckerAdapter: groups in a row, the one folded-out group's children right after it, plain items at the end. The
// list makes and fills each entry's view.
package com.renvozo.puckerrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class PuckerList {

    private final List<PuckerGroup> groups = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private PuckerGroup expandedGroup;

    protected void addGroup(PuckerGroup group) {
        groups.add(group);
    }

    protected void addItem(Object item) {
        items.add(item);
    }

    public PuckerGroup getExpandedGroup() {
        return expandedGroup;
    }

    /** Folds the group out, or back in when it is the one out (null folds every group in). */
    public void toggle(PuckerGroup group) {
        expandedGroup = group == expandedGroup ? null : group;
    }

    public boolean isChild(Object entry) {
        return expandedGroup != null && expandedGroup.getChildren().contains(entry);
    }

    /** What the list shows, in order. */
    public List<Object> getEntries() {
        List<Object> entries = new ArrayList<>();
        for (PuckerGroup group : groups) {
            entries.add(group);
            if (group == expandedGroup) {
                entries.addAll(group.getChildren());
            }
        }
        entries.addAll(items);
        return entries;
    }

    public abstract View createView(ViewGroup parent);

    public abstract void bindView(View view, Object entry);
}
