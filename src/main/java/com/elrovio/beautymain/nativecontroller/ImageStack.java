/*
 * Linear undo history of image snapshots. Each Entry holds its own copies of the full-size and
 * display bitmaps plus an optional step description. pushCacheImage drops any redo tail, appends
 * the new step and trims the oldest step after the original. undo and redo move current and copy
 * that entry's pixels into bitmaps the caller supplies. The getters hand out fresh copies, so
 * callers own what they receive.
 */
package com.elrovio.beautymain.nativecontroller;

import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑栈：每一步保存原尺寸图（real）与显示图（show）的副本及其描述。
 * 位置从 1 开始：1 是载入后的原图，撤销回退一步，重做前进一步；新的一步丢弃可重做的部分。
 * 超过层数（level）时丢弃原图之后最早的一步。
 */
public class ImageStack {

    private static class Entry {
        final NativeBitmap real;
        final NativeBitmap show;
        final ImageStackModel model;

        Entry(NativeBitmap real, NativeBitmap show, ImageStackModel model) {
            // Copies are taken at construction, so later edits to the caller's bitmaps do not
            // change the saved step.
            this.real = real == null ? null : real.copy();
            this.show = show == null ? null : show.copy();
            this.model = model;
        }

        void recycle() {
            if (real != null) real.recycle();
            if (show != null) show.recycle();
        }
    }

    private final ArrayList<Entry> entries = new ArrayList<>();
    /** 当前状态的下标（0 起），-1 表示空栈 */
    private int current = -1;
    private String tag;
    private int level = Integer.MAX_VALUE;
    private NativeBitmap multiFaceTemp;

    public void initStackData(String tag, int level) {
        this.tag = tag;
        // Zero or a negative level means no limit.
        this.level = level > 0 ? level : Integer.MAX_VALUE;
    }

    public String getTag() {
        return tag;
    }

    public boolean pushCacheImage(NativeBitmap real, NativeBitmap show) {
        return pushCacheImage(real, show, null);
    }

    public boolean pushCacheImage(NativeBitmap real, NativeBitmap show, ImageStackModel model) {
        // A step with neither image is refused and leaves the stack untouched.
        if (real == null && show == null) {
            return false;
        }
        // Entries after current form the redo tail, and a new step discards and recycles them.
        while (entries.size() > current + 1) {
            entries.remove(entries.size() - 1).recycle();
        }
        entries.add(new Entry(real, show, model));
        current = entries.size() - 1;
        // 原图（下标 0）始终保留
        while (entries.size() > level + 1 && entries.size() > 2) {
            entries.remove(1).recycle();
            current--;
        }
        return true;
    }

    /** 替换当前这一步（连续调节只记一步） */
    public boolean replaceCacheImage(NativeBitmap real, NativeBitmap show, ImageStackModel model) {
        // At the original, or on an empty stack, there is nothing to replace, so the method falls
        // back to a push.
        if (current <= 0) {
            return pushCacheImage(real, show, model);
        }
        // The new entry takes the same index, so current and any entries after it stay where they
        // were.
        entries.remove(current).recycle();
        entries.add(current, new Entry(real, show, model));
        return true;
    }

    public boolean canUndo() {
        return current > 0;
    }

    public boolean canRedo() {
        return current >= 0 && current < entries.size() - 1;
    }

    public boolean undo() {
        if (!canUndo()) return false;
        current--;
        return true;
    }

    /** 回退一步，并把该步的图像写入给定的 real/show */
    public boolean undo(NativeBitmap real, NativeBitmap show) {
        if (!undo()) return false;
        restoreInto(real, show);
        return true;
    }

    public boolean redo(NativeBitmap real, NativeBitmap show) {
        if (!canRedo()) return false;
        current++;
        restoreInto(real, show);
        return true;
    }

    private void restoreInto(NativeBitmap real, NativeBitmap show) {
        Entry entry = entries.get(current);
        copyInto(entry.real, real);
        copyInto(entry.show, show);
    }

    private static void copyInto(NativeBitmap from, NativeBitmap to) {
        if (from == null || to == null) return;
        android.graphics.Bitmap image = from.getImage();
        to.setImage(image);
        if (image != null) image.recycle();
    }

    /** 1 起的当前位置；空栈为 0 */
    public int getCurrentStatePosition() {
        // Converts the 0-based index to a 1-based position, so an empty stack reports 0 and the
        // original alone reports 1.
        return current + 1;
    }

    private NativeBitmap copyOf(int index, boolean real) {
        // Out-of-range indexes, such as current - 1 at the original, give null instead of
        // throwing.
        if (index < 0 || index >= entries.size()) return null;
        NativeBitmap bitmap = real ? entries.get(index).real : entries.get(index).show;
        return bitmap == null ? null : bitmap.copy();
    }

    public NativeBitmap getCurrentRealCacheImage() {
        return copyOf(current, true);
    }

    public NativeBitmap getCurrentShowCacheImage() {
        return copyOf(current, false);
    }

    public NativeBitmap getPrevRealCacheImage() {
        return copyOf(current - 1, true);
    }

    public NativeBitmap getOrignalRealCacheImage() {
        return copyOf(0, true);
    }

    public NativeBitmap getOrignalShowCacheImage() {
        return copyOf(0, false);
    }

    /** 多人脸编辑时，切换人脸前的临时图 */
    public boolean pushMultiFaceTempImage2Cache(NativeBitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return false;
        if (multiFaceTemp != null) multiFaceTemp.recycle();
        multiFaceTemp = bitmap.copy();
        return true;
    }

    public NativeBitmap getMultiFaceTempCacheImage() {
        // When no temp image is stored, falls back to a copy of the current full-size step.
        return multiFaceTemp != null ? multiFaceTemp.copy() : getCurrentRealCacheImage();
    }

    /** 从原图到当前位置已生效的各步描述 */
    public List<ImageStackModel> getAnalyticsStepQueue() {
        List<ImageStackModel> list = new ArrayList<>();
        // Starts at 1 to skip the original and stops at current, so undone steps are not reported.
        for (int i = 1; i <= current && i < entries.size(); i++) {
            if (entries.get(i).model != null) {
                list.add(entries.get(i).model);
            }
        }
        return list;
    }
}
