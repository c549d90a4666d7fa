// Stand-in for the vendor's ratio layout library (com.renvozo.ratiorelativelayout, not served): a RelativeLayout
// whose height follows its width by a ratio (width:height), when one is set.
package com.renvozo.ratiorelativelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class RatioRelativeLayout extends RelativeLayout {

    private float ratio;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** width / height; 0 turns the ratio off. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) child.getLayoutParams()).resolve(width, height);
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    /** Width of the design, in design units, that the parent's width stands for. */
    public static final int DESIGN_WIDTH = 750;

    /**
     * Child params whose height and margins are given in design units (the parent's width is DESIGN_WIDTH
     * units) and scale with the parent; a value of 0 leaves the plain one alone.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public int ratioHeight;
        public int ratioTopMargin;
        public int bottomMarginRatio;

        void resolve(int parentWidth, int parentHeight) {
            float scale = parentWidth / (float) DESIGN_WIDTH;
            if (ratioHeight > 0) height = Math.round(ratioHeight * scale);
            if (ratioTopMargin > 0) topMargin = Math.round(ratioTopMargin * scale);
            if (bottomMarginRatio > 0) bottomMargin = Math.round(bottomMarginRatio * scale);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
