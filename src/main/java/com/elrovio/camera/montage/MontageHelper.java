/*
 * One static check combining two SubscribeStore flags.
 */
package com.elrovio.camera.montage;

import app.camera.settings.SubscribeStore;

/**
 * 合成照（Montage）功能的判断。
 */
public class MontageHelper {

    /** 合成照为订阅功能：订阅开关打开且用户未订阅时上锁 */
    public static boolean isVipLocked() {
        // Both flags are read on every call; nothing is cached here.
        return SubscribeStore.isFeatureLocked() && !SubscribeStore.isFeatureUnlocked();
    }
}
