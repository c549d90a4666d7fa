package com.elrovio.beautyplus.beautypanel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds fixed pixel offsets around each item in a RecyclerView.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = verticalSpacing;
        // Only adapter positions 0 to 4 get top spacing. Items below them are spaced by the bottom
        // offset of the item above, so rows are one verticalSpacing apart, not two. This matches a
        // first row of five.
        if (parent.getChildAdapterPosition(view) < 5) {
            outRect.top = verticalSpacing;
        } else {
            outRect.top = 0;
        }
        // Both sides get the same inset. With horizontalSpacing 8, neighbours sit 16 px apart and
        // the edge items sit 8 px from the border.
        outRect.right = outRect.left = horizontalSpacing;
    }
}
