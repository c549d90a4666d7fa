/*
 * Each method casts its Object argument, to Decoration for the writes or to String for findById,
 * and passes it to the DAO it is given.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.Decoration;

/**
 * Static bridges that forward untyped calls to the typed {@link DecorationDao} methods.
 */
public final class DecorationDaoHelper {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public static void insert(DecorationDao me, Object obj) {
    // A wrong argument type throws ClassCastException here, before the DAO is called; null passes
    // the cast.
    me.insert((Decoration) obj);
  }

  @Query("select * from DECORATION where _id=:key ")
  public static Object findById(DecorationDao me, Object obj) {
    return me.findById((String) obj);
  }

  @Update
  public static void update(DecorationDao me, Object obj) {
    me.update((Decoration) obj);
  }

  @Delete
  public static void delete(DecorationDao me, Object obj) {
    me.delete((Decoration) obj);
  }
}
