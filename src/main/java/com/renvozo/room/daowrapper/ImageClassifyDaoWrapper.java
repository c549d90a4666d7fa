/*
 * Wraps ImageClassify rows keyed by file path rather than by a numeric id, and lists every row
 * through ImageClassifyDao.getAll.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.ImageClassify;
import app.db.dao.ImageClassifyDao;

import java.util.List;

public class ImageClassifyDaoWrapper extends AbstractDaoWrapper<ImageClassify, String> {

    private final ImageClassifyDao dao;

    public ImageClassifyDaoWrapper(int dbSessionType, int strategy, BaseDao<ImageClassify, String> repository) {
        super(dbSessionType, strategy, repository);
        dao = (ImageClassifyDao) repository;
    }

    @Override
    public String toKey(ImageClassify bean) {
        // The path is the key, so beans with equal paths map to the same key, and a null bean
        // gives a null key.
        return bean == null ? null : bean.getPath();
    }

    public List<ImageClassify> queryAll() {
        return dao.getAll();
    }
}
