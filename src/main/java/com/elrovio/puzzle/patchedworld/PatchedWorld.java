/*
 * Holds the background patch, an ordered list of patches, the container size and the layout mode.
 * The drawables draw the list in order, so later entries appear on top. Photo patches are numbered
 * from a counter as they are added, and other patches anchor to a photo by that number.
 * refreshPatchIndices re-links photos and anchors and then relays them out. In MODE_SCALE it
 * chains each photo to the previous one and grows the height to the lowest patch edge. List
 * changes and most traversals lock on the list, and the drawables in this package lock the same
 * list.
 */
package com.elrovio.puzzle.patchedworld;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.FieldDimensions;
import com.elrovio.puzzle.patchedworld.codingUtil.ImageDimensions;
import com.elrovio.puzzle.patchedworld.codingUtil.MethodDimension;

import java.util.LinkedList;

/**
 * <p>
 * {@link VisualPatch VisualPatch类} 的管理类，职责包含持有、增删 {@link VisualPatch VisualPatch类} 对象列表和背景
 * 以及容器宽高数据...
 */
@ImageDimensions(dimensions = {"image_hue","content"})
public class PatchedWorld {

    /**
     * 宽度高度适应铺满
     */
    public static final int MODE_FIT = 0;

    // The drawables handle this mode the same way as MODE_FIT.
    public static final int MODE_FILL = 1;

    // The drawables keep a scale of 1 in this mode and compute no bounds.
    public static final int MODE_CENTER = 2;

    /**
     * 宽度适应视图，高度等比缩放
     */
    public static final int MODE_SCALE = 3;

    // No shown switch has a case for this value, so it takes the default branch.
    public static final int MODE_NONE = -1;

    @FieldDimensions(dimensions = {"image_hue","content"})
    protected VisualPatch background;

    @FieldDimensions(dimensions = {"image_hue","content"})
    protected final LinkedList<VisualPatch> patches = new LinkedList<VisualPatch>();

    /**
     * 内容容器的宽高
     */
    @FieldDimensions(dimensions = {"content"})
    private int width, height;

    // 为false时绘制会裁剪到背景区域
    private boolean clipEnabled = false;

    // Next number given to an added photo patch. It is incremented for every photo patch added,
    // including one that already carried its own index.
    private int photoCounter = 0;
    private int mode;
    private static final String TAG = "PatchedWorld";

    public PatchedWorld(int width, int height) {
        this.width = width;
        this.height = height;
        this.mode = MODE_FIT;
        // The background is laid out from a full-container builder, so it starts at the container
        // size.
        this.background = new VisualPatch.VisualPatchBuilder(width, height, width, height)
                .asBackground(true)
                .build();
    }

    public PatchedWorld(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
        this.background = new VisualPatch.VisualPatchBuilder(width, height, width, height)
                .asBackground(true)
                .build();
    }


    public void setClipEnabled(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }

    public void clearPatches() {
        synchronized (patches) {
            patches.clear();
        }
    }

    // Joins the content keys of photo patches in list order before hashing, so reordering photos
    // changes the result.
    @MethodDimension(dimension = "image_hue")
    public int computeContentHash() {
        StringBuilder sb = new StringBuilder();
        for(VisualPatch patch : patches) {
            if(patch instanceof PosterPhotoPatch) {
                sb.append(((PosterPhotoPatch) patch).getContentKey());
            }
        }
        return sb.toString().hashCode();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getPhotoCounter() {
        return photoCounter;
    }

    public VisualPatch getBackground() {
        return this.background;
    }

    // Returns the patch whose bottom plus bottomMargin is lowest on screen, starting from photo 0.
    // Only a strictly larger value replaces the current choice, so ties keep the earlier pick. For
    // example, photo 0 at 300+10 loses to a sticker at 320+0. The result is null only when photo 0
    // is absent and there is no non-null patch.
    public VisualPatch getTopPatch() {
        VisualPatch patch = findPhotoByIndex(0);

        for(VisualPatch visualPatch : getPatches()) {
            if(visualPatch != null) {
                if(patch == null) {
                    patch = visualPatch;
                } else {
                    Rect oldBounds = patch.getLayoutBounds();
                    Rect newBounds = visualPatch.getLayoutBounds();
                    if((newBounds.bottom + visualPatch.bottomMargin) > (oldBounds.bottom + patch.bottomMargin)) {
                        patch = visualPatch;
                    }
                }
            }
        }

        return patch;
    }

    public int getMode() {
        return mode;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void resetBackgroundBounds() {
        // Lays the background out at the current width and height, so call setHeight first when
        // the height changes.
        background.layout(0, 0, width, height);
    }

    // Only MODE_SCALE resizes the container height to the lowest patch edge. When getTopPatch()
    // has no patch to return the height is kept. The height is set before the background is laid
    // out so that the background picks up the new height.
    public boolean updateLayoutIfScaled() {
        if(getMode() == MODE_SCALE) {
            VisualPatch patch = getTopPatch();
            if(patch != null) {
                setHeight(patch.getLayoutBounds().bottom + patch.bottomMargin);
            }
            resetBackgroundBounds();
            return true;
        }
        return false;
    }

    // Photos are handled in a first pass so that anchored patches attach to photos that have
    // already been relaid out. In MODE_SCALE, photo n attaches to photo n-1, or to null for photo
    // 0 or when n-1 is absent. MODE_FIT detaches every photo. Other modes keep the existing
    // attachment.
    public void refreshPatchIndices() {
        synchronized (getPatches()) {
            for(VisualPatch patch : getPatches()) {
                if(patch instanceof PosterPhotoPatch) {
                    PosterPhotoPatch photoPatch = (PosterPhotoPatch) patch;

                    int src = photoPatch.getPhotoIndex();

                    if(getMode() == PatchedWorld.MODE_SCALE) {
                        if(src >= 1) {
                            photoPatch.attachTo(findPhotoByIndex(src-1), false);
                        } else {
                            photoPatch.attachTo((VisualPatch) null, false);
                        }
                    } else if(getMode() == PatchedWorld.MODE_FIT) {
                        photoPatch.attachTo((VisualPatch) null, false);
                    }

                    photoPatch.relayout();
                }
            }

            for(VisualPatch visualPatch : getPatches()) {
                if(!(visualPatch instanceof PosterPhotoPatch)) {
                    int index = visualPatch.getAnchorIndex();
                    PosterPhotoPatch targetPatch = findPhotoByIndex(index);
                    // Each non-photo patch attaches to the photo at its anchor index, or to null
                    // if no such photo exists. The flag passed is the inverse of its position
                    // lock. Only ImagePatch instances are relaid out.
                    visualPatch.attachTo(targetPatch, !visualPatch.isPositionLocked());
                    if(visualPatch instanceof ImagePatch) {
                        ((ImagePatch) visualPatch).relayout();
                    }
                }
            }

            // Runs last because it reads the bounds that the two passes just produced. The nested
            // lock inside findPhotoByIndex is the same monitor, and Java monitors are re-entrant.
            updateLayoutIfScaled();
        }
    }

    public void resetAll(){
        // The background is reset outside the lock because it is not part of the list.
        background.reset();
        synchronized (patches){
            for(VisualPatch patch:patches){
                if(patch == null)
                    continue;
                patch.reset();
            }
        }
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    public LinkedList<VisualPatch> getPatches() {
        return patches;
    }

    public void attachContext(Context context) {
        this.background.attachContext(context);
        synchronized (patches) {
            for(VisualPatch patch : patches) {
                if(patch!=null) {
                    patch.attachContext(context);
                }
            }
        }
    }

    // Moving the patch to the end makes it drawn last, so it appears on top. A patch not in the
    // list is ignored.
    public void bringToFront(VisualPatch patch){
        synchronized (patches) {
            if(patches.contains(patch)) {
                patches.remove(patch);
                patches.addLast(patch);
            }
        }
    }

    // Gives the patch the full container area. A null patch is skipped.
    private void fitPatchToBounds(VisualPatch patch) {
        if(patch != null) {
            patch.layout(0, 0, width, height);
        }
    }

    // Photo patches compare their photo index, and other patches compare their anchor index. An
    // anchor of -1 is never beyond. For index 3, photo 2 gives false and photo 3 gives true. Null
    // counts as beyond.
    public boolean isBeyondIndex(VisualPatch patch,int index){

        if(patch == null)return true;
        if(patch instanceof PosterPhotoPatch){
            if(patch.getPhotoIndex()<=index-1){
                return false;
            }else{
                return true;
            }
        }else {
            if (patch.getAnchorIndex()==-1||patch.getAnchorIndex()<=index-1){
                return false;
            }else{
                return true;
            }
        }

    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPhotoCounter(int counter) {
        this.photoCounter = counter;
    }

    /**
     * 更新背景以及容器中通过过滤的Patch对象的绘图位置和大小参数
     */
    public void relayoutPatches(@Nullable PatchFilter pf) {
        // The background is always refitted. The filter applies only to list patches, and a null
        // filter accepts all of them.
        fitPatchToBounds(background);
        synchronized (patches) {
            for(VisualPatch patch : patches) {
                if(pf == null || pf.accept(patch)) {
                    fitPatchToBounds(patch);
                }
            }
        }
    }

    // Returns the first photo in list order with this index, or null if none has it.
    public PosterPhotoPatch findPhotoByIndex(int index) {
        synchronized (patches) {
            for(VisualPatch patch : patches) {
                if(patch instanceof PosterPhotoPatch) {
                    PosterPhotoPatch poster = (PosterPhotoPatch) patch;
                    if(poster.getPhotoIndex() == index) {
                        return poster;
                    }
                }
            }
        }

        return null;
    }

    // Width and height default to 0 and the mode defaults to MODE_FIT unless set.
    public static class PatchedWorldBuilder {
        private int width, height;
        private int mode = MODE_FIT;

        private boolean clipEnabled = false;

        public PatchedWorldBuilder() {
        }

        public PatchedWorldBuilder withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public PatchedWorldBuilder withHeight(int height) {
            this.height = height;
            return this;
        }

        public PatchedWorldBuilder withWidth(int width) {
            this.width = width;
            return this;
        }

        public PatchedWorldBuilder withClipEnabled(boolean clipEnabled) {
            this.clipEnabled = clipEnabled;
            return this;
        }

        public int getMode() {
            return this.mode;
        }

        public PatchedWorld build() {
            return new PatchedWorld(this);
        }

    }

    public PatchedWorld(PatchedWorldBuilder builder) {
        this(builder.width, builder.height, builder.mode);
        // Set after delegating because the three-argument constructor leaves clipEnabled false.
        this.clipEnabled = builder.clipEnabled;
    }

    // Returns false when either photo is missing or both resolve to the same list position.
    // Adjacent photos swap directly.
    public boolean swapPhotos(int first, int second) {
        synchronized (patches) {
            PosterPhotoPatch firstPatch = findPhotoByIndex(first);
            PosterPhotoPatch secondPatch = findPhotoByIndex(second);

            int firstIndex = patches.indexOf(firstPatch);
            int secondIndex = patches.indexOf(secondPatch);

            int difference = Math.abs(secondIndex-firstIndex);

            if(firstIndex != -1 && secondIndex != -1 && firstIndex != secondIndex) {
                PosterPhotoPatch.PhotoRange range = firstPatch.getPhotoRange();
                if(difference == 1) {
                    firstPatch.swapWith(secondPatch);
                    return true;
                }

                // The loop walks from the second photo's position toward the first, skipping
                // non-photo patches. Each exchangeRange receives the range returned by the
                // previous call, starting with the first photo's range. For example, with first at
                // 5 and second at 2, positions 2, 3, 4 and 5 are visited.
                if(firstIndex > secondIndex) {
                    for(int i = secondIndex; i <= firstIndex; i++) {
                        VisualPatch vp = patches.get(i);
                        if(vp instanceof PosterPhotoPatch) {
                            range = ((PosterPhotoPatch) vp).exchangeRange(range);
                        }
                    }
                } else {
                    for(int i = secondIndex; i >= firstIndex; i--) {
                        VisualPatch vp = patches.get(i);
                        if(vp instanceof PosterPhotoPatch) {
                            range = ((PosterPhotoPatch) vp).exchangeRange(range);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public PatchedWorld addPatch(VisualPatch patch, boolean tail) {
        // A null patch, or one already in the list, leaves the list unchanged.
        if(patch == null) return this;
        synchronized (patches) {
            if(patches.contains(patch)) {    // 添加进去的patch如果已经存在不再重复添加
                return this;
            }
            if(patch instanceof PosterPhotoPatch) {
                PosterPhotoPatch pp = (PosterPhotoPatch) patch;

                // Photo and original indexes are filled from the counter only when unset (-1). The
                // counter advances for every photo added.
                if(pp.getPhotoIndex() == -1) {
                    pp.setPhotoIndex(photoCounter);
                }

                if(pp.getOriginalIndex() == -1) {
                    pp.setOriginalIndex(photoCounter);
                }
                ++photoCounter;
            }

            if(tail) {
                patches.addLast(patch);
            } else {
                patches.addFirst(patch);
            }
        }
        return this;
    }

    public PatchedWorld addPatch(VisualPatch patch) {
        return addPatch(patch, true);
    }

    /**
     * 给定容器源参数和目标边界参数，计算适合的缩放比例和目标区域边界...
     * @param sourceWidth 源容器宽度
     * @param targetWidth 目标容器宽度
     * @param target 源容器需要被渲染到的目标Patch对象，其位置、高度和底部留白用于运算
     * @param result 返回预计绘制的边界Rect
     *
     * @return 绘图时需要的缩放比例
     */
    public static float computeScale(int sourceWidth, int targetWidth, @NonNull VisualPatch target, @NonNull Rect result) {
        // The scale comes from widths alone, and the result spans the full target width from x =
        // 0. The bottom is the target's lowest edge plus its bottom padding, scaled. For example,
        // with source 1000, target 500, y 1200, height 600 and padding 40: s = 0.5 and bottom =
        // (1800 + 40) * 0.5 = 920.
        int top = 0;
        int bottom = target.position.y + target.getHeight();
        int offset = target.getBottomPadding();
        float s = (float)targetWidth / sourceWidth;
        int left = 0;
        int right = targetWidth - left*2;

        result.left = left;
        result.top = top;
        result.right = right;
        result.bottom = (int) ((bottom + offset) * s - top);

        return s;
    }
}
