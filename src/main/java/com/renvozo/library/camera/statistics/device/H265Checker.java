/*
 * Reports whether any codec on the device lists the HEVC video MIME type, separately for encoders
 * and decoders. It scans the full codec list on every call.
 */
package com.renvozo.library.camera.statistics.device;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * 设备是否带 H.265（HEVC）编码器 / 解码器。
 */
public final class H265Checker {

    private H265Checker() {
    }

    public static boolean isEncoderSupported() {
        return hasCodec(true);
    }

    public static boolean isDecoderSupported() {
        return hasCodec(false);
    }

    private static boolean hasCodec(boolean encoder) {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                // Codecs of the other direction are skipped, so an HEVC decoder never counts as
                // encoder support.
                if (info.isEncoder() != encoder) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (MediaFormat.MIMETYPE_VIDEO_HEVC.equalsIgnoreCase(type)) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            // A failing codec query counts as no support instead of throwing to the caller.
            return false;
        }
        return false;
    }
}
