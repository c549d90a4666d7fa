/*
 * Wraps DecorationGroup rows, keyed by String id, with a listing of available groups and a replace
 * step that swaps the stored groups for a new list.
 */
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

    /**
     * 服务器下发了新的分组表：删除本地的旧分组，保存新的分组。
     */
    public void deleteById(List<DecorationGroup> groups) {
        // The old list is read before saving, so the groups about to be saved are not deleted with
        // it; only the groups this query returns are removed.
        List<DecorationGroup> old = queryAll();
        if (old != null && !old.isEmpty()) {
            deleteAll(old);
        }
        // A null or empty list only deletes, which leaves none of the old available groups behind.
        if (groups != null && !groups.isEmpty()) {
            save(groups);
        }
    }
}
