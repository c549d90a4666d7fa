package com.elrovio.materialmanager;

import java.io.File;

import app.context.AppContextHolder;

/**
 * Where the segmentation models live: one model file per kind (body, hair, sky, default) under the
 * model folder in the app's files (written by part 5 with the members ImageSegmentUtil calls).
 */
public final class ImageSegmentExecutor {

    private static final String MODEL_DIR = "segment_model";

    private ImageSegmentExecutor() {
    }

    public static String getModelRootPath() {
        return new File(AppContextHolder.getContext().getFilesDir(), MODEL_DIR).getPath();
    }

    /** The model folder with a trailing separator, for the model files' names to follow. */
    public static String getModelPath() {
        return getModelRootPath() + File.separator;
    }

    /** Whether the models have been put in place (the model folder exists). */
    public static boolean isModelAvailable() {
        return new File(getModelRootPath()).isDirectory();
    }

    private static String model(String name) {
        return getModelRootPath() + File.separator + name;
    }

    public static String getBodyModel() {
        return model("body");
    }

    public static String getHairModel() {
        return model("hair");
    }

    public static String getSkyModel() {
        return model("sky");
    }

    public static String getDefaultModel() {
        return model("default");
    }
}
