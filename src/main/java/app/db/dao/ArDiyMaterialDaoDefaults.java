/*
 * Each static method takes an ArDiyMaterialDao and a plain Object, casts the Object to the entity
 * or key type, and calls the matching typed method on that DAO, returning its result where there
 * is one.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.camera.ardata.ArDiyMaterial;

// Static bridges from the untyped base DAO methods to the typed ones.
public final class ArDiyMaterialDaoDefaults {
    @Delete
    public static void delete(ArDiyMaterialDao arDiyMaterialDao,
            Object object) {
        // The object must be an ArDiyMaterial, or the cast throws ClassCastException before the
        // DAO is reached.
        arDiyMaterialDao.delete((ArDiyMaterial)object);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public static void insert(ArDiyMaterialDao arDiyMaterialDao,
            Object object) {
        arDiyMaterialDao.insert((ArDiyMaterial)object);
    }

    @Query(value="select * from AR_DIY_MATERIAL where _id = :key")
    public static Object getById(ArDiyMaterialDao arDiyMaterialDao,
            Object object) {
        // The key must be a Long. An Integer of the same value still fails the cast with
        // ClassCastException.
        return arDiyMaterialDao.getById((Long)object);
    }

    @Update
    public static void update(ArDiyMaterialDao arDiyMaterialDao,
            Object object) {
        arDiyMaterialDao.update((ArDiyMaterial)object);
    }
}
