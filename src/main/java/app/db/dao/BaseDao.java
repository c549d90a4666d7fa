package app.db.dao;

import androidx.room.Dao;

import java.util.List;

/**
 * K is the key type taken by findObject and returned by getAllIds.
 */
@Dao
public interface BaseDao<T,K> {
    void insertObject(T object);

    void insertAll(Iterable<T> objects);

    void updateObject(T object);

    void updateAll(Iterable<T> objects);

    void deleteObject(T object);

    void deleteAll(Iterable<T> objects);

    T findObject(K key);

    List<K> getAllIds();
}
