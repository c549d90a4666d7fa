package app.db.dao;

import androidx.room.Dao;

import java.util.List;

/**
 * K is the key type taken by findById and returned by getAllIds.
 */
@Dao
public interface BaseDao<T,K> {
    void insert(T object);

    void insertAll(Iterable<T> objects);

    void update(T object);

    void updateAll(Iterable<T> objects);

    void delete(T object);

    void deleteAll(Iterable<T> objects);

    T findById(K key);

    List<K> getAllIds();
}
