package com.elrovio.camera.montage.bean;

import android.text.TextUtils;

import com.elrovio.camera.montage.MontageMaterialStore;

/**
 * 关系迷素材的套装：统计里关系迷 AR 以套装名代替 "AR&lt;id&gt;" 上报。
 */
public final class MontageSuitConfig {

    private MontageSuitConfig() {
    }

    /**
     * The suit name recorded for the montage material (MontageMaterialStore's material info);
     * "montage" + id when none was recorded.
     */
    public static String getMontageArMaterialName(long materialId) {
        String info = MontageMaterialStore.getMaterialInfo(materialId);
        return TextUtils.isEmpty(info) ? "montage" + materialId : info;
    }
}
