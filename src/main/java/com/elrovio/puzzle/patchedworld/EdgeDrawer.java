/*
 * Single-method contract for painting a patch's edges; the four booleans follow the same left,
 * top, right, bottom order as VisualPatch.edgeFlags.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 绘制Patch边缘的接口：在给定边界上画描边，并按标记画出左、上、右、下各边的高亮条。
 */
public interface EdgeDrawer {

    void drawEdges(@NonNull Canvas canvas, @NonNull Rect bounds, boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom);
}
