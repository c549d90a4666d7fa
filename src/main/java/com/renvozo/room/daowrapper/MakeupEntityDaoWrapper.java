/*
 * Gives MakeupEntity rows the shared DAO wrapper keyed by Integer id; it adds no queries, and
 * toKey returns null for a null bean.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.elrovio.camera.makeup.MakeupEntity;

public class MakeupEntityDaoWrapper extends AbstractDaoWrapper<MakeupEntity, Integer> {

    public MakeupEntityDaoWrapper(int dbSessionType, int strategy, BaseDao<MakeupEntity, Integer> repository) {
        super(dbSessionType, strategy, repository);
    }

    @Override
    public Integer toKey(MakeupEntity bean) {
        return bean == null ? null : bean.getId();
    }
}
