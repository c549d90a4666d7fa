/*
 * Wraps MontageGroup rows keyed by String id and exposes the sorted listing of MosaicDao, which
 * the constructor obtains by casting the repository.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.elrovio.camera.montage.MontageGroup;
import app.db.dao.MosaicDao;

import java.util.List;

public class MontageGroupDaoWrapper extends AbstractDaoWrapper<MontageGroup, String> {

    private final MosaicDao dao;

    public MontageGroupDaoWrapper(int dbSessionType, int strategy, BaseDao<MontageGroup, String> repository) {
        super(dbSessionType, strategy, repository);
        // Throws ClassCastException unless the repository is a MosaicDao.
        dao = (MosaicDao) repository;
    }

    @Override
    public String toKey(MontageGroup bean) {
        return bean == null ? null : bean.getId();
    }

    public List<MontageGroup> queryAllSorted() {
        return dao.findAllSorted();
    }
}
