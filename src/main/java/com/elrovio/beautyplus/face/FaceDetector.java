package com.elrovio.beautyplus.face;

import android.graphics.Bitmap;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.face.ext.MTFaceData;

import java.util.ArrayList;

/**
 * 照片的人脸检测入口。检测内核属于原生人脸 SDK，此处没有：检测结果记下图片尺寸，不含人脸。
 */
public class FaceDetector {

    private static final FaceDetector INSTANCE = new FaceDetector();

    public static FaceDetector getInstance() {
        return INSTANCE;
    }

    public FaceData detect(NativeBitmap bitmap) {
        FaceData faceData = new FaceData();
        if (bitmap != null && !bitmap.isRecycled()) {
            faceData.setDetectSize(bitmap.getWidth(), bitmap.getHeight());
        }
        return faceData;
    }

    public FaceData detectFace(Bitmap bitmap) {
        FaceData faceData = new FaceData();
        if (bitmap != null && !bitmap.isRecycled()) {
            faceData.setDetectSize(bitmap.getWidth(), bitmap.getHeight());
        }
        return faceData;
    }

    /** The SDK form of the result: the faces found (none without the detection kernel). */
    public MTFaceData detectMTFaceData(NativeBitmap bitmap) {
        return new MTFaceData(null, new ArrayList<>());
    }
}
