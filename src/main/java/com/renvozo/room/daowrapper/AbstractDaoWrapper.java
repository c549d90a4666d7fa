package com.renvozo.room.daowrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.dao.BaseDao;

/**
 * Typed access to one table through its Room DAO. Every read goes to the database, so a row written
 * through one wrapper is seen by all. The callers use several names for one operation (queryById,
 * findById, findObject …): each is kept as a one-line alias.
 *
 * @param <T> the entity
 * @param <K> its key, as {@link #toKey} gives it
 */
public abstract class AbstractDaoWrapper<T, K> {

    /** The database session the wrapper was made for, and the caching strategy asked for. */
    protected final int dbSessionType;
    protected final int strategy;
    protected final BaseDao<T, K> repository;

    public AbstractDaoWrapper(int dbSessionType, int strategy, BaseDao<T, K> repository) {
        this.dbSessionType = dbSessionType;
        this.strategy = strategy;
        this.repository = repository;
    }

    public abstract K toKey(T bean);

    public BaseDao<T, K> getDao() {
        return repository;
    }

    /** Every row, read through the ids the DAO lists; never null. */
    public List<T> loadAll() {
        List<K> ids = repository.getAllIds();
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>(ids.size());
        for (K id : ids) {
            T bean = repository.findById(id);
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }

    public List<T> queryAll() {
        return loadAll();
    }

    public T findById(K key) {
        return key == null ? null : repository.findById(key);
    }

    public T queryById(K key) {
        return findById(key);
    }

    public T findObject(K key) {
        return findById(key);
    }

    public void insert(T bean) {
        if (bean != null) {
            repository.insert(bean);
        }
    }

    public void insertObject(T bean) {
        insert(bean);
    }

    /** The DAOs insert with REPLACE, so an insert of an existing key overwrites the row. */
    public void insertOrReplace(T bean) {
        insert(bean);
    }

    public void save(T bean) {
        insert(bean);
    }

    public void insertAll(List<T> beans) {
        if (beans != null && !beans.isEmpty()) {
            repository.insertAll(beans);
        }
    }

    public void insertOrReplaceAll(List<T> beans) {
        insertAll(beans);
    }

    public void saveAll(List<T> beans) {
        insertAll(beans);
    }

    public void save(List<T> beans) {
        insertAll(beans);
    }

    public void update(T bean) {
        if (bean != null) {
            repository.update(bean);
        }
    }

    public void updateObject(T bean) {
        update(bean);
    }

    public void updateAll(List<T> beans) {
        if (beans != null && !beans.isEmpty()) {
            repository.updateAll(beans);
        }
    }

    public void delete(T bean) {
        if (bean != null) {
            repository.delete(bean);
        }
    }

    public void deleteObject(T bean) {
        delete(bean);
    }

    public void deleteById(K key) {
        T bean = findById(key);
        if (bean != null) {
            repository.delete(bean);
        }
    }

    public void deleteAll(List<T> beans) {
        if (beans != null && !beans.isEmpty()) {
            repository.deleteAll(beans);
        }
    }

    /** The rows whose keys are in ids, in the order of ids; missing keys are skipped. */
    protected List<T> loadByIds(List<K> ids) {
        if (ids == null) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>(ids.size());
        for (K id : ids) {
            T bean = repository.findById(id);
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }
}
