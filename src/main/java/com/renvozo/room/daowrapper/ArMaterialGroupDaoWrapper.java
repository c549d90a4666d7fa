/*
 * Wraps ArMaterialGroup rows keyed by their public number field; the constructor's cast requires
 * the DAO to be an ArMaterialGroupDao.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.ArMaterialGroup;
import app.db.dao.ArMaterialGroupDao;

import java.util.List;
import java.util.Set;

public class ArMaterialGroupDaoWrapper extends AbstractDaoWrapper<ArMaterialGroup, Integer> {

    private final ArMaterialGroupDao dao;

    public ArMaterialGroupDaoWrapper(int dbSessionType, int strategy, BaseDao<ArMaterialGroup, Integer> repository) {
        super(dbSessionType, strategy, repository);
        dao = (ArMaterialGroupDao) repository;
    }

    @Override
    public Integer toKey(ArMaterialGroup bean) {
        return bean == null ? null : bean.number;
    }

    /** The stored groups whose NUMBER is not in ids. */
    public List<ArMaterialGroup> queryNotInIds(Set<Integer> ids) {
        // The DAO lists the matching numbers, then each group is read by number in that order,
        // with one query per row.
        return loadByIds(dao.findNumbersNotIn(ids));
    }
}
