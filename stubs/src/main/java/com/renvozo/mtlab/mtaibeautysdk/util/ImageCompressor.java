// Stand-in for the vendor AI-beauty SDK's upload compressor (com.renvozo.mtlab.mtaibeautysdk.util, not served):
// the picture as base64 JPEG, scaled to at most 2048 px on Wi-Fi and 1280 px otherwise.
package com.renvozo.mtlab.mtaibeautysdk.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageCompressor {

    /**
     * @param wifi  whether the upload goes over Wi-Fi
     * @param rule  the server's compression rule (0: default quality 90, otherwise the quality)
     * @param extra unused options
     * @return {base64 JPEG}, or null when the bitmap can't be compressed
     */
    public static String[] compress(boolean wifi, int rule, Bitmap bitmap, Object extra) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int maxEdge = wifi ? 2048 : 1280;
        Bitmap scaled = bitmap;
        int longEdge = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longEdge > maxEdge) {
            float factor = (float) maxEdge / longEdge;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * factor), Math.round(bitmap.getHeight() * factor), true);
        }
        int quality = rule > 0 && rule <= 100 ? rule : 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            return null;
        }
        return new String[]{Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)};
    }
}
