/*
 * Glide target that, once a preview bitmap has loaded, runs face detection on a background task
 * and shows or hides the face tip on the owning page. The holder's currentImage is compared by
 * identity before and after detection, so results for an image the user has already left are
 * dropped. UI updates run on the main thread and are skipped once the holder is destroyed.
 */
package com.elrovio.mypage;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.galdarix.GaldaRixConfig;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.Debug.Debug;

class FaceDetectTarget extends SimpleTarget<Bitmap> {
    final PhotoPreviewPage.PhotoPageHolder host;
    final CAImageInfo imageInfo;

   FaceDetectTarget(PhotoPreviewPage.PhotoPageHolder host, CAImageInfo imageInfo) {
        this.host = host;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Skips detection entirely when the holder already shows another image by the time Glide
        // delivers.
        if (imageInfo != host.currentImage) {
            return;
        }
        TaskExecutor.execute(new NamedTask("相册人脸检测") {
            @Override
            public void execute() {
                ProcessTimer timer = ProcessTimer.startNew();
                FaceData data;
                // Any error from detection, including an Error, is logged and ends the task
                // without touching hasFace or the tip.
                try {
                    data= FaceDetector.getInstance().detectFace(resource);
                } catch (Throwable e) {
                    Debug.c(e);
                    return;
                }
                // The identity check is repeated after detection, because the holder may have
                // moved to another image while it ran.
                if (host.currentImage != imageInfo) {
                    return;
                }
                // Only images that GaldaRixConfig reports as low light update the tip. For other
                // images, hasFace and the tip keep their previous state.
                if (!GaldaRixConfig.isLowLightImage(imageInfo)){
                    return;
                }
                // A face count above zero means at least one face was found; a null result is
                // treated as no face.
                if (data != null && data.getFaceCount() > 0) {
                    host.hasFace = true;
                    ThreadUtil.runOnUiThread(() -> {
                        if (host.destroyed) {
                            return;
                        }
                        // Slides the tip in from the left: it is placed one full width to the
                        // left, then animated to 0 over 100 ms. Cancelling first stops a running
                        // animation from competing with this one.
                        host.owner.binding.faceTipView.setTranslationX(-host.owner.binding.faceTipView.getWidth());
                        host.owner.binding.faceTipView.animate().cancel();
                        host.owner.binding.faceTipView.animate().translationX(0).setDuration(100).start();
                        host.owner.binding.faceTipView.setVisibility(View.VISIBLE);
                    });
                } else {
                    host.hasFace = false;
                    ThreadUtil.runOnUiThread(() -> {
                        if (host.destroyed) {
                            return;
                        }
                        // Stops any slide-in still running before hiding; INVISIBLE keeps the
                        // tip's layout space.
                        host.owner.binding.faceTipView.animate().cancel();
                        host.owner.binding.faceTipView.setVisibility(View.INVISIBLE);
                    });
                }
                // Timing is logged only for runs that reach this point; the early returns above
                // skip it.
                Debug.h("OnSelectPhotoProcessor", "相册人脸检测耗时：" + timer.getDuration());
            }
        });
    }
}
