package com.elrovio.widget.round;

import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle; the round views hand it out through getDelegate().
 */
public class RoundViewDelegate {

    private final View view;
    private boolean roundEnabled = true;
    private float cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                float radius = Math.min(cornerRadius, Math.min(v.getWidth(), v.getHeight()) / 2f);
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), roundEnabled ? radius : 0f);
            }
        });
        view.setClipToOutline(true);
    }

    public void setRoundEnabled(boolean roundEnabled) {
        this.roundEnabled = roundEnabled;
        view.invalidateOutline();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        view.invalidateOutline();
    }

    private int backgroundColor;
    private GradientDrawable strokeDrawable;

    /** Fills the rounded area with one colour (the outline clips it). */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        if (strokeDrawable != null && view.getBackground() == strokeDrawable) {
            strokeDrawable.setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Draws a 1 px border of this colour around the rounded area, over the background colour. */
    public void setStrokeColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(1, color);
        strokeDrawable = drawable;
        view.setBackground(drawable);
    }
}
