package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A frame or overlay of a patch: wraps the art and draws it stretched over the patch's draw
 * bounds. Its visibility is the Drawable's own ({@link #setVisible}).
 */
public class DecorationDrawable extends Drawable {

    private final Drawable art;

    public DecorationDrawable(@NonNull Drawable art) {
        this.art = art;
    }

    public void drawInBounds(@NonNull Canvas canvas, @NonNull Rect bounds) {
        art.setBounds(bounds);
        art.draw(canvas);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawInBounds(canvas, getBounds());
    }

    @Override
    public void setAlpha(int alpha) {
        art.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        art.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
