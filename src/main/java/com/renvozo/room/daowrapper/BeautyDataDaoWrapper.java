/*
 * Adapts the MosaicEntity DAO to the shared wrapper base, keyed by a String id, and adds three
 * list queries that call the DAO directly instead of going through the base class.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import app.db.dao.MosaicLocalDao;

import com.elrovio.beautymain.data.MosaicEntity;

import java.util.List;

public class BeautyDataDaoWrapper extends AbstractDaoWrapper<MosaicEntity, String> {

    private MosaicLocalDao dao;

    public BeautyDataDaoWrapper(int cacheMaxSize, int cacheSaveSize, BaseDao<MosaicEntity, String> daoOperation) {
        super(cacheMaxSize, cacheSaveSize, daoOperation);
        // The same DAO is kept again as a MosaicLocalDao so the list queries can reach methods
        // beyond BaseDao; the constructor throws ClassCastException if another BaseDao is passed
        // in.
        dao = (MosaicLocalDao) daoOperation;
    }

    @Override
    public String toKey(MosaicEntity bean) {
        // A null bean gets a fixed fallback key instead of causing a NullPointerException.
        return bean == null ? "" : bean.getId();
    }

    public List<MosaicEntity> getBeautyDataList() {
        return dao.findActiveMosaics();
    }

    public List<String> getBeautyNames() {
        return dao.getAllIds();
    }

    public List<String> getBeautyIds() {
        return dao.findPaidGoodsIds();
    }

}
