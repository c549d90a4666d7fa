/*
 * Static bridges that accept an untyped Object, cast it to ImageClassify or String, and call the
 * matching typed ImageClassifyDao method on $this. The annotations repeat those on the interface
 * methods. An argument of the wrong type throws ClassCastException before the DAO is reached.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

public final class ImageClassifyDaoDefaults {
  @Insert(
      onConflict = OnConflictStrategy.REPLACE
  )
  public static void insert(app.db.dao.ImageClassifyDao $this, Object data) {
      $this.insert((com.renvozo.template.bean.ImageClassify)data);
  }

  /**
   * A null key passes the cast and reaches findByPath unchanged.
   */
  @Query("select * from IMAGE_CLASSIFY where PATH=:key")
  public static Object findByPath(app.db.dao.ImageClassifyDao $this, Object key) {
      return $this.findByPath((java.lang.String) key);
  }

  @Delete()
  public static void delete(app.db.dao.ImageClassifyDao $this, Object data) {
      $this.delete((com.renvozo.template.bean.ImageClassify)data);
  }

  @Update()
  public static void update(app.db.dao.ImageClassifyDao $this, Object data) {
      $this.update((com.renvozo.template.bean.ImageClassify)data);
  }
}
