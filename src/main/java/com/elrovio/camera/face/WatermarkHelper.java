/*
 * Loads the watermark drawable and hands it to the video recorder's parameters, sized to 27% of
 * the video width and adjusted for the recording orientation and mirroring.
 */
package com.elrovio.camera.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;

public class WatermarkHelper {

    public static final float WATERMARK_SCALE = 0.27f;

    public static Bitmap loadWatermarkBitmap() {
        return BitmapFactory.decodeResource(AppContextHolder.getApplication().getResources(), R.drawable.ar_watermark);
    }

    public static void drawWatermark(com.renvozo.library.camera.component.videorecorder.BaseVideoRecorder.RecordParams recordParams, int videoWidth, int orientation, boolean ifMirror) {
        if (recordParams == null) {
            return;
        }

        Bitmap bitmap = loadWatermarkBitmap();

        int w = Math.round(videoWidth * WATERMARK_SCALE);
        // The height keeps the bitmap's aspect ratio: a video width of 720 gives w = 194, and a
        // 200×100 bitmap then gives h = 97.
        int h = Math.round(bitmap.getHeight() * w / (float) bitmap.getWidth());

        //判断是否是前置摄像头，并作角度调整
        if (ifMirror && orientation % 180 == 0) {
            orientation = 180 - orientation;
        }

        // Unless the orientation is 90, the bitmap is replaced by the helper's result for 90 -
        // orientation, e.g. 0 gives 90 and 270 gives -180.
        if (orientation != 90) {
            bitmap = com.renvozo.library.k.e.a_2.a(bitmap, 90 - orientation);
        }

        // Each of 0, 90, 180 and 270 gets its own position code, with w and h passed swapped for 0
        // and 180; any other orientation sets no watermark.
        switch (orientation) {
            case 0:
                recordParams.setWatermark(bitmap, 2, h, w);
                break;
            case 90:
                recordParams.setWatermark(bitmap, 3, w, h);
                break;
            case 180:
                recordParams.setWatermark(bitmap, 1, h, w);
                break;
            case 270:
                recordParams.setWatermark(bitmap, 0, w, h);
                break;
        }
    }
}
