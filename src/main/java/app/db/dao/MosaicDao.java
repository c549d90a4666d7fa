/*
 * Declares the Room queries for montage group rows. Room's generated MosaicDaoImpl runs each write
 * in its own transaction and reads each result row back into a MontageGroup object.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.camera.montage.MontageGroup;

import java.util.List;

/**
 * Room DAO over MONTAGE_GROUP_ENTITY, keyed by id (the database hands it out beside MontageDao).
 */
@Dao
public interface MosaicDao extends BaseDao<MontageGroup, String> {

    /**
     * A row whose id already exists is replaced instead of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MontageGroup item);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<MontageGroup> items);

    /**
     * Matches the stored row by id, so an item with no matching row changes nothing.
     */
    @Override
    @Update
    void update(MontageGroup item);

    @Override
    @Update
    void updateAll(Iterable<MontageGroup> items);

    @Override
    @Delete
    void delete(MontageGroup item);

    @Override
    @Delete
    void deleteAll(Iterable<MontageGroup> items);

    /**
     * Returns null when no row has this id.
     */
    @Override
    @Query("select * from MONTAGE_GROUP_ENTITY where id = :key")
    MontageGroup findById(String key);

    @Override
    @Query("select id from MONTAGE_GROUP_ENTITY")
    List<String> getAllIds();

    /**
     * Rows with equal group_sort come back in no guaranteed order.
     */
    @Query("select * from MONTAGE_GROUP_ENTITY order by group_sort asc")
    List<MontageGroup> findAllSorted();
}
