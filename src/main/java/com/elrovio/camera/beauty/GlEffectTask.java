/*
 * Hands one GL-rendered photo from the camera to the confirm page through a static slot: the
 * camera puts a task and the page takes it. The effect bitmap and the page's callback may arrive
 * in either order, and whichever call comes second delivers the bitmap. Both paths lock the task,
 * and the callback runs outside the lock on the calling thread.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.BitmapFileSaver;

/**
 * 拍照时 GL 已出效果图的确认页任务（GL 模式）：相机拍完放入，确认页取走一次。
 * 效果图由相机写进照片数据后以 onEffectDone 告知确认页；保存时写到照片的保存路径。
 */
public class GlEffectTask {

    public interface Callback {
        void onEffectDone(Bitmap img);
    }

    private static GlEffectTask instance;

    private final SelfiePhotoData photoData;
    private Callback callback;
    private boolean effectDone;

    public GlEffectTask(SelfiePhotoData photoData) {
        this.photoData = photoData;
    }

    /** 放入新任务，替换未取走的旧任务 */
    public static synchronized void putInstance(GlEffectTask task) {
        // Replaces any task not yet taken; the old one is dropped.
        instance = task;
    }

    /** 取走任务，再取为 null，直到下次放入 */
    public static synchronized GlEffectTask takeInstance() {
        // The slot is emptied while locked, so only one taker gets each task.
        GlEffectTask task = instance;
        instance = null;
        return task;
    }

    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    /** 效果已完成时立即回调 */
    public void setCallback(Callback callback) {
        Callback ready;
        synchronized (this) {
            this.callback = callback;
            // The done flag and the callback are read together under the lock, so a concurrent
            // onEffectDone cannot slip between them unseen.
            ready = effectDone ? callback : null;
        }
        // The bitmap is read from the photo data, where onEffectDone stored it.
        if (ready != null) {
            ready.onEffectDone(photoData.getGlEffectBitmap());
        }
    }

    /** 相机写好效果图后调用 */
    public void onEffectDone(Bitmap effectBitmap) {
        Callback listener;
        synchronized (this) {
            // The bitmap is stored before the done flag is set, so a later setCallback finds it in
            // place.
            photoData.setGlEffectBitmap(effectBitmap);
            effectDone = true;
            listener = callback;
        }
        if (listener != null) {
            listener.onEffectDone(effectBitmap);
        }
    }

    public boolean saveEffect() {
        Bitmap bitmap = photoData.getGlEffectBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        // A generated path is written back into the photo data, so later readers see the same
        // file.
        if (TextUtils.isEmpty(photoData.getmSavePath())) {
            photoData.setmSavePath(PathUtil.getSaveImagePath());
        }
        return BitmapFileSaver.save(bitmap, photoData.getmSavePath());
    }
}
