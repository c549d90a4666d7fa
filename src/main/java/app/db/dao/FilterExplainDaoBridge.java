/*
 * Static helpers for untyped callers: each casts the Object argument to FilterExplain, or the key
 * to Integer, and forwards it to the matching FilterExplainDao method.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.FilterExplain;

public final class FilterExplainDaoBridge {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public static void insert(FilterExplainDao dao, Object item) {
        dao.insert((FilterExplain) item);
    }

    @Update
    public static void update(FilterExplainDao dao, Object item) {
        dao.update((FilterExplain) item);
    }

    @Delete
    public static void delete(FilterExplainDao dao, Object item) {
        dao.delete((FilterExplain) item);
    }

    @Query("Select * from FILTER_EXPLAIN where NUMBER=:key")
    public static Object getById(FilterExplainDao dao, Object key) {
        // A key of another type throws ClassCastException before the dao is reached.
        return dao.findById((Integer) key);
    }
}
