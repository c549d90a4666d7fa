/*
 * Wraps CloudImage rows, keyed by Long id. The per-user query asks CloudImageDao for ids first and
 * then loads the beans through the inherited loadByIds.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.CloudImage;
import app.db.dao.CloudImageDao;

import java.util.List;

public class CloudImageDaoWrapper extends AbstractDaoWrapper<CloudImage, Long> {

    private final CloudImageDao dao;

    public CloudImageDaoWrapper(int dbSessionType, int strategy, BaseDao<CloudImage, Long> repository) {
        super(dbSessionType, strategy, repository);
        // Throws ClassCastException unless the repository is a CloudImageDao.
        dao = (CloudImageDao) repository;
    }

    @Override
    public Long toKey(CloudImage bean) {
        return bean == null ? null : bean.getId();
    }

    /** The cloud images of one user (key is the user id), newest first. */
    public List<CloudImage> queryByKey(String key) {
        return loadByIds(dao.findIdsByUserId(key));
    }
}
