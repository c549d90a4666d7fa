/*
 * Wraps LocalImage rows keyed by imgId and adds one lookup by path, which runs through the
 * repository viewed as a ChatDao.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.LocalImage;
import app.db.dao.ChatDao;

public class LocalImageDaoWrapper extends AbstractDaoWrapper<LocalImage, String> {

    private final ChatDao dao;

    public LocalImageDaoWrapper(int dbSessionType, int strategy, BaseDao<LocalImage, String> repository) {
        super(dbSessionType, strategy, repository);
        // Throws ClassCastException unless the repository is a ChatDao; queryByPath returns a
        // single bean rather than a list.
        dao = (ChatDao) repository;
    }

    @Override
    public String toKey(LocalImage bean) {
        return bean == null ? null : bean.getImgId();
    }

    public LocalImage queryByPath(String path) {
        return dao.findByPath(path);
    }
}
