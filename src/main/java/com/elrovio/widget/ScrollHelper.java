/*
 * Static helpers that scroll a RecyclerView driven by a LinearLayoutManager, relative to the items
 * currently on screen. smoothScrollToItem brings in the neighbour of an item at an edge. The two
 * center methods shift the target by half the visible span so it lands near the middle; one
 * animates and the other jumps.
 */
package com.elrovio.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {
    /**
     * 平滑滚动recyclerview 到指定item
     * @param manager LinearLayoutManager
     * @param recyclerView RecyclerView
     * @param n int
     */
    public static void smoothScrollToItem( LinearLayoutManager manager, RecyclerView recyclerView, int n) {
        int firstItem = manager.findFirstCompletelyVisibleItemPosition();
        int lastItem = manager.findLastCompletelyVisibleItemPosition();
        int firstVisiable=manager.findFirstVisibleItemPosition();
        int lastVisiable=manager.findLastVisibleItemPosition();
        // Partly visible edges are checked before fully visible ones. If n is at the start edge,
        // the scroll goes to n-1, or stays at 0 for n=0; if at the end edge, it goes to n+1.
        // Example: with items 3..8 visible, n=8 scrolls toward 9.
        if (firstVisiable==n){
            if (n>0){
                recyclerView.smoothScrollToPosition(n-1);
            }else {
                recyclerView.smoothScrollToPosition(0);
            }
        }else if (lastVisiable==n){
            recyclerView.smoothScrollToPosition(n+1);
        }else if (firstItem == n) {
            if (n>0){
                // Posted with zero delay, so the scroll runs after the current message instead of
                // at once.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(n-1);
                    }
                }, 0);
            }else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (lastItem == n) {
            recyclerView.smoothScrollToPosition(n + 1);
        } else {
            recyclerView.smoothScrollToPosition(n);
        }
    }

    /**
     * Moves pos half the visible span further in its own direction. Example: with 10..19 visible,
     * center is (10+19+1)/2 = 15 and offset is 9. pos 12 becomes 12-4 = 8 (floored at 0), and pos
     * 18 becomes 22, capped at count-1. A pos equal to center is left as it is.
     */
    public static void smoothScrollToCenter(LinearLayoutManager manager, RecyclerView recyclerView, int pos, int count) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        int center = (firstItem + lastItem + 1) / 2;
        int offset = lastItem - firstItem;
        if (pos < center) {
            pos = pos - offset / 2;
            if (pos <= 0) {
                pos = 0;
            }
        }
        if (pos > center) {
            pos = pos + offset / 2;
            if (pos >= count - 1) {
                pos = count - 1;
            }
        }
        recyclerView.smoothScrollToPosition(pos);
    }

    /**
     * Same position adjustment as smoothScrollToCenter, but jumps without animation.
     */
    public static void scrollToCenter(LinearLayoutManager manager, RecyclerView recyclerView, int pos, int count) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();

        int center = (firstItem + lastItem + 1) / 2;

        int offset = lastItem - firstItem;
        if (pos < center) {
            pos = pos - offset / 2;
            if (pos <= 0) {
                pos = 0;
            }
        }
        if (pos > center) {
            pos = pos + offset / 2;
            if (pos >= count - 1) {
                pos = count - 1;
            }
        }

        recyclerView.scrollToPosition(pos);
    }
}
