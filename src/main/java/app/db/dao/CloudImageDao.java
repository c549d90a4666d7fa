/*
 * Room DAO for CLOUD_IMAGE rows. Inserts replace rows on key conflict, updates and deletes match
 * rows by _id, and queries return one row or lists of _id values.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.CloudImage;

import java.util.List;

/**
 * Room DAO over CLOUD_IMAGE, keyed by _id.
 */
@Dao
public interface CloudImageDao extends BaseDao<CloudImage, Long> {

    /**
     * With REPLACE, an item whose _id already exists overwrites the stored row.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CloudImage item);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<CloudImage> items);

    @Override
    @Update
    void update(CloudImage item);

    @Override
    @Update
    void updateAll(Iterable<CloudImage> items);

    @Override
    @Delete
    void delete(CloudImage item);

    @Override
    @Delete
    void deleteAll(Iterable<CloudImage> items);

    /**
     * Returns null when no row has this _id.
     */
    @Override
    @Query("select * from CLOUD_IMAGE where _id = :key")
    CloudImage findById(Long key);

    @Override
    @Query("select _id from CLOUD_IMAGE")
    List<Long> getAllIds();

    /**
     * Sorted by _id descending, so ids 3, 9 and 7 come back as 9, 7, 3.
     */
    @Query("select _id from CLOUD_IMAGE where user_id = :userId order by _id desc")
    List<Long> findIdsByUserId(String userId);
}
