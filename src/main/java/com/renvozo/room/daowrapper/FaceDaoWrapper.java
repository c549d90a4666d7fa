/*
 * Gives FaceInfo rows the shared DAO wrapper keyed by Integer id and adds no queries; toKey maps a
 * null bean to a null key.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.elrovio.camera.fr.FaceInfo;

public class FaceDaoWrapper extends AbstractDaoWrapper<FaceInfo, Integer> {

    public FaceDaoWrapper(int dbSessionType, int strategy, BaseDao<FaceInfo, Integer> repository) {
        super(dbSessionType, strategy, repository);
    }

    @Override
    public Integer toKey(FaceInfo bean) {
        return bean == null ? null : bean.getId();
    }
}
