/*
 * Draws only the decoration for each patch: edge bars or a frame, then an overlay, never image
 * content or background. It computes scale and parent bounds from the world's mode exactly as
 * PatchedWorldDrawable does, so on a canvas of the same size the decoration lines up with the
 * drawn patches. Patches are visited in list order under the list's lock. No clip is applied.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * {@link PatchedWorld 视觉组块容器类}的分层绘制类，其作用也在于结合容器提供的布局测量等信息，结合给定的画布
 * 对容器 {@link PatchedWorld 视觉组块容器类} 进行一次更新绘制...
 * <p>
 * 不同的是，这里只绘制容器中各Patch的边缘装饰和覆盖层部分，不绘制图像内容...
 */
public class PatchedWorldLayerDrawable extends Drawable {

    private static final String TAG = PatchedWorldLayerDrawable.class.getSimpleName();

    protected PatchedWorld patchedWorld;

    /**
     * Fallback for patches that use an edge drawer but carry none. It is public and may be
     * replaced, and when it is null such patches get no edge.
     */
    public EdgeDrawer edgeDrawer = null;

    public PatchedWorldLayerDrawable(@NonNull PatchedWorld world) {
        this.patchedWorld = world;

        this.edgeDrawer = new PatchBorderDrawable();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // 测量背景
        VisualPatch bgPatch = patchedWorld.getBackground();
        Rect parentBounds = new Rect();
        float ratio = 1;
        switch (this.patchedWorld.getMode()){
            case PatchedWorld.MODE_FIT:
            case PatchedWorld.MODE_FILL:
                ratio = bgPatch.computeFitScale(canvas.getWidth(), canvas.getHeight(), parentBounds);
                break;
            case PatchedWorld.MODE_SCALE:
                ratio = PatchedWorld.computeScale(bgPatch.getWidth(), canvas.getWidth(), patchedWorld.getTopPatch(), parentBounds);
                break;
            case PatchedWorld.MODE_CENTER:
            default:
                break;
        }

        synchronized (this.patchedWorld.getPatches()) {
            for(VisualPatch patch : this.patchedWorld.getPatches()) {
                if(patch != null) {
                    // Converts the patch's bounds into canvas coordinates with the same parent
                    // rect and ratio used for drawing.
                    Rect patchBounds = patch.getDrawBounds(parentBounds, ratio);

                    // 需要显示边缘且边缘未被隐藏时才绘制边缘
                    if(patch.showsEdge() && !patch.isEdgeHidden()) {
                        if(patch.usesEdgeDrawer()) {
                            EdgeDrawer borderDrawable = null;
                            if(patch.getEdgeDrawer() != null) {
                                borderDrawable = patch.getEdgeDrawer();
                            } else {
                                borderDrawable = edgeDrawer;
                            }

                            if(borderDrawable != null)
                                borderDrawable.drawEdges(canvas, patchBounds, patch.edgeFlags[0], patch.edgeFlags[1], patch.edgeFlags[2], patch.edgeFlags[3]);
                        } else {
                            // Patches that do not use an edge drawer show their frame decoration
                            // instead, and only while it is marked visible.
                            DecorationDrawable borderDrawable = patch.getFrameDrawable();
                            if (null != borderDrawable && patch.isFrameVisible()) {
                                borderDrawable.drawInBounds(canvas, patchBounds);
                            }
                        }
                    }

                    // The overlay is independent of the edge settings and is drawn after the edge
                    // or frame, so it lies on top.
                    DecorationDrawable overlayDrawable = patch.getOverlayDrawable();
                    if(overlayDrawable != null && overlayDrawable.isVisible()) {
                        overlayDrawable.drawInBounds(canvas, patchBounds);
                    }
                }
            }
        }
    }

    /**
     * Alpha and color filter have no effect on this drawable.
     */
    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
