/*
 * A patch that draws through a lazily created PatchDrawable: draw builds it on first use via
 * createDrawable and skips drawing while the patch has no area. The default drawable paints
 * imageDrawable over patch-sized bounds starting at (0,0), and subclasses override createDrawable
 * to paint other content. relayout moves the patch relative to its anchor, and reset additionally
 * clears imageDrawable. patchIndex is written by PatchedWorldView each time it rebuilds its touch
 * views.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * 显示一张图像（贴纸、相框图案、天气图标等）的视觉组块。图像先由 {@link PatchDrawable} 渲染成
 * 组块大小的位图，再缩放绘制到画布上。
 */
public class ImagePatch extends VisualPatch {

    public enum ImageType {
        STATIC_IMAGE,
        DYNAMIC_WEATHER_ICON
    }

    protected ImageType imageType = ImageType.STATIC_IMAGE;
    protected int tintColor;
    /** Position of this patch's view in the PatchedWorldView. */
    protected int patchIndex = -1;
    @Nullable protected Drawable imageDrawable;
    /**
     * Created once and kept. Because it captures this patch, later changes to imageDrawable show
     * up without rebuilding the drawable.
     */
    private PatchDrawable<? extends ImagePatch> patchDrawable;

    public ImagePatch(@NonNull Rect bounds) {
        super(bounds);
        // Image patches may show an edge, unlike the base default of false.
        showsEdge = true;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public int getTintColor() {
        return tintColor;
    }

    public int getPatchIndex() {
        return patchIndex;
    }

    public void setImageDrawable(@Nullable Drawable drawable) {
        this.imageDrawable = drawable;
    }

    /**
     * Hook for subclasses; PosterPhotoPatch overrides it to paint its photo instead of
     * imageDrawable.
     */
    protected PatchDrawable<? extends ImagePatch> createDrawable() {
        return new PatchDrawable<ImagePatch>(this) {
            @Override
            public Rect computeBounds(int left, int top) {
                // Writes into the drawable's own bounds field and returns it, so every call hands
                // back the same Rect object.
                bounds.set(left, top, left + patch.getWidth(), top + patch.getHeight());
                return bounds;
            }

            @Override
            public void draw(@NonNull Canvas canvas) {
                Drawable d = patch.imageDrawable;
                if (d != null) {
                    // Bounds start at (0,0) with the patch's size, not at the patch's position in
                    // the container.
                    d.setBounds(computeBounds(0, 0));
                    d.draw(canvas);
                }
            }
        };
    }

    /**
     * Places the patch against its anchor: at its kept offset when it follows the anchor, else
     * stacked under it (after the anchor's bottom margin). A patch with no anchor stays put.
     */
    public void relayout() {
        VisualPatch target = anchor;
        if (target == null) {
            return;
        }
        int left, top;
        // Following: an anchor at (100, 50) with offsets (10, 20) puts this patch at (110, 70), so
        // it moves whenever the anchor does.
        if (followsAnchor) {
            left = target.position.x + anchorOffsetX;
            top = target.position.y + anchorOffsetY;
        } else {
            // Stacked: left aligns with the anchor, and top is the anchor's bottom plus its
            // bottomMargin, e.g. bottom 300 with margin 12 gives top 312.
            left = target.layoutBounds.left;
            top = target.layoutBounds.bottom + target.bottomMargin;
        }
        // Width and height are kept; only the corner moves.
        layout(left, top, left + getWidth(), top + getHeight());
    }

    @Override
    public void reset() {
        super.reset();
        // Only the drawable is cleared; patchDrawable stays and draws nothing until a new image
        // drawable is set.
        imageDrawable = null;
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Rect parentBounds, float scale) {
        // A zero-size patch is skipped before its drawable is even created.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (patchDrawable == null) {
            patchDrawable = createDrawable();
        }
        patchDrawable.drawToCanvas(canvas, parentBounds, scale);
    }
}
