/*
 * Runs face detection on still images through one shared detector. A Bitmap is wrapped in a
 * NativeBitmap, detected by detectMTFaceData and converted into a FaceData in detection-image
 * pixels, and the wrapper is recycled afterwards. The detector is built on first use with the
 * face-detection model from the app assets, a face limit and image mode. The synchronized method
 * keeps concurrent callers from using it at the same time.
 */
package com.elrovio.beautyplus.face;

import android.content.Context;
import android.graphics.Bitmap;

import app.context.AppContextHolder;

import com.elrovio.camera.face.FaceDataConverter;
import com.elrovio.camera.face.FaceDetectorHelper;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.face.bean.MTImage;
import com.renvozo.face.bean.MTModels;
import com.renvozo.face.detect.MTFaceDetector;
import com.renvozo.face.ext.MTFaceData;

/**
 * 照片的人脸检测入口：人脸 SDK 的检测器（图片模式，首次使用时创建）在图上找到的人脸。
 */
public class FaceDetector {

    private static final FaceDetector INSTANCE = new FaceDetector();

    private MTFaceDetector detector;

    public static FaceDetector getInstance() {
        return INSTANCE;
    }

    /** The faces in detect-image pixels. */
    public FaceData detect(NativeBitmap bitmap) {
        FaceData faceData = new FaceData();
        FaceDataConverter.convert(detectMTFaceData(bitmap), faceData);
        return faceData;
    }

    public FaceData detectFace(Bitmap bitmap) {
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(bitmap);
        try {
            return detect(nativeBitmap);
        } finally {
            // The null check covers the case where no wrapper was created. The wrapper is recycled
            // whether detection returns or throws.
            if (nativeBitmap != null) {
                nativeBitmap.recycle();
            }
        }
    }

    /** The SDK form of the result: the faces as the detector reports them. */
    public synchronized MTFaceData detectMTFaceData(NativeBitmap bitmap) {
        // A null or recycled bitmap returns an empty result before any native pixels are read, and
        // the detector is not created in that case.
        if (bitmap == null || bitmap.isRecycled()) {
            return new MTFaceData(null, null);
        }
        // Lazy setup runs inside the synchronized method on the single instance, so concurrent
        // first calls still build only one detector.
        if (detector == null) {
            Context context = AppContextHolder.getAppContext();
            detector = new MTFaceDetector(context);
            MTModels models = new MTModels();
            models.addModel(context.getAssets(), MTModels.MTFaceModelType.TYPE_MTFACE_MODEL_FACE_DETECTOR);
            detector.loadModels(models);
            detector.setFaceLimit(FaceDetectorHelper.FACE_LIMIT);
            detector.setDetectMode(MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_IMAGE_FD);
        }
        // 直接用 NativeBitmap 的像素（RGBA）建检测图，不复制像素。
        MTImage image = MTImage.createImageFromFormatBytePointer(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getPixelsPointer(), MTImage.PixelFormat.RGBA, 1, bitmap.getWidth() * 4);
        // The image is released as soon as detection returns, so it lives only for this call. The
        // bitmap whose pixels it reads must not be recycled before then.
        MTFaceData faceData = new MTFaceData(image, detector.detect(image, null));
        image.release();
        return faceData;
    }
}
