/*
 * Declares the montage-material operations that Room generates, overriding the generic BaseDao
 * methods so Room can attach SQL and conflict rules; each generated write runs in its own
 * transaction.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.camera.montage.MontageMaterial;

import java.util.List;

/**
 * Room DAO over MONTAGE_MATERIAL_ENTITY, keyed by id.
 */
@Dao
public interface MontageDao extends BaseDao<MontageMaterial, String> {

    /**
     * REPLACE makes inserting an existing id overwrite that row instead of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MontageMaterial item);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<MontageMaterial> items);

    /**
     * Rows are matched by id, so an item whose id is not stored changes nothing.
     */
    @Override
    @Update
    void update(MontageMaterial item);

    @Override
    @Update
    void updateAll(Iterable<MontageMaterial> items);

    @Override
    @Delete
    void delete(MontageMaterial item);

    @Override
    @Delete
    void deleteAll(Iterable<MontageMaterial> items);

    /**
     * Returns null when no row has this id.
     */
    @Override
    @Query("select * from MONTAGE_MATERIAL_ENTITY where id = :key")
    MontageMaterial findById(String key);

    @Override
    @Query("select id from MONTAGE_MATERIAL_ENTITY")
    List<String> getAllIds();

    /**
     * Returns an empty list when nothing matches; a null categoryId binds NULL, and `= NULL` never
     * matches in SQL.
     */
    @Query("select * from MONTAGE_MATERIAL_ENTITY where category_id = :categoryId order by material_sort asc")
    List<MontageMaterial> findByCategory(String categoryId);
}
