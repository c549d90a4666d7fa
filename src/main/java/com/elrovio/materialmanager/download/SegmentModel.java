package com.elrovio.materialmanager.download;

/**
 * The segmentation and face models that are downloaded on demand, each one file under the model
 * folder.
 */
public enum SegmentModel {
    Human("human"),
    Face3D("face3d"),
    SoftFocus("soft_focus"),
    Hair("hair");

    private final String fileName;

    SegmentModel(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
