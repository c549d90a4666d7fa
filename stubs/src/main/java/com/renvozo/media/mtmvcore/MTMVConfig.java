// Stand-in for the vendor video engine's global configuration (com.renvozo.media.mtmvcore, native, not served):
// keeps the settings the app gives it; no engine runs.
package com.renvozo.media.mtmvcore;

import android.content.res.AssetManager;

public final class MTMVConfig {
    private static int logLevel;
    private static AssetManager assetManager;
    private static boolean cleanCodecPools;
    private static int mvWidth;
    private static int mvHeight;
    private static long videoOutputBitrate;

    private MTMVConfig() {
    }

    public static void setLogLevel(int level) { logLevel = level; }
    public static int getLogLevel() { return logLevel; }
    public static void setAssetManager(AssetManager manager) { assetManager = manager; }
    public static AssetManager getAssetManager() { return assetManager; }
    public static void setEnableCleanCodecPools(boolean enable) { cleanCodecPools = enable; }
    public static void setMVSize(int width, int height) { mvWidth = width; mvHeight = height; }
    public static int getMVSizeWidth() { return mvWidth; }
    public static int getMVSizeHeight() { return mvHeight; }
    public static void setVideoOutputBitrate(long bitrate) { videoOutputBitrate = bitrate; }
    public static long getVideoOutputBitrate() { return videoOutputBitrate; }
}
