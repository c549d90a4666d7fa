/*
 * A RecyclerView that remembers the index last passed to scrollToItem; nothing else in it sets
 * that index.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view.
 */
public class CustomRecyclerView extends RecyclerView {
    private int currentSelectIndex;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentSelectIndex() {
        return currentSelectIndex;
    }

    /** Makes the item the selected one and scrolls to it. */
    public void scrollToItem(int position, boolean smooth) {
        // Stored before scrolling, with no check against the adapter's item count.
        currentSelectIndex = position;
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
    }
}
