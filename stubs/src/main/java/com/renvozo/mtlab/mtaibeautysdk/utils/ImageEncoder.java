// Stand-in for the vendor AI-beauty SDK's upload encoder (com.renvozo.mtlab.mtaibeautysdk.utils, not served):
// the picture as base64 JPEG, through the SDK's compressor.
package com.renvozo.mtlab.mtaibeautysdk.utils;

import android.graphics.Bitmap;

import com.renvozo.mtlab.mtaibeautysdk.util.ImageCompressor;

public class ImageEncoder {

    public static String[] encode(boolean wifi, int rule, Bitmap bitmap, Object extra) {
        return ImageCompressor.compress(wifi, rule, bitmap, extra);
    }
}
