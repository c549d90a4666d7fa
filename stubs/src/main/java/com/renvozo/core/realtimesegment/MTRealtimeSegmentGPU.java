// Stand-in for the GPU real-time segmentation kernel (segmentation kernels are not rebuilt here): it reports no
// GL3 support, prepares no shader, and leaves the mask texture as it is.
package com.renvozo.core.realtimesegment;

import android.content.Context;
import android.content.res.AssetManager;

public class MTRealtimeSegmentGPU {

    public MTRealtimeSegmentGPU(String binTxtPath, String binPath, AssetManager assetManager, Context context) {
    }

    public static boolean checkGL3Support() {
        return false;
    }

    /** Prepares the shader for the model into dstPath; false: no shader is made here. */
    public static boolean PrepareShader(String modelPath, String dstPath, AssetManager assetManager, Context context) {
        return false;
    }

    public void RunWithGlTextureAndY(int srcTexture, int textureType, int maskTexture, int maskWidth, int maskHeight,
                                     byte[] yData, int yWidth, boolean yIsGray, int yHeight, int imageHeight,
                                     int orientation, boolean reset, int windowSize, float sensitivity, float strength) {
    }

    public void release() {
    }
}
