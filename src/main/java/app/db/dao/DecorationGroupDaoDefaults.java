/*
 * Each static method takes a DecorationGroupDao and a plain Object, casts the Object to
 * DecorationGroup or to a String key, and calls the matching typed method on that DAO.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.DecorationGroup;

// Static bridges from the untyped base DAO methods to the typed ones.
public final class DecorationGroupDaoDefaults {
    @Delete
    public static void delete(DecorationGroupDao decorationGroupDao,
            Object object) {
        // The object must be a DecorationGroup, or the cast throws ClassCastException before any
        // database work.
        decorationGroupDao.delete((DecorationGroup)object);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public static void insert(DecorationGroupDao decorationGroupDao,
            Object object) {
        decorationGroupDao.insert((DecorationGroup)object);
    }

    @Query(value="select * from DECORATIONGROUP where _id=:key ")
    public static Object getById(DecorationGroupDao decorationGroupDao,
            Object object) {
        // The key must be a String. Any other type, such as a number, makes the cast throw
        // ClassCastException.
        return decorationGroupDao.getById((String)object);
    }

    @Update
    public static void update(DecorationGroupDao decorationGroupDao,
            Object object) {
        decorationGroupDao.update((DecorationGroup)object);
    }
}
