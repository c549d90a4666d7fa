/*
 * A RecyclerView whose right fading edge is scaled by a multiplier, while other edges keep the
 * platform strength.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 两端渐隐的滤镜分类列表。
 */
public class FadingEdgeRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public FadingEdgeRecyclerView(Context context) {
        super(context);
    }

    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A default of 1 keeps the platform strength; for example, 0.5 halves the right fade.
     */
    private float rightStrength = 1f;

    /** Scales the right edge's fade: 0 turns it off, 1 keeps the full fade. */
    public void setRightStrength(float rightStrength) {
        this.rightStrength = rightStrength;
        // Redraws so the new strength shows at once.
        invalidate();
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength() * rightStrength;
    }
}
