/*
 * Draws a photo into the big-photo layout and starts a face check for it. Each show records the
 * image in a shared holder, loads the path into the image view, and loads it again as a bitmap
 * into a FaceDetectTarget that gets the holder and the image it was started for. destroy flags the
 * holder, and the holder is the state those targets share with the page.
 */
package com.elrovio.mypage;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elrovio.beautyplus.R;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.ImageLoader;

/**
 * 相册大图页：显示的照片与人脸提示。每次换图时 FaceDetectTarget 按 holder 的当前图片检测人脸并更新提示。
 */
class PhotoPreviewPage {

    final Views binding;
    final PhotoPageHolder holder = new PhotoPageHolder();

    PhotoPreviewPage(View root) {
        binding = new Views(root);
    }

    void show(Fragment fragment, CAImageInfo info) {
        // The holder is updated before the loads start, so it already names the newest image when
        // a target for an earlier image completes.
        holder.currentImage = info;
        ImageLoader.with(fragment).load(info.getImagePath()).into(binding.photoView);
        // A second load of the same path, decoded to a Bitmap for face detection and kept apart
        // from the displayed image.
        Glide.with(fragment).asBitmap().load(info.getImagePath()).into(new FaceDetectTarget(holder, info));
    }

    void destroy() {
        // Only the flag is set; loads already started keep running.
        holder.destroyed = true;
    }

    static final class Views {
        final ImageView photoView;
        final View faceTipView;

        Views(View root) {
            photoView = root.findViewById(R.id.iv_big_photo);
            faceTipView = root.findViewById(R.id.tv_big_photo_face_tip);
        }
    }

    final class PhotoPageHolder {
        /**
         * Gives anything holding the holder, such as a FaceDetectTarget, a way back to the page
         * and its views.
         */
        final PhotoPreviewPage owner = PhotoPreviewPage.this;
        /**
         * volatile, so a write on one thread is seen by reads on another without extra locking.
         */
        volatile CAImageInfo currentImage;
        volatile boolean hasFace;
        volatile boolean destroyed;
    }
}
