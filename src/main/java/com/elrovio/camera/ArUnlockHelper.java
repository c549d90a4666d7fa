/*
 * Holds static checks only: a material is locked when it is non-null, needs a share and is not yet
 * shared, and an id is unlocked when ArRewardManager reports a reward under its decimal string.
 */
package com.elrovio.camera;

import com.elrovio.materialmanager.ArRewardManager;
import com.renvozo.template.bean.ArMaterial;

/**
 * 分享解锁素材：分享前锁定；看完激励视频解锁的素材记在 ArRewardManager
 */
public final class ArUnlockHelper {

    private ArUnlockHelper() {
    }

    public static boolean isLockedMaterial(ArMaterial material) {
        return material != null && material.isNeedShare() && !material.isShared();
    }

    public static boolean isUnlocked(long materialId) {
        return ArRewardManager.getDefault().isRewarded(String.valueOf(materialId));
    }
}
