package com.elrovio.puzzle.patchedworld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.FieldDimensions;
import com.renvozo.library.k.e.a_2;

/**
 * <p>
 * {@link PatchedWorld 视觉组块容器} 中的一个视觉组块：持有自己在容器坐标系中的布局边界、底部留白、
 * 边缘与装饰设置，以及背景色和图像。绘制时按容器给出的父边界和缩放比例换算到画布坐标。
 */
public class VisualPatch {

    /** 图像等比缩放后完整放入边界 */
    public static final int FILL_MODE_FIT = 0;
    /** 图像等比缩放后铺满边界，超出部分裁掉 */
    public static final int FILL_MODE_CROP = 1;
    /** 图像拉伸到边界大小 */
    public static final int FILL_MODE_STRETCH = 2;

    /** Top-left corner of the layout bounds, in container coordinates. */
    public final Point position = new Point();
    public int bottomMargin;
    /** Edge bars to draw, in the order left, top, right, bottom. */
    public final boolean[] edgeFlags = new boolean[4];

    @FieldDimensions(dimensions = {"content"})
    protected final Rect layoutBounds = new Rect();
    protected final Rect initialBounds = new Rect();
    protected int bottomPadding;
    protected int photoIndex = -1;
    protected int anchorIndex = -1;
    protected boolean isBackground;
    protected boolean optional;
    protected boolean positionLocked;
    protected boolean showsEdge;
    protected boolean edgeHidden = true;
    protected boolean usesEdgeDrawer = true;
    protected boolean frameVisible = true;
    @Nullable protected EdgeDrawer edgeDrawer;
    @Nullable protected DecorationDrawable frameDrawable;
    @Nullable protected DecorationDrawable overlayDrawable;

    /** The patch this one is laid out against, and whether it keeps its offset to it. */
    @Nullable protected VisualPatch anchor;
    protected boolean followsAnchor;
    protected int anchorOffsetX, anchorOffsetY;

    @FieldDimensions(dimensions = {"image_hue"})
    protected int color;
    protected int fillMode = FILL_MODE_FIT;
    @Nullable protected Bitmap image;
    @Nullable protected Bitmap sourceImage;
    @Nullable protected String imagePath;
    @Nullable protected Context context;

    private final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect drawRect = new Rect();

    public VisualPatch(@NonNull Rect bounds) {
        layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        initialBounds.set(bounds);
    }

    public void layout(int left, int top, int right, int bottom) {
        layoutBounds.set(left, top, right, bottom);
        position.set(left, top);
    }

    public Rect getLayoutBounds() {
        return layoutBounds;
    }

    public int getWidth() {
        return layoutBounds.width();
    }

    public int getHeight() {
        return layoutBounds.height();
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public int getAnchorIndex() {
        return anchorIndex;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public boolean isOptional() {
        return optional;
    }

    public boolean isPositionLocked() {
        return positionLocked;
    }

    public boolean showsEdge() {
        return showsEdge;
    }

    public boolean isEdgeHidden() {
        return edgeHidden;
    }

    /** The view hides the edge of every patch but the checked one. */
    public void setEdgeHidden(boolean edgeHidden) {
        this.edgeHidden = edgeHidden;
    }

    public boolean usesEdgeDrawer() {
        return usesEdgeDrawer;
    }

    @Nullable
    public EdgeDrawer getEdgeDrawer() {
        return edgeDrawer;
    }

    @Nullable
    public DecorationDrawable getFrameDrawable() {
        return frameDrawable;
    }

    public boolean isFrameVisible() {
        return frameVisible;
    }

    @Nullable
    public DecorationDrawable getOverlayDrawable() {
        return overlayDrawable;
    }

    @Nullable
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }

    public VisualPatch setFillMode(int fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public VisualPatch setImage(@Nullable Bitmap image) {
        this.image = image;
        return this;
    }

    public void setSourceImage(@Nullable Bitmap sourceImage) {
        this.sourceImage = sourceImage;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    /**
     * Lays this patch out against target from now on. With keepOffset it keeps its current offset
     * to the target and moves along with it; without, it is stacked right under the target (see
     * {@link ImagePatch#relayout()}). A null target frees the patch where it stands.
     */
    public void attachTo(@Nullable VisualPatch target, boolean keepOffset) {
        this.anchor = target;
        this.followsAnchor = target != null && keepOffset;
        if (followsAnchor) {
            anchorOffsetX = position.x - target.position.x;
            anchorOffsetY = position.y - target.position.y;
        }
    }

    /**
     * Drops the images and puts the patch back where it was created, so that the world can be
     * filled again.
     */
    public void reset() {
        image = null;
        sourceImage = null;
        anchor = null;
        followsAnchor = false;
        layout(initialBounds.left, initialBounds.top, initialBounds.right, initialBounds.bottom);
    }

    /**
     * Fits this patch into a canvas of the given size, centred, keeping its aspect ratio.
     *
     * @param result 返回居中后的绘制区域
     * @return 容器坐标到画布坐标的缩放比例
     */
    public float computeFitScale(int canvasWidth, int canvasHeight, @NonNull Rect result) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            result.set(0, 0, canvasWidth, canvasHeight);
            return 1f;
        }
        float scale = Math.min((float) canvasWidth / getWidth(), (float) canvasHeight / getHeight());
        int w = Math.round(getWidth() * scale);
        int h = Math.round(getHeight() * scale);
        int left = (canvasWidth - w) / 2;
        int top = (canvasHeight - h) / 2;
        result.set(left, top, left + w, top + h);
        return scale;
    }

    /** The layout bounds scaled by scale and offset by the parent bounds' corner. */
    public void computeDrawBounds(@NonNull Rect parentBounds, float scale, @NonNull Rect result) {
        result.set(parentBounds.left + Math.round(layoutBounds.left * scale),
                parentBounds.top + Math.round(layoutBounds.top * scale),
                parentBounds.left + Math.round(layoutBounds.right * scale),
                parentBounds.top + Math.round(layoutBounds.bottom * scale));
    }

    public Rect getDrawBounds(@NonNull Rect parentBounds, float scale) {
        Rect result = new Rect();
        computeDrawBounds(parentBounds, scale, result);
        return result;
    }

    /** Fills the draw bounds with the colour (if any), then draws the image by the fill mode. */
    public void draw(@NonNull Canvas canvas, @NonNull Rect parentBounds, float scale) {
        computeDrawBounds(parentBounds, scale, drawRect);
        if (color != 0) {
            colorPaint.setColor(color);
            canvas.drawRect(drawRect, colorPaint);
        }
        drawImage(canvas, image, fillMode, drawRect, imagePaint);
    }

    static void drawImage(@NonNull Canvas canvas, @Nullable Bitmap bitmap, int fillMode, @NonNull Rect dest, @NonNull Paint paint) {
        if (!a_2.f(bitmap) || dest.isEmpty()) {
            return;
        }
        if (fillMode == FILL_MODE_STRETCH) {
            canvas.drawBitmap(bitmap, null, dest, paint);
            return;
        }
        float sx = (float) dest.width() / bitmap.getWidth();
        float sy = (float) dest.height() / bitmap.getHeight();
        float s = fillMode == FILL_MODE_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        float w = bitmap.getWidth() * s;
        float h = bitmap.getHeight() * s;
        RectF target = new RectF(dest.centerX() - w / 2, dest.centerY() - h / 2, dest.centerX() + w / 2, dest.centerY() + h / 2);
        canvas.save();
        canvas.clipRect(dest);
        canvas.drawBitmap(bitmap, null, target, paint);
        canvas.restore();
    }

    public static class VisualPatchBuilder {
        private final int containerWidth, containerHeight, width, height;
        private boolean background;

        /**
         * A patch of width x height, centred in a container of containerWidth x containerHeight.
         */
        public VisualPatchBuilder(int containerWidth, int containerHeight, int width, int height) {
            this.containerWidth = containerWidth;
            this.containerHeight = containerHeight;
            this.width = width;
            this.height = height;
        }

        public VisualPatchBuilder asBackground(boolean background) {
            this.background = background;
            return this;
        }

        public VisualPatch build() {
            int left = (containerWidth - width) / 2;
            int top = (containerHeight - height) / 2;
            VisualPatch patch = new VisualPatch(new Rect(left, top, left + width, top + height));
            patch.isBackground = background;
            return patch;
        }
    }
}
