package app.core.db.helper;

import com.renvozo.room.daowrapper.AbstractDaoWrapper;

import java.util.List;

/**
 * The database behind BeautyplusDatabaseManager: one DAO wrapper per entity class, and the generic
 * reads and writes that go through it.
 */
public interface DatabaseHelper {

    <T> AbstractDaoWrapper<T, ?> getDaoWrapper(Class<T> beanType);

    <T> List<T> loadAll(Class<T> beanType);

    <T, K> T find(Class<T> beanType, K id);

    <T> void insert(Class<T> beanType, T object);

    <T> void update(Class<T> beanType, T object);

    <T> void insertAll(Class<T> beanType, List<T> objects);

    <T> void deleteAll(Class<T> beanType, List<T> objects);

    <T> void replace(Class<T> beanType, T object);

    <T> void replaceAll(Class<T> beanType, List<T> objects);
}
