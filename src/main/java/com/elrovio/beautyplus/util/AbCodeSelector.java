/*
 * Two process-wide volatile flags track the remote config request. onConfigRequest marks it in
 * flight, and onConfigLoaded clears that and sets loaded, which nothing here resets.
 */
package com.elrovio.beautyplus.util;

/**
 * 记录远程配置（AB 实验分组）请求的状态：请求中、已加载。
 */
public final class AbCodeSelector {

    private static volatile boolean requesting;
    private static volatile boolean loaded;

    private AbCodeSelector() {
    }

    public static void onConfigRequest() {
        requesting = true;
    }

    public static void onConfigLoaded() {
        requesting = false;
        loaded = true;
    }

    public static boolean isRequesting() {
        return requesting;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
