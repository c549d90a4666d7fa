/*
 * Declares Room access to IMAGE_CLASSIFY rows keyed by PATH, which gives BaseDao String keys.
 * findById is supplied as a default that forwards to the findByPath query, so the generic lookup
 * and the path lookup reach the same row. Every insert form replaces a conflicting row instead of
 * failing.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.ImageClassify;

import java.util.List;

@Dao
public interface ImageClassifyDao extends BaseDao<ImageClassify, String> {

    @Override
    @Query("select PATH from IMAGE_CLASSIFY ")
    List<String> getAllIds();

    @Query("select * from IMAGE_CLASSIFY where PATH=:key")
    ImageClassify findByPath(String key);

    /**
     * The query annotation sits on findByPath, so this default only delegates, passing any key,
     * null included, through unchanged.
     */
    @Override
    default ImageClassify findById(String key) {
        return findByPath(key);
    }

    //有组特征
    @Query("select PATH from IMAGE_CLASSIFY where GROUP_FEATURE is not null")
    List<String> getPathsWithGroupFeature();

    @Query("select * from IMAGE_CLASSIFY")
    List<ImageClassify> getAll();

    @Delete
    void delete(ImageClassify imageClassify);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<ImageClassify> data);

    @Update
    void update(ImageClassify imageClassify);

    @Override
    @Update
    void updateAll(Iterable<ImageClassify> data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ImageClassify imageClassify);

    @Override
    @Delete
    void deleteAll(Iterable<ImageClassify> data);

    /**
     * Behaves the same as insert: both use REPLACE, so a row that conflicts is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(ImageClassify imageClassify);
}
