package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that brings the item it smooth-scrolls to into the middle of the list.
 */
public class CenterScrollLayoutManager extends LinearLayoutManager {

    /** LinearSmoothScroller.SNAP_TO_START, _END or _ANY (0 = center, the default here). */
    private int snapPreference = 0;
    private float speedFactor = 1f;

    public CenterScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** -1 snaps to the start, 1 to the end, 2 anywhere; any other value centres the item. */
    public void setSnapPreference(int snapPreference) {
        this.snapPreference = snapPreference;
    }

    /** Scrolls that many times faster than the default. */
    public void setSpeedFactor(float speedFactor) {
        this.speedFactor = speedFactor > 0 ? speedFactor : 1f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snap) {
                switch (snapPreference) {
                    case SNAP_TO_START:
                    case SNAP_TO_END:
                        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
                    case 2:
                        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, SNAP_TO_ANY);
                    default:
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 80f / displayMetrics.densityDpi / speedFactor;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
