// Stand-in for the native 3D relight processor. The relight kernel is not rebuilt: it accepts its inputs
// and drawing leaves the picture as it is.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

public class Light3DProcessor {

    private static final Light3DProcessor INSTANCE = new Light3DProcessor();

    private boolean ready;

    public static Light3DProcessor instance() {
        return INSTANCE;
    }

    public boolean light3dInit() {
        ready = true;
        return true;
    }

    public boolean light3dSetPath(String modelPath, String shaderPath) {
        return ready && modelPath != null;
    }

    public boolean light3dSetBodyMask(Bitmap mask) {
        return ready && mask != null;
    }

    public boolean light3dSetPicture(int srcTexture, int dstTexture, int width, int height, long faceData) {
        return ready && width > 0 && height > 0;
    }

    public void light3dChangeNumber(float a, float b, float c) {
    }

    public void light3dChangeLightPos(float x, float y) {
    }

    public void light3dChangeMixParam(float mix) {
    }

    public void light3dDrawLight() {
    }

    public void light3dRelease() {
        ready = false;
    }
}
