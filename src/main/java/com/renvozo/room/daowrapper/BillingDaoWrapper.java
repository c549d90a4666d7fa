/*
 * Binds PurchaseInfo rows to the shared wrapper base, with a Long key taken from each row's id.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;

import com.elrovio.billing.PurchaseInfo;

public class BillingDaoWrapper extends AbstractDaoWrapper<PurchaseInfo, Long>{

    public BillingDaoWrapper(int cacheMaxSize, int cacheSaveSize, BaseDao<PurchaseInfo, Long> daoOperation) {
        super(cacheMaxSize, cacheSaveSize, daoOperation);
    }

    @Override
    public Long toKey(PurchaseInfo bean) {
        // A null bean and a bean whose row id is null both map to the key 0L.
        return bean == null ? 0L : (bean.getRowId() != null ? bean.getRowId() : 0L);
    }
}
