// Stand-in for the face-analysis (neck/necklace) kernel (detection kernels are not rebuilt): model loading
// reports whether the model folder is there; analysis finds nothing.
package com.renvozo.mtfaceanalysis;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class MTFaceAnalysisDL {

    public enum FACE_ANALYSIS_ID {
        ANALYSIS_NECK
    }

    public enum PIXEL_FORMAT {
        RGBA, GRAY, NV21
    }

    public MTFaceAnalysisDL(Context context) {
    }

    /** Loads the analysis configuration from a file (renamed method of the SDK). */
    public boolean a(String xmlConfigPath) {
        return xmlConfigPath != null && new File(xmlConfigPath).isFile();
    }

    /** Loads the analysis configuration from a file, or else from the app's assets. */
    public boolean a(String xmlConfigPath, AssetManager assetManager) {
        if (a(xmlConfigPath)) {
            return true;
        }
        if (assetManager == null || xmlConfigPath == null) {
            return false;
        }
        try (java.io.InputStream ignored = assetManager.open(xmlConfigPath)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Loads the model of the kind from a folder on disk (renamed method of the SDK). */
    public boolean a(FACE_ANALYSIS_ID id, String modelRootPath) {
        return modelRootPath != null && new File(modelRootPath).isDirectory();
    }

    /** Loads the model of the kind from a folder or the app's assets. */
    public boolean a(FACE_ANALYSIS_ID id, String modelRootPath, AssetManager assetManager) {
        return a(id, modelRootPath);
    }

    /** Analyses pixels at a native pointer: nothing is found here. */
    public ArrayList<MTFaceAnalysisDLResult> a(FACE_ANALYSIS_ID id, long pixels, int width, int height, int stride,
                                                PIXEL_FORMAT format, int rotateType, int faceCount, RectF[] faceRects,
                                                PointF[][] facePoints, int options, Object extra) {
        return new ArrayList<>();
    }

    /** Analyses pixels in a buffer: nothing is found here. */
    public ArrayList<MTFaceAnalysisDLResult> a(FACE_ANALYSIS_ID id, ByteBuffer data, int width, int height, int stride,
                                                PIXEL_FORMAT format, int rotateType, int faceCount, RectF[] faceRects,
                                                PointF[][] facePoints, int options, Object extra) {
        return new ArrayList<>();
    }

    /** Resets the tracking state (renamed method of the SDK). */
    public void c() {
    }

    /** Releases the models (renamed method of the SDK). */
    public void b() {
    }
}
