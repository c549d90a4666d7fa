/*
 * Static helpers for untyped callers: each casts the Object argument to ArMaterialGroup, or the
 * key to Integer, and forwards it to the matching ArMaterialGroupDao method.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.ArMaterialGroup;

public final class ArMaterialGroupDaoBridge {
    @Update
    public static void update(ArMaterialGroupDao dao, Object item) {
        dao.update((ArMaterialGroup) item);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public static void insert(ArMaterialGroupDao dao, Object item) {
        dao.insert((ArMaterialGroup) item);
    }

    @Delete
    public static void delete(ArMaterialGroupDao dao, Object item) {
        dao.delete((ArMaterialGroup) item);
    }

    @Query("select * from AR_MATERIAL_GROUP where NUMBER = :key")
    public static Object getById(ArMaterialGroupDao dao, Object key) {
        // A key of another type throws ClassCastException before the dao is called.
        return dao.findById((Integer) key);
    }
}
