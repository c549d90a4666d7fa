/*
 * Gives one shared instance that reads every stored montage material row and lists the non-empty
 * goods ids.
 */
package com.elrovio.camera.montage;

import android.text.TextUtils;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.room.database.BeautyplusDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图（蒙太奇）素材的本地数据。
 */
public class MontageRepository {

    /**
     * The field is volatile so the double-checked lock in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile MontageRepository instance;

    public static MontageRepository getInstance() {
        if (instance == null) {
            synchronized (MontageRepository.class) {
                if (instance == null) {
                    instance = new MontageRepository();
                }
            }
        }
        return instance;
    }

    /** 本地素材的商品 id（无商品 id 的素材不计入） */
    public List<String> getGoodsIds() {
        List<String> ids = new ArrayList<>();
        // The query runs on the calling thread. A null result gives an empty list.
        List<MontageMaterial> materials = BeautyplusDatabaseManager.getMontageMaterialDao(BaseApplication.getApplication()).queryAll();
        if (materials != null) {
            for (MontageMaterial material : materials) {
                if (material != null && !TextUtils.isEmpty(material.getMaterialGoodsId())) {
                    // Duplicate goods ids are kept, in the order the query returns the rows.
                    ids.add(material.getMaterialGoodsId());
                }
            }
        }
        return ids;
    }
}
