package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.DecorationGroup;
import app.db.dao.DecorationGroupDao;

import java.util.List;

public class DecorationGroupDaoWrapper extends AbstractDaoWrapper<DecorationGroup, String> {

    private final DecorationGroupDao dao;

    public DecorationGroupDaoWrapper(int dbSessionType, int strategy, BaseDao<DecorationGroup, String> repository) {
        super(dbSessionType, strategy, repository);
        dao = (DecorationGroupDao) repository;
    }

    @Override
    public String toKey(DecorationGroup bean) {
        return bean == null ? null : bean.getId();
    }

    /** The available groups, highest SORT first. */
    public List<DecorationGroup> queryAll() {
        return dao.getAvailableSorted();
    }
}
