// Stand-in for the beauty SDK's native spot (fleck) cleaner (image processing kernels are not rebuilt here): it
// would clear skin spots inside the faces' landmarks, outside the sky mask; here the bitmap is left as it is.
package com.renvozo.mtlab.beautyplus.imageproc;

import android.graphics.Bitmap;

public final class MeituFleckCleaner {
    private MeituFleckCleaner() {
    }

    /** Cleans the bitmap in place; true when there was a usable bitmap and at least one face. */
    public static boolean clean(Bitmap bitmap, Bitmap mask, int faceCount, float[] landmarks, int deviceLevel) {
        return bitmap != null && !bitmap.isRecycled() && faceCount > 0 && landmarks != null;
    }
}
