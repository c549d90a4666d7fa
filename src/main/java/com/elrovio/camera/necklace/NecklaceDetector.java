/*
 * Wraps a face-analysis engine for necklace detection. It loads the model from the configured
 * paths on the first detection call, and it tries again on later calls for as long as the load
 * fails. detectFromBuffer analyses a raw frame buffer under the object lock and first handles a
 * pending needsReset; detect does the same work for a NativeBitmap and FaceData without that step.
 * Both methods store their output in the shared result field and return it, or return null when
 * nothing could be analysed.
 */
package com.elrovio.camera.necklace;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.renvozo.core.MteApplication;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtfaceanalysis.MTFaceAnalysisDL;
import com.renvozo.mtfaceanalysis.MTFaceAnalysisDLResult;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class NecklaceDetector {
    private static final String TAG = "c";
    private boolean modelLoaded;
    private MTFaceAnalysisDL analyzer;
    private NecklaceResult result;

    /**
     * Set from outside; detectFromBuffer calls c() on the analyzer once and then clears it, while
     * detect leaves it untouched.
     */
    public boolean needsReset;

    private String modelRootPath;
    private String xmlConfigPath;
    /**
     * Passed unchanged as the options argument of every analysis call.
     */
    private static final int DETECT_OPTIONS = 118;
    private AssetManager assetManager;


    public NecklaceDetector() {
        this.modelLoaded = false;
        this.needsReset = false;
        modelRootPath = "";
        xmlConfigPath = "";
        assetManager = null;
    }


    private boolean isModelLoaded() {
        return this.modelLoaded && this.analyzer != null;
    }

    /**
     * With either path empty, only an error is logged and modelLoaded stays false. Otherwise b()
     * is called on any previous analyzer and a new one replaces it.
     */
    private void loadModel() {
        if (TextUtils.isEmpty(modelRootPath) || TextUtils.isEmpty(xmlConfigPath)) {
            Log.e(TAG, "dev: mModelRootPath or mXmlConfig, Text is Empty");
        } else {
            if (analyzer != null) {
                analyzer.b();
            }
            analyzer = new MTFaceAnalysisDL(MteApplication.getInstance().getContext());
            if (assetManager != null) {
                // Each of the two loads is tried with the asset manager first and then by plain
                // path; modelLoaded is true only if both the config load and the model load
                // succeed.
                boolean isXmlLoadSuccess = analyzer.a(xmlConfigPath, assetManager);
                if (!isXmlLoadSuccess) {
                    isXmlLoadSuccess = analyzer.a(xmlConfigPath);
                }
                boolean isModelLoadSuccess = analyzer.a(MTFaceAnalysisDL.FACE_ANALYSIS_ID.ANALYSIS_NECK, modelRootPath, assetManager);
                if (!isModelLoadSuccess) {
                    isModelLoadSuccess = analyzer.a(MTFaceAnalysisDL.FACE_ANALYSIS_ID.ANALYSIS_NECK, modelRootPath);
                }
                modelLoaded = isXmlLoadSuccess && isModelLoadSuccess;
            } else {
                boolean isXmlLoadSuccess = analyzer.a(xmlConfigPath);
                boolean isModelLoadSuccess = analyzer.a(MTFaceAnalysisDL.FACE_ANALYSIS_ID.ANALYSIS_NECK, modelRootPath);
                modelLoaded = isModelLoadSuccess && isXmlLoadSuccess;
            }

            Log.i(TAG, "dev: load model result=" + modelLoaded);

        }
    }

    public void setModelPaths(String rootPath, String xmlPath) {
        modelRootPath = rootPath;
        xmlConfigPath = xmlPath;
    }

    public void setAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * Clears the previous result, then returns null unless the model is loaded and at least one
     * face is given.
     */
    public NecklaceResult detect(NativeBitmap nativeBitmap, FaceData faceData) {
        result = null;
        if (!isModelLoaded()) {
            loadModel();
        }

        if (!isModelLoaded() || (faceData == null || faceData.getFaceCount() <= 0)) {
            return result;
        }

        result = new NecklaceResult();

        int faceCount = faceData.getFaceCount();

        RectF[] faceRects = new RectF[faceCount];
        PointF[][] facePoints = new PointF[faceCount][];


        for (int i = 0; i < faceCount; i++) {
            // Face boxes are copied into new RectFs, and each landmark list becomes an array at
            // the same index.
            faceRects[i] = new RectF(faceData.getFaceRect(i));
            ArrayList<PointF> faceLandmark = faceData.getFaceLandmark(i, 2);
            facePoints[i] = faceLandmark.toArray(new PointF[faceLandmark.size()]);
        }

        if (faceCount > 0) {
            // The stride assumes packed 4-byte RGBA rows, so a bitmap 720 pixels wide gives 2880
            // bytes.
            ArrayList<MTFaceAnalysisDLResult> dlResults = analyzer.a(MTFaceAnalysisDL.FACE_ANALYSIS_ID.ANALYSIS_NECK, nativeBitmap.getPixelsPointer(), nativeBitmap.getWidth(),
                    nativeBitmap.getHeight(), nativeBitmap.getWidth() * 4, MTFaceAnalysisDL.PIXEL_FORMAT.RGBA, 1, faceCount, faceRects, facePoints, DETECT_OPTIONS, null);

            // Null or empty engine output still returns a non-null result with a count of 0 and
            // empty lists.
            if (dlResults != null && dlResults.size() > 0) {

                result.setResultCount(dlResults.size());

                for (int i = 0; i < dlResults.size(); i++) {
                    // Boxes and point lists are appended in engine order, so index i of each list
                    // belongs to the same detection.
                    result.boxes.add(dlResults.get(i).a(true));
                    result.points.add(dlResults.get(i).c(true));
                }
            }
        }

        return result;
    }


    /**
     * faceRects 人脸框RECT
     * facePoints 人脸点 顺序所有点依次存放
     */
    public NecklaceResult detectFromBuffer(ByteBuffer data, int width, int height, int stride, MTFaceAnalysisDL.PIXEL_FORMAT format, int rotateType, int faceCount, RectF[] faceRects, PointF[][] facePoints) {

        // The lock covers the lazy load, the reset, the detection and the shared result field.
        synchronized (this) {
            if (!isModelLoaded()) {
                loadModel();
            }

            // Cleared after the lazy load, so a failed load or a null buffer returns null.
            result = null;

            if (!isModelLoaded() || data == null) {
                return result;
            }
            result = new NecklaceResult();

            // The pending reset runs only once the model is loaded and a buffer is given; a reset
            // requested while loading fails stays pending.
            if (needsReset) {
                analyzer.c();
                needsReset = false;
            }

            ArrayList<MTFaceAnalysisDLResult> dlResults = analyzer.a(MTFaceAnalysisDL.FACE_ANALYSIS_ID.ANALYSIS_NECK, data, width, height, stride, format, rotateType, faceCount, faceRects, facePoints, DETECT_OPTIONS, null);

            if (dlResults != null && dlResults.size() > 0) {

                result.setResultCount(dlResults.size());

                for (int i = 0; i < dlResults.size(); i++) {
                    result.boxes.add(dlResults.get(i).a(true));
                    result.points.add(dlResults.get(i).c(true));
                }
            }

            return result;
        }
    }


    /**
     * Calls b() on the current analyzer; modelLoaded and the analyzer reference keep their values.
     */
    public void release() {
        if (analyzer != null) {
            analyzer.b();
        }
    }
}
