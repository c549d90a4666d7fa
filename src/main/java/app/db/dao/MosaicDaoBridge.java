/*
 * Static helpers for untyped callers: each casts the Object argument to MosaicEntity and forwards
 * it to the matching MosaicLocalDao method.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.beautymain.data.MosaicEntity;

public final class MosaicDaoBridge {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public static void insert(MosaicLocalDao dao, Object item) {
        dao.insert((MosaicEntity) item);
    }

    @Update
    public static void update(MosaicLocalDao dao, Object item) {
        dao.update((MosaicEntity) item);
    }

    @Delete
    public static void delete(MosaicLocalDao dao, Object item) {
        dao.delete((MosaicEntity) item);
    }

    @Query("select * from MOSAIC_LOCAL_ENTITY where mosaic_id=:key ")
    public static Object getById(MosaicLocalDao dao, Object key) {
        // The key is cast to String, not Integer, so an Integer key throws ClassCastException.
        return dao.findById((String) key);
    }
}
