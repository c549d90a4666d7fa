package com.elrovio.beautyplus.face;

import android.content.Context;
import android.graphics.Bitmap;

import base.app.context.AppContextHolder;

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

    public FaceData detect(NativeBitmap bitmap) {
        return detectFace(bitmap == null ? null : bitmap.getImage());
    }

    /** The faces in detect-image pixels. */
    public FaceData detectFace(Bitmap bitmap) {
        FaceData faceData = new FaceData();
        FaceDataConverter.convert(detectImage(bitmap), faceData);
        return faceData;
    }

    /** The SDK form of the result: the faces as the detector reports them. */
    public MTFaceData detectMTFaceData(NativeBitmap bitmap) {
        return detectImage(bitmap == null ? null : bitmap.getImage());
    }

    private synchronized MTFaceData detectImage(Bitmap bitmap) {
        MTImage image = MTImage.createImageFromBitmap(bitmap);
        if (image == null) {
            return new MTFaceData(null, null);
        }
        if (detector == null) {
            Context context = AppContextHolder.getAppContext();
            detector = new MTFaceDetector(context);
            MTModels models = new MTModels();
            models.addModel(context.getAssets(), MTModels.MTFaceModelType.TYPE_MTFACE_MODEL_FACE_DETECTOR);
            detector.loadModels(models);
            detector.setFaceLimit(FaceDetectorHelper.FACE_LIMIT);
            detector.setDetectMode(MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_IMAGE_FD);
        }
        MTFaceData faceData = new MTFaceData(image, detector.detect(image, null));
        image.release();
        return faceData;
    }
}
