package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.LocalImage;

import java.util.List;

/**
 * Room DAO over LOCAL_IMAGE, keyed by IMG_ID. The database hands it out as its second chat-side DAO; it is the only DAO of that table.
 */
@Dao
public interface ChatDao extends BaseDao<LocalImage, String> {

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalImage item);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<LocalImage> items);

    @Override
    @Update
    void update(LocalImage item);

    @Override
    @Update
    void updateAll(Iterable<LocalImage> items);

    @Override
    @Delete
    void delete(LocalImage item);

    @Override
    @Delete
    void deleteAll(Iterable<LocalImage> items);

    @Override
    @Query("select * from LOCAL_IMAGE where IMG_ID = :key")
    LocalImage findById(String key);

    @Override
    @Query("select IMG_ID from LOCAL_IMAGE")
    List<String> getAllIds();

    @Query("select * from LOCAL_IMAGE where IMG_PATH = :path")
    LocalImage findByPath(String path);
}
