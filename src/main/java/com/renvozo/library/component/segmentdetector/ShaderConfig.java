package com.renvozo.library.component.segmentdetector;

import java.io.File;

/**
 * One segmentation kind's (body, hair, air) model and the shader prepared from it: the model path set by
 * SegmentDetector.setShaderPath, the folder the shader goes into, and the shader and lock files once named.
 */
final class ShaderConfig {
    private final int type;
    private final String shaderDirName;
    private String modelPath;
    private File shaderFile;
    private File lockFile;

    ShaderConfig(int type, String shaderDirName) {
        this.type = type;
        this.shaderDirName = shaderDirName;
    }

    int getType() {
        return type;
    }

    String getShaderDirName() {
        return shaderDirName;
    }

    String getModelPath() {
        return modelPath;
    }

    void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    File getShaderFile() {
        return shaderFile;
    }

    void setShaderFile(File shaderFile) {
        this.shaderFile = shaderFile;
    }

    File getLockFile() {
        return lockFile;
    }

    void setLockFile(File lockFile) {
        this.lockFile = lockFile;
    }
}
