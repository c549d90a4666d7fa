/*
 * Wraps ArDiyMaterial rows with Long keys from getId; the constructor casts the DAO to
 * ArDiyMaterialDao, so any other type fails there.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.elrovio.camera.ardata.ArDiyMaterial;
import app.db.dao.ArDiyMaterialDao;

import java.util.List;

public class ArDiyMaterialDaoWrapper extends AbstractDaoWrapper<ArDiyMaterial, Long> {

    private final ArDiyMaterialDao dao;

    public ArDiyMaterialDaoWrapper(int dbSessionType, int strategy, BaseDao<ArDiyMaterial, Long> repository) {
        super(dbSessionType, strategy, repository);
        dao = (ArDiyMaterialDao) repository;
    }

    @Override
    public Long toKey(ArDiyMaterial bean) {
        return bean == null ? null : bean.getId();
    }

    public List<ArDiyMaterial> queryByGroup(long groupNumber) {
        // The DAO lists ids, then each row is read singly in that order, skipping ids with no row.
        return loadByIds(dao.getIdsByGroup(groupNumber));
    }
}
