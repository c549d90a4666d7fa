/*
 * Runs pet and necklace detection on images. Each detector is created lazily on its first call and
 * kept in a field for later calls. The pet detector is built from the model directory, while the
 * necklace detector has its model paths and asset manager set again on every call. release frees
 * whichever detectors exist.
 */
package app.detector;

import android.content.Context;
import android.graphics.Bitmap;

import com.elrovio.camera.necklace.NecklaceDetector;
import com.elrovio.camera.necklace.NecklaceResult;
import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.elrovio.materialmanager.ModelManager;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtobjdetect.MTAnimalData;
import com.renvozo.mtobjdetect.MTThingsDetectorNative;

import java.io.File;

import app.context.AppContextHolder;

/**
 * 物体检测器，专注物体的检测
 */
public class ObjectDetector {

    private MTThingsDetectorNative detector;

    private void initDetector() {
        // Creation is retried on every call while the field is still null.
        if (detector == null) {
            detector = MTThingsDetectorNative.a(ModelManager.getModelDir());
        }
    }

    /**
     * 宠物检测
     *
     * @param bitmap 原始数据
     * @return 宠物检测信息
     */
    public MTAnimalData detectAnimal(Bitmap bitmap) {
        initDetector();
        MTAnimalData ret = new MTAnimalData();
        // If no detector could be created, the caller gets an empty result object rather than
        // null.
        if (detector != null) {
            detector.a(ret.a, bitmap);
        }
        return ret;
    }

    private NecklaceDetector necklaceProcessor;

    /**
     * 项链检测
     *
     * @param image    原图数据
     * @param faceData 人脸数据
     * @return 检测结果，失败返回null
     */
    public NecklaceResult detectNecklace(NativeBitmap image, FaceData faceData) {
        if (necklaceProcessor == null) {
            necklaceProcessor = new NecklaceDetector();
        }
        File modelFile = new File(ImageSegmentExecutor.getNecklaceModelFile());
        // Model paths are set only when the necklace model file exists on disk; otherwise the
        // detector runs with whatever paths it already has.
        if (modelFile.exists()) {
            necklaceProcessor.setModelPaths(
                    ImageSegmentExecutor.getNecklaceModelRoot(), "necklace_config/config.xml");
        }

        Context appContext = AppContextHolder.getContext();
        // Without an application context no asset manager can be supplied, so null is returned,
        // but the detector created above is kept.
        if (appContext == null) {
            return null;
        }
        necklaceProcessor.setAssetManager(appContext.getAssets());
        return necklaceProcessor.detect(image, faceData);
    }

    public void release(){
        if(necklaceProcessor != null){
            necklaceProcessor.release();
        }
        if(detector != null){
            detector.a();
        }
    }
}
