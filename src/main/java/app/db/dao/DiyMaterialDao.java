/*
 * Declares the Room data access interface for the AR_DIY_MATERIAL_GROUP table. Room generates the
 * SQL for each method, and each write runs in its own transaction.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.camera.ardata.ArDiyMaterialGroup;

import java.util.List;

/**
 * Room DAO over AR_DIY_MATERIAL_GROUP, keyed by _id.
 */
@Dao
public interface DiyMaterialDao extends BaseDao<ArDiyMaterialGroup, Long> {

    /**
     * On conflict, a group whose _id already exists overwrites that row instead of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ArDiyMaterialGroup item);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<ArDiyMaterialGroup> items);

    @Override
    @Update
    void update(ArDiyMaterialGroup item);

    @Override
    @Update
    void updateAll(Iterable<ArDiyMaterialGroup> items);

    @Override
    @Delete
    void delete(ArDiyMaterialGroup item);

    @Override
    @Delete
    void deleteAll(Iterable<ArDiyMaterialGroup> items);

    /**
     * Returns null when no row has this _id.
     */
    @Override
    @Query("select * from AR_DIY_MATERIAL_GROUP where _id = :key")
    ArDiyMaterialGroup findById(Long key);

    @Override
    @Query("select _id from AR_DIY_MATERIAL_GROUP")
    List<Long> getAllIds();

    /**
     * Rows with equal SORT values come back in no guaranteed order.
     */
    @Query("select _id from AR_DIY_MATERIAL_GROUP order by SORT asc")
    List<Long> getSortedIds();
}
