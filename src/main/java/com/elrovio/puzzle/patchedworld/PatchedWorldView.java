/*
 * Hosts a PatchedWorld. setWorld builds the world's two drawables and calls refreshWorld(true).
 * That rebuild adds one zero-size PatchView child per ImagePatch, and layoutWorld sizes those
 * children once the view has a size. onDraw paints the world drawable and then the layer drawable
 * over the full view. Taps come back from PatchView to onPatchTapped, which tracks at most one
 * checked view and shows only its edge; when swapping is on, it swaps the photos of two photo
 * patches tapped in turn.
 */
package com.elrovio.puzzle.patchedworld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示一个 {@link PatchedWorld}：先画内容（{@link PatchedWorldDrawable}），再画边框与覆盖层
 * （{@link PatchedWorldLayerDrawable}）。每个图像组块有一个 {@link PatchView} 接收点击：点击选中组块并显示其边框；
 * 支持换图时，先后点中两张照片即交换它们。
 */
public class PatchedWorldView extends FrameLayout {

    /**
     * onWorldReset and onWorldClear follow setWorld with a world or with null; onPatchChecked
     * receives the position of the newly checked view in patchViews.
     */
    public interface OnWorldStateListener {
        void onWorldReset();

        void onPatchChecked(@NonNull PatchedWorldView worldView, int currentPosition);

        void onWorldClear();
    }

    @Nullable private PatchedWorld world;
    @Nullable private PatchedWorldDrawable worldDrawable;
    @Nullable private PatchedWorldLayerDrawable layerDrawable;
    private final List<PatchView> patchViews = new ArrayList<>();
    @Nullable private OnWorldStateListener listener;
    @Nullable private PatchView checkedView;
    /**
     * Read by onPatchTapped: when true, two photo patches tapped one after the other swap their
     * photos.
     */
    private boolean supportSwapPatchPhoto;
    private int expressionAmount;
    private boolean useWorldMaskView;
    private int photoAmount;
    private boolean worldScrollableOnYAxis;
    private boolean photoPatchConfined;

    public PatchedWorldView(Context context) {
        this(context, null);
    }

    public PatchedWorldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; clearing this flag lets the world be painted.
        setWillNotDraw(false);
    }

    public void setSupportSwapPatchPhoto(boolean support) {
        this.supportSwapPatchPhoto = support;
    }

    public void setExpressionAmount(int amount) {
        this.expressionAmount = amount;
    }

    public void setUseWorldMaskView(boolean use) {
        this.useWorldMaskView = use;
    }

    public void setPhotoAmount(int amount) {
        this.photoAmount = amount;
    }

    public void setWorldScrollableOnYAxis(boolean scrollable) {
        this.worldScrollableOnYAxis = scrollable;
    }

    public void setPhotoPatchConfined(boolean confined) {
        this.photoPatchConfined = confined;
    }

    public void setOnCheckedChangeListener(@Nullable OnWorldStateListener listener) {
        this.listener = listener;
    }

    @Nullable
    public PatchedWorld getWorld() {
        return world;
    }

    /**
     * Shows another world and returns the one shown before (or null).
     */
    @Nullable
    public PatchedWorld setWorld(@Nullable PatchedWorld newWorld) {
        PatchedWorld old = world;
        world = newWorld;
        // Both drawables are made anew for each world, and a null world clears them, which turns
        // onDraw into a no-op.
        worldDrawable = newWorld == null ? null : new PatchedWorldDrawable(newWorld);
        layerDrawable = newWorld == null ? null : new PatchedWorldLayerDrawable(newWorld);
        if (newWorld != null) {
            // Attached before refreshWorld, so the world has the context by the time it is laid
            // out and drawn.
            newWorld.attachContext(getContext());
        }
        // Always a full rebuild: the old patch views and checked state belong to the previous
        // world.
        refreshWorld(true);
        if (listener != null) {
            if (newWorld == null) {
                listener.onWorldClear();
            } else {
                listener.onWorldReset();
            }
        }
        return old;
    }

    /** The patch view of the image patch with that index, or null. */
    @Nullable
    public PatchView getPatchView(int patchIndex) {
        // Positions match the patchIndex values handed out in the last rebuild; an index out of
        // range gives null.
        return patchIndex >= 0 && patchIndex < patchViews.size() ? patchViews.get(patchIndex) : null;
    }

    /**
     * Redraws the world; with rebuild, the patch views are made again for its current patches.
     */
    public void refreshWorld(boolean rebuild) {
        if (rebuild) {
            removeAllViews();
            patchViews.clear();
            checkedView = null;
            if (world != null) {
                // Iterates while holding the patch list's own lock, so other code synchronizing on
                // the list cannot change it mid-loop.
                synchronized (world.getPatches()) {
                    for (VisualPatch patch : world.getPatches()) {
                        if (patch instanceof ImagePatch) {
                            ImagePatch imagePatch = (ImagePatch) patch;
                            // patchIndex counts image patches only, e.g. patches [background,
                            // image, image] get indices 0 and 1.
                            imagePatch.patchIndex = patchViews.size();
                            // Every edge starts hidden because nothing is checked after a rebuild.
                            imagePatch.setEdgeHidden(true);
                            PatchView view = new PatchView(getContext(), imagePatch);
                            // Added with its layout params before it is listed, so a posted layoutWorld never finds it without them.
                            addView(view, new LayoutParams(0, 0));
                            patchViews.add(view);
                        }
                    }
                }
            }
            // Returns early while the view has no size yet; onSizeChanged posts it again once a
            // size is known.
            layoutWorld();
        }
        invalidate();
    }

    /** Puts every patch view over its patch's draw bounds in this view. */
    public void layoutWorld() {
        if (world == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Rect content = new Rect();
        // Fits the background into the view, e.g. a 1000x2000 background in a 500x800 view gives
        // scale min(0.5, 0.4) = 0.4 and content 400x800 at left 50, top 0.
        float scale = world.getBackground().computeFitScale(getWidth(), getHeight(), content);
        for (PatchView view : patchViews) {
            // Patch bounds scaled by that factor and shifted by the content corner become the
            // child's size and margins.
            Rect bounds = view.getPatch().getDrawBounds(content, scale);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.width = bounds.width();
            lp.height = bounds.height();
            lp.leftMargin = bounds.left;
            lp.topMargin = bounds.top;
            view.setLayoutParams(lp);
        }
    }

    /** The world drawn at scale times its size (e.g. 1f for full size); null without a world. */
    @Nullable
    public Bitmap exportBitmap(float scale) {
        // Delegates to the world drawable, passing the scale on unchanged.
        return worldDrawable == null ? null : worldDrawable.renderScaled(scale);
    }

    void onPatchTapped(PatchView view) {
        PatchView previous = checkedView;
        if (previous != null) {
            // The previous edge is hidden first in every branch, so at most one edge shows at a
            // time.
            previous.getPatch().setEdgeHidden(true);
        }
        // A swap needs swapping enabled, two different views and both patches being
        // PosterPhotoPatch. Their photo indices go to world.swapPhotos, and afterwards nothing
        // stays checked.
        if (supportSwapPatchPhoto && previous != null && previous != view && world != null
                && previous.getPatch() instanceof PosterPhotoPatch && view.getPatch() instanceof PosterPhotoPatch) {
            world.swapPhotos(previous.getPatch().getPhotoIndex(), view.getPatch().getPhotoIndex());
            checkedView = null;
        } else if (previous == view) {
            checkedView = null;
        } else {
            view.getPatch().setEdgeHidden(false);
            checkedView = view;
            if (listener != null) {
                // The position in patchViews equals the patch's patchIndex, since both come from
                // the same rebuild.
                listener.onPatchChecked(this, patchViews.indexOf(view));
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted rather than called directly, so the children's layout params are changed after
        // the current layout pass instead of during it.
        post(this::layoutWorld);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (worldDrawable != null && layerDrawable != null) {
            worldDrawable.setBounds(0, 0, getWidth(), getHeight());
            // Save and restore keep any canvas state the world drawable leaves behind from
            // reaching the layer drawable.
            int save = canvas.save();
            worldDrawable.draw(canvas);
            canvas.restoreToCount(save);
            layerDrawable.draw(canvas);
        }
    }
}
