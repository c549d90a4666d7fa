// Stand-in for the native segmentation SDK (person, hair, sky, skin masks). The segmentation kernel is
// not rebuilt: Run finds nothing and answers an empty (black) mask of the input's size.
package com.renvozo.core.photosegment;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;

public class MTPhotoSegment {

    public enum ComputeType { CPU, GPU }

    public enum ResultType { CommonResult, FaceContourSkin }

    private boolean released;

    public MTPhotoSegment(Object model, ComputeType computeType, AssetManager assets, Context context) {
    }

    /** Crop (x, y, w, h, normalised) and warp applied to the next Run; kept for the call only. */
    public void SetCropAndWarpParam(float[] crop, float[] warp) {
    }

    public Bitmap Run(Bitmap image, ResultType type, boolean keepSize) {
        if (released || image == null || image.isRecycled()) {
            return null;
        }
        Bitmap mask = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        return mask;
    }

    public void release() {
        released = true;
    }
}
