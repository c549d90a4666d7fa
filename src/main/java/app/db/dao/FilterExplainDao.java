/*
 * Declares Room access to FILTER_EXPLAIN rows keyed by NUMBER, with replace-on-conflict inserts
 * and whole-entity update and delete.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.FilterExplain;

import java.util.List;

/**
 * The BaseDao Integer key is the NUMBER column. findById returns null when no row matches.
 */
@Dao
public interface FilterExplainDao extends BaseDao<FilterExplain, Integer> {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FilterExplain entity);

    @Delete
    void delete(FilterExplain entity);

    @Update
    void update(FilterExplain entity);

    @Query("Select * from FILTER_EXPLAIN where NUMBER=:key")
    FilterExplain findById(Integer key);

    /**
     * Lists the NUMBER of every row, and with no ORDER BY the order is whatever SQLite returns.
     */
    @Query("Select NUMBER from FILTER_EXPLAIN ")
    List<Integer> getAllIds();
}
