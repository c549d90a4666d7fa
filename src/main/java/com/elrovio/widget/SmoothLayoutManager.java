/*
 * Lays out a RecyclerView's items at a fixed width-to-height ratio and keeps the current item
 * centered. measureChildWithMargins sizes each child to fit the manager's area at that ratio and
 * stores the side offset that centers one item. The first and last items get that offset as outer
 * margins, so they can also sit in the middle. scrollToPosition and the inner smooth scroller both
 * use it to land an item at the center, and an optional callback runs after each completed layout
 * pass.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.util.display.DensityUtils;

public class SmoothLayoutManager extends LinearLayoutManager {

    /**
     * Item width divided by item height; setRatio changes it for the next measure pass.
     */
    private float ratio = 0.7237636F;

    private int itemWidth;

    private int itemHeight;

    /**
     * Left offset that centers one item, recomputed on every measure; stays 0 until a child has
     * been measured with a non-zero manager size.
     */
    private int sideOffset = 0;

    /**
     * Outer margin on the inner sides of items, so two neighbouring middle items end up 2 ×
     * itemSpacing apart.
     */
    private int itemSpacing = 0;

    /**
     * Per-item margins in pixels, set by applyDefaultMargins; they are subtracted from the fitting
     * area (left and right twice) and then added back to the item size.
     */
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public SmoothLayoutManager(Context context) {
        super(context);
        applyDefaultMargins(context);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        // Sizing is skipped while the manager has no width or height, so only the inherited
        // measure runs.
        if (child != null && getWidth() != 0 && getHeight() != 0) {
            float availableWidth = getWidth() - (marginLeft + marginRight) * 2;
            float availableHeight = getHeight() - marginTop - marginBottom;
            // Chooses the limiting side. With 1000 × 1200 available, 0.833 ≥ ratio, so height
            // limits: 1200 high and (int)(1200 × 0.7237636) = 868 wide. With 1000 × 1600, 0.625 <
            // ratio, so width limits: 1000 wide and (int)(1000 / 0.7237636) = 1381 high.
            if (availableWidth / availableHeight >= ratio) {
                itemHeight = (int) availableHeight;
                itemWidth = (int) (itemHeight * ratio);
            } else {
                itemWidth = (int) availableWidth;
                itemHeight = (int) (itemWidth / ratio);
            }
            itemWidth += marginLeft + marginRight;
            itemHeight += marginBottom + marginTop;
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            // Example: manager width 1080 and item width 868 give 540 − 434 = 106, so a 106-pixel
            // left margin puts the first item in the middle.
            sideOffset = getWidth() / 2 - itemWidth / 2;
            // A single item is both position 0 and the last one; the first branch wins, so it gets
            // sideOffset on its left and itemSpacing on its right.
            if (getPosition(child) == 0) {
                params.leftMargin = sideOffset;
                params.rightMargin = itemSpacing;
            } else if (getPosition(child) == getItemCount() - 1) {
                params.leftMargin = itemSpacing;
                params.rightMargin = sideOffset;
            } else {
                params.leftMargin = params.rightMargin = itemSpacing;
            }
        }
        // Runs with the layout params just written, so the inherited measure uses this width,
        // height and these margins.
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    private Runnable layoutCallback;

    public void setLayoutCallback(Runnable callback) {
        this.layoutCallback = callback;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // Runs after every completed layout, not just the first.
        super.onLayoutCompleted(state);
        if (this.layoutCallback != null) {
            layoutCallback.run();
        }
    }

    public SmoothLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        applyDefaultMargins(context);
    }

    public SmoothLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyDefaultMargins(context);
    }

    @Override
    public void scrollToPosition(int position) {
        // Position 0 already starts at sideOffset through its own left margin; other positions are
        // placed sideOffset from the left edge, which centers them.
        if (position == 0) {
            super.scrollToPosition(0);
        } else {
            super.scrollToPositionWithOffset(position, sideOffset);
        }
    }

    private final class SmoothScroller extends LinearSmoothScroller {

        public SmoothScroller(Context context) {
            super(context);
        }

        /**
         * Returns the shift that moves the view's center onto the center of the padded area;
         * snapPreference is not used. Example: padded area 0..1080 and view at 900..1200 give
         * (1080 − 2100) / 2 = −510.
         */
        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null && layoutManager.canScrollHorizontally()) {
                int left = layoutManager.getDecoratedLeft(view);
                int right = layoutManager.getDecoratedRight(view);
                int dx = layoutManager.getPaddingLeft() + (layoutManager.getWidth() - layoutManager.getPaddingRight()) - (left + right);
                return dx / 2;
            }
            return 0;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Duration is 150 ms plus 150 ms per manager width scrolled, capped at 350 ms. dx
            // equal to one width gives 225 ms; two widths would give 375 and are cut to 350.
            int mScrollTime = (int) ((Math.abs(dx) * 1.0f / getWidth() + 0.5f) * 150.0f);
            mScrollTime = Math.min(mScrollTime, 350);
            return mScrollTime;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer LinearLayoutManager, so direction follows its orientation and
            // reverse setting.
            return SmoothLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // NO_POSITION is ignored, so no scroller starts without a target.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new SmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
    }

    /**
     * The margins are set in dp and converted to pixels through DensityUtils.dpToPx, the same way
     * for all three constructors.
     */
    private void applyDefaultMargins(Context context) {
        marginLeft = -10;
        marginRight = 0;
        marginTop = 0;
        marginBottom = -10;
        marginLeft = DensityUtils.dpToPx(context, marginLeft);
        marginRight = DensityUtils.dpToPx(context, marginRight);
        marginTop = DensityUtils.dpToPx(context, marginTop);
        marginBottom = DensityUtils.dpToPx(context, marginBottom);
    }
}
