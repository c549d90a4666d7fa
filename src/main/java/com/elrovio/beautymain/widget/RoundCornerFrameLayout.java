/*
 * A frame layout whose drawing, children included, is clipped to a rounded rectangle through the
 * view outline; the radius is 8dp unless set.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * 圆角裁剪的 FrameLayout
 */
public class RoundCornerFrameLayout extends FrameLayout {

    private float cornerRadius;

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // The provider reads cornerRadius and the current view size each time the outline is
        // queried, so a resize keeps the right bounds.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
        // Re-queries the outline so the new radius applies at once.
        invalidateOutline();
    }
}
