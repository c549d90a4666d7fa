package com.elrovio.util;

import android.app.Application;

import com.elrovio.camera.face.Face3DManager;
import com.elrovio.materialmanager.ImageSegmentExecutor;

/**
 * Brings the 3D face model into use once its download has finished.
 */
public final class FaceModelInitializer {

    private FaceModelInitializer() {
    }

    public static void init(Application application) {
        if (ImageSegmentExecutor.isFace3DReady()) {
            Face3DManager.getInstance();
        }
    }
}
