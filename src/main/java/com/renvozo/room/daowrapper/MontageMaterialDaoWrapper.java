/*
 * Wraps MontageMaterial rows keyed by String id; queryByCategory forwards the category id to
 * MontageDao and returns its list unchanged.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.elrovio.camera.montage.MontageMaterial;
import app.db.dao.MontageDao;

import java.util.List;

public class MontageMaterialDaoWrapper extends AbstractDaoWrapper<MontageMaterial, String> {

    private final MontageDao dao;

    public MontageMaterialDaoWrapper(int dbSessionType, int strategy, BaseDao<MontageMaterial, String> repository) {
        super(dbSessionType, strategy, repository);
        // The same repository object the base class holds, cast so that the category query can
        // reach it; the cast throws ClassCastException for any other type.
        dao = (MontageDao) repository;
    }

    @Override
    public String toKey(MontageMaterial bean) {
        return bean == null ? null : bean.getId();
    }

    public List<MontageMaterial> queryByCategory(String categoryId) {
        return dao.findByCategory(categoryId);
    }
}
