/*
 * A RecyclerView item decoration that, when the premium flag read at construction is on, reserves
 * a gap to the right of the item at adapter position 0 and draws a small rounded bar in the middle
 * of it. getItemOffsets makes the space and onDraw paints into it using the same gap. onDraw
 * recomputes the bar's vertical centre from the list height on each draw, and setHighlighted swaps
 * the paint colour.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.util.ABTestUtil;
import com.renvozo.library.util.display.DensityUtils;

/**
 * 美颜列表的指示器
 */
public class BeautyIndicatorDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int cornerRadius;

    private RectF rect = new RectF();
    private int indicatorTop;
    // indicator gap between premium view and second view
    private int gap;

    private boolean highlighted = true;
    private boolean leadingEnabled = false;

    public BeautyIndicatorDecoration() {
        // Read once, so a flag that turns on later does not add the gap to this instance.
        leadingEnabled = ABTestUtil.isPremiumFeatureOn();
        // Replaced on every onDraw.
        indicatorTop = DensityUtils.dpToPx(25);
        gap = DensityUtils.dpToPx(27);
        cornerRadius = DensityUtils.dpToPx(2.5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = 0x2AFFFFFF;
        paint.setColor(color);
    }

    public void setHighlighted(boolean b) {
        highlighted = b;
        paint.setColor(b ? 0x4DFFFFFF : 0x4D000000);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childAdapterPosition = parent.getChildAdapterPosition(view);

        if (leadingEnabled) {
            if (childAdapterPosition == 0) {
                // Only the first item's right offset is set, so the space lies between it and the
                // next item.
                outRect.right = gap;
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        // The bar's vertical centre: half the list height minus 19.5dp.
        indicatorTop = parent.getHeight()/2 - DensityUtils.dpToPx(15.5f + 4);

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(child);

            if (leadingEnabled) {
                if (childAdapterPosition == 0) {
                    // The bar starts as a zero-size point at the gap's centre, and the negative
                    // inset grows it to 2dp wide and 13dp tall. Example: if the first item ends at
                    // x 200 and the gap is 81px, the centre is at x 200 + 40 = 240.
                    int left = child.getRight() + (gap/2);
                    int right = left;
                    int top = indicatorTop;
                    int bottom = top;
                    rect.set(left, top, right, bottom);
                    rect.inset(-DensityUtils.dpToPx(1), -DensityUtils.dpToPx(6.5f));
                    c.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                }
            }

        }
    }

}
