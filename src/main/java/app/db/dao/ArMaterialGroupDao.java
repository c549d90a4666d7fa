/*
 * Declares the Room queries and writes for AR_MATERIAL_GROUP rows, and Room generates the
 * implementing class from these annotations.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.ArMaterialGroup;

import java.util.List;
import java.util.Set;

/**
 * The BaseDao Integer key is the NUMBER column, not _id, because findById filters on NUMBER.
 */
@Dao
public interface ArMaterialGroupDao extends BaseDao<ArMaterialGroup, Integer> {

    /**
     * REPLACE means an insert that collides with an existing key or unique constraint removes the
     * old row and writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ArMaterialGroup entity);

    @Update
    void update(ArMaterialGroup entity);

    @Delete
    void delete(ArMaterialGroup entity);

    @Query("select * from AR_MATERIAL_GROUP where NUMBER = :arMaterialGroupNumber")
    ArMaterialGroup findByNumber(int arMaterialGroupNumber);

    @Query("select * from AR_MATERIAL_GROUP where NUMBER = :key")
    ArMaterialGroup findById(Integer key);

    /**
     * Returns the NUMBER of each row whose NUMBER is absent from the given set, with one bound
     * placeholder per set element.
     */
    @Query("select NUMBER from AR_MATERIAL_GROUP where NUMBER not in (:ids) ")
    List<Integer> findNumbersNotIn(Set<Integer> ids);

    @Query("select NUMBER from AR_MATERIAL_GROUP order by SORT ASC")
    List<Integer> getAllIds();
}
