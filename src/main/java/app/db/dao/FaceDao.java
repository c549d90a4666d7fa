/*
 * Declares the Room data access interface for the FR_ENTITY face table, keyed by an integer id;
 * Room generates the SQL for each method.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.camera.fr.FaceInfo;

import java.util.List;

/**
 * Room DAO over FR_ENTITY (recognised faces), keyed by id.
 */
@Dao
public interface FaceDao extends BaseDao<FaceInfo, Integer> {

    /**
     * An existing row with the same id is replaced rather than rejected.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FaceInfo item);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<FaceInfo> items);

    @Override
    @Update
    void update(FaceInfo item);

    @Override
    @Update
    void updateAll(Iterable<FaceInfo> items);

    @Override
    @Delete
    void delete(FaceInfo item);

    @Override
    @Delete
    void deleteAll(Iterable<FaceInfo> items);

    /**
     * Returns null if no face has this id.
     */
    @Override
    @Query("select * from FR_ENTITY where id = :key")
    FaceInfo findById(Integer key);

    /**
     * The query has no ORDER BY, so the order of the ids is unspecified.
     */
    @Override
    @Query("select id from FR_ENTITY")
    List<Integer> getAllIds();
}
