/*
 * Derives a material's unzip folder from its id under the app's filter_material files folder, and
 * saves that folder with state 1 in MontageMaterialStore.
 */
package com.elrovio.camera.montage;

import com.elrovio.beautyplus.util.PathUtil;
import com.renvozo.template.bean.ArMaterial;

import app.context.AppContextHolder;

/**
 * 关系迷素材的解压目录与本地记录：素材按 id 解压到 filter_material/montage/&lt;id&gt;/，保存时把目录记进
 * MontageMaterialStore（AR 面板据此找到素材的 ar/configuration.plist）。
 */
public final class MontageMaterialHelper {

    private MontageMaterialHelper() {
    }

    /**
     * For id 12 this gives <filter_material>/montage/12. The same id always maps to the same
     * folder.
     */
    public static String getMaterialPath(ArMaterial material) {
        return PathUtil.getFilesSubPath(AppContextHolder.getContext(), "filter_material") + "/montage/" + material.getId();
    }

    public static void saveMaterial(ArMaterial material) {
        String id = String.valueOf(material.getId());
        MontageMaterialStore.setMaterialPath(id, getMaterialPath(material));
        MontageMaterialStore.setMaterialState(id, 1);
    }
}
