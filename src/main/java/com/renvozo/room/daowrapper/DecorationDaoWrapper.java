/*
 * Wraps Decoration rows, keyed by String id. Its three list queries (by group id, recent and
 * featured) each forward to one DecorationDao method and return that list unchanged; the group id
 * is passed to the DAO as its category.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.Decoration;
import app.db.dao.DecorationDao;

import java.util.List;

public class DecorationDaoWrapper extends AbstractDaoWrapper<Decoration, String> {

    private final DecorationDao dao;

    public DecorationDaoWrapper(int dbSessionType, int strategy, BaseDao<Decoration, String> repository) {
        super(dbSessionType, strategy, repository);
        // The cast fails with ClassCastException unless the repository is a DecorationDao.
        dao = (DecorationDao) repository;
    }

    @Override
    public String toKey(Decoration bean) {
        return bean == null ? null : bean.getId();
    }

    public List<Decoration> queryByGroup(String groupId) {
        return dao.getDecorationsByCategory(groupId);
    }

    public List<Decoration> queryRecent() {
        return dao.getRecentDecorations();
    }

    public List<Decoration> queryStar() {
        return dao.getFeaturedDecorations();
    }
}
