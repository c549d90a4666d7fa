/*
 * Adds only the key, taken from getId, to the shared wrapper; with no cast, any BaseDao of this
 * entity is accepted.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.ArMaterialPaidInfo;

public class ArMaterialPaidInfoDaoWrapper extends AbstractDaoWrapper<ArMaterialPaidInfo, Long> {

    public ArMaterialPaidInfoDaoWrapper(int dbSessionType, int strategy, BaseDao<ArMaterialPaidInfo, Long> repository) {
        super(dbSessionType, strategy, repository);
    }

    @Override
    public Long toKey(ArMaterialPaidInfo bean) {
        return bean == null ? null : bean.getId();
    }
}
