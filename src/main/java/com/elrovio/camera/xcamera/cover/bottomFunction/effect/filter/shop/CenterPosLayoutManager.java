/*
 * A StaggeredGridLayoutManager whose smooth scroll brings the target item to the start, end or
 * center of the list instead of just into view, and caps how long the scroll takes.
 * smoothScrollToPosition drops out-of-range positions and starts an inner CenterSmoothScroller.
 * That scroller reads the outer alignment and millisecondsPerInch fields while it runs, so the
 * setters affect every later scroll.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renvozo.library.util.display.DensityUtils;

/**
 * 中心定位的 LayoutManager
 */

public class CenterPosLayoutManager extends StaggeredGridLayoutManager {

    /**
     * A pixel distance scaled by screen density, used as the divisor in calculateTimeForScrolling
     * rather than as an actual time.
     */
    private static final int DEFAULT_MS_PER_INCH = DensityUtils.dp2px(200f);

    /**
     * Must be nonzero, since calculateTimeForScrolling divides by it.
     */
    private int millisecondsPerInch = DEFAULT_MS_PER_INCH;
    @ScrollAlignment
    private int alignment = ScrollAlignment.ALIGN_CENTER;

    public CenterPosLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Positions outside 0..itemCount-1 return before any scroller is created, so the list does
        // not move.
        if (position < 0 || position >= getItemCount()) {
            return;
        }

        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public void setAlignment(@ScrollAlignment int alignment) {
        this.alignment = alignment;
    }

    public void setMillisecondsPerInch(int millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    /**
     * Inner class, so each call reads the manager's current alignment and speed fields.
     */
    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {

            // Center example: box 0..1000 and view 1200..1400 give 500 - 1300 = -800, which moves
            // the view's center to 500. snapPreference is ignored in every branch.
            if (alignment == ScrollAlignment.ALIGN_CENTER) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            } else if (alignment == ScrollAlignment.ALIGN_START) {
                return boxStart - viewStart;
            } else if (alignment == ScrollAlignment.ALIGN_END) {
                return boxEnd - viewEnd;
            }

            // An alignment value outside the three constants gives no extra offset.
            return 0;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // 计算平滑滚动的时间（毫秒数）
            return Math.min(250 + 100, dx * (250 + 100) / millisecondsPerInch);
        }
    }


    /**
     * The three values match the three branches of calculateDtToFit.
     */
    public @interface ScrollAlignment {
        int ALIGN_START = 0;
        int ALIGN_END = 1;
        int ALIGN_CENTER = 2;
    }
}
