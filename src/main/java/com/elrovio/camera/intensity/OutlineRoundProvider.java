package com.elrovio.camera.intensity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle of its own size.
 */
public class OutlineRoundProvider extends ViewOutlineProvider {

    private final float radius;

    public OutlineRoundProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
