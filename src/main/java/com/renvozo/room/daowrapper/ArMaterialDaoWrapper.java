/*
 * Wraps ArMaterial rows keyed by their Integer number; the DAO must be an ArMaterialDao or the
 * constructor's cast fails.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.ArMaterial;
import app.db.dao.ArMaterialDao;

import java.util.List;

public class ArMaterialDaoWrapper extends AbstractDaoWrapper<ArMaterial, Integer> {

    private final ArMaterialDao dao;

    public ArMaterialDaoWrapper(int dbSessionType, int strategy, BaseDao<ArMaterial, Integer> repository) {
        super(dbSessionType, strategy, repository);
        dao = (ArMaterialDao) repository;
    }

    @Override
    public Integer toKey(ArMaterial bean) {
        return bean == null ? null : bean.getNumber();
    }

    public List<ArMaterial> queryByGroup(int groupNumber) {
        return loadByIds(dao.getIdsByGroup(groupNumber));
    }

    public List<ArMaterial> queryHot() {
        // Unlike queryByGroup, this returns the DAO's own list directly: one query instead of one
        // read per id.
        return dao.getHotMaterials();
    }
}
