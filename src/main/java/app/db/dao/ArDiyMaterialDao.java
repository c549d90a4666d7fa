/*
 * Declares the Room data access for ArDiyMaterial rows in the AR_DIY_MATERIAL table, keyed by a
 * Long _id and fitted to the generic BaseDao contract. Writes go through Room's insert, update and
 * delete, one entity or a batch at a time. Reads fetch every id, one row by id, or the ids of one
 * group. findById forwards to getById, so both run the same query.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.camera.ardata.ArDiyMaterial;

import java.util.List;

@Dao
public interface ArDiyMaterialDao extends BaseDao<ArDiyMaterial, Long> {
    /**
     * REPLACE: inserting an existing _id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ArDiyMaterial arDiyMaterial);

    @Delete
    public abstract void delete(ArDiyMaterial arDiyMaterial);

    @Update
    public abstract void update(ArDiyMaterial arDiyMaterial);

    @Override
    @Query(value="select _id from AR_DIY_MATERIAL")
    public abstract List<Long> getAllIds();

    /**
     * Returns null when no row has this key.
     */
    @Query(value="select * from AR_DIY_MATERIAL where _id = :key")
    public abstract ArDiyMaterial getById(Long key);

    /**
     * Ids come back in ascending SORT order, and a group with no rows gives an empty list.
     */
    @Query(value="select _id from AR_DIY_MATERIAL where GROUP_NUMBER = :groupNumber order by SORT asc")
    public abstract List<Long> getIdsByGroup(long groupNumber);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(Iterable<ArDiyMaterial> iterable);


    @Override
    @Update
    public abstract void updateAll(Iterable<ArDiyMaterial> iterable);


    @Override
    @Delete
    public abstract void deleteAll(Iterable<ArDiyMaterial> iterable);


    @Override
    default ArDiyMaterial findById(Long key) {
        return getById(key);
    }
}
