/*
 * Wraps ArDiyMaterialGroup rows with Long keys from getId; the constructor's cast requires the DAO
 * to be a DiyMaterialDao.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.elrovio.camera.ardata.ArDiyMaterialGroup;
import app.db.dao.DiyMaterialDao;

import java.util.List;

public class ArDiyMaterialGroupDaoWrapper extends AbstractDaoWrapper<ArDiyMaterialGroup, Long> {

    private final DiyMaterialDao dao;

    public ArDiyMaterialGroupDaoWrapper(int dbSessionType, int strategy, BaseDao<ArDiyMaterialGroup, Long> repository) {
        super(dbSessionType, strategy, repository);
        dao = (DiyMaterialDao) repository;
    }

    @Override
    public Long toKey(ArDiyMaterialGroup bean) {
        return bean == null ? null : bean.getId();
    }

    public List<ArDiyMaterialGroup> queryAllSorted() {
        // The DAO does the sorting: rows come back in the order of the ids it returns, with one
        // read per id.
        return loadByIds(dao.getSortedIds());
    }
}
