package com.renvozo.library.component.segmentdetector;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Whether a segmentation model is there: a non-empty file at the path, or else an asset of the app by that name.
 */
final class ModelChecker {
    private ModelChecker() {
    }

    static boolean isValid(Context context, String modelPath) {
        if (modelPath == null || modelPath.isEmpty()) {
            return false;
        }
        File file = new File(modelPath);
        if (file.isFile()) {
            return file.length() > 0;
        }
        if (context == null) {
            return false;
        }
        try (InputStream in = context.getAssets().open(modelPath)) {
            return in.read() != -1;
        } catch (IOException e) {
            return false;
        }
    }
}
