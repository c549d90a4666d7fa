/*
 * Lazily created singleton that forwards reads and writes of mosaic materials to the Room mosaic
 * DAO, turning server items into MosaicEntity rows on insert. Every call fetches the DAO again
 * through the database manager with the application context, so the manager holds no state apart
 * from its instance.
 */
package com.elrovio.beautymain.data;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.room.daowrapper.BeautyDataDaoWrapper;

import java.util.List;

/**
 * 马赛克素材的本地数据（MOSAIC_LOCAL_ENTITY）
 */
public class MosaicDataManager {

    private static volatile MosaicDataManager instance;

    /**
     * Double-checked locking; because the field is volatile, other threads see the instance only
     * after it is fully constructed.
     */
    public static MosaicDataManager getInstance() {
        if (instance == null) {
            synchronized (MosaicDataManager.class) {
                if (instance == null) {
                    instance = new MosaicDataManager();
                }
            }
        }
        return instance;
    }

    private BeautyDataDaoWrapper dao() {
        return BeautyplusDatabaseManager.getMosaicDao(BaseApplication.getApplication());
    }

    public List<String> getMaterialIds() {
        return dao().getBeautyNames();
    }

    /** 已付费素材的商品 id */
    public List<String> getGoodsIds() {
        return dao().getBeautyIds();
    }

    public List<MosaicEntity> getAll() {
        return dao().queryAll();
    }

    /** 在线可见的素材，按 sort 降序 */
    public List<MosaicEntity> getLocalMaterials() {
        return dao().getBeautyDataList();
    }

    /**
     * A null list is ignored. Items are saved one at a time, and insertItem skips null entries.
     */
    public void insertItems(List<MosaicJsonBean.MosaicJsonItem> items) {
        if (items == null) {
            return;
        }
        for (MosaicJsonBean.MosaicJsonItem item : items) {
            insertItem(item);
        }
    }

    public void insertItem(MosaicJsonBean.MosaicJsonItem item) {
        if (item != null) {
            // updateItem and this method take the same path, so whether an existing row is
            // replaced depends on the DAO's save.
            dao().save(item.toEntity());
        }
    }

    public void updateItem(MosaicJsonBean.MosaicJsonItem item) {
        insertItem(item);
    }

    public void updateEntity(MosaicEntity entity) {
        if (entity != null) {
            dao().save(entity);
        }
    }
}
