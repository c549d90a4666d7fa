/*
 * Invisible touch target for one ImagePatch. It draws nothing itself and passes every redraw on to
 * its parent. It reports each finished tap (ACTION_UP) to PatchedWorldView.onPatchTapped.
 */
package com.elrovio.puzzle.patchedworld;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 一个图像组块在 {@link PatchedWorldView} 中的触摸区域：与组块的绘制区域重合，点击即选中该组块。
 * 组块本身由 PatchedWorldView 绘制，所以它的重绘就是父视图的重绘。
 */
public class PatchView extends View {

    private final ImagePatch patch;

    public PatchView(Context context, @NonNull ImagePatch patch) {
        super(context);
        this.patch = patch;
    }

    public ImagePatch getPatch() {
        return patch;
    }

    @Override
    public void invalidate() {
        // The parent must redraw too, because the patch is painted in the parent's onDraw;
        // invalidating only this view would leave the picture unchanged.
        super.invalidate();
        if (getParent() instanceof View) {
            ((View) getParent()).invalidate();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getParent() instanceof PatchedWorldView) {
            ((PatchedWorldView) getParent()).onPatchTapped(this);
        }
        // Consumes every event, DOWN included, so this view keeps receiving the gesture and gets
        // its UP.
        return true;
    }
}
