package com.elrovio.camera.montage.bean;

import com.elrovio.camera.montage.MontageMaterialHelper;
import com.renvozo.template.bean.ArMaterial;

import java.io.File;

/**
 * 关系迷素材包的 AR 配置：解压后的素材须带 ar/configuration.plist（AR 面板应用素材时读取它），否则素材无效。
 */
public final class MontageArConfig {

    private MontageArConfig() {
    }

    /**
     * @throws IllegalStateException when the unpacked material has no AR configuration
     */
    public static void parseConfig(ArMaterial material) {
        File config = new File(MontageMaterialHelper.getMaterialPath(material), "ar" + File.separator + "configuration.plist");
        if (!config.isFile() || config.length() == 0) {
            throw new IllegalStateException("montage material " + material.getId() + " has no AR configuration");
        }
    }
}
