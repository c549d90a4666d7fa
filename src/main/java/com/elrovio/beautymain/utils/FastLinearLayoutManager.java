/*
 * Replaces the default smooth scroll with a LinearSmoothScroller at a fixed speed, so a jump of
 * 1000 pixels takes about 100 ms.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动更快（每像素 0.1 毫秒）的 LinearLayoutManager，用于菜单项之间的跳转
 */
public class FastLinearLayoutManager extends LinearLayoutManager {

    public FastLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel and ignores displayMetrics, so the speed
                // does not scale with screen density.
                return 0.1f;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
