package com.elrovio.materialmanager;

import java.io.File;

/**
 * Where the detection models live, beside the segmentation models: the object (animal) detector
 * reads its models from {@link #getModelDir()}.
 */
public final class ModelManager {

    private ModelManager() {
    }

    /** The folder of the object-detection models. */
    public static String getModelDir() {
        return ImageSegmentExecutor.getModelRootPath() + File.separator + "object";
    }

    /** The animal model, in the object-detection folder. */
    public static String getAnimalModelPath() {
        return getModelDir() + File.separator + "animal";
    }
}
