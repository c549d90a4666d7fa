/*
 * Static bridges that take an untyped Object, cast it to Chat or Float, and forward it to the
 * matching typed ChatDao2 method on $this. An argument of another type throws ClassCastException
 * before the database is touched.
 */
package app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.Chat;

public final class ChatDaoDefaults {
  @Insert(
      onConflict = OnConflictStrategy.REPLACE
  )
  public static void insert(ChatDao2 $this, Object data) {
      $this.insert((Chat)data);
  }

  @Query("select * from CHAT where ID = :key")
  public static Object findById(ChatDao2 $this, Object key) {
      return $this.findById((Float) key);
  }

  @Delete()
  public static void delete(ChatDao2 $this, Object data) {
      $this.delete((Chat)data);
  }

  @Update()
  public static void update(ChatDao2 $this, Object data) {    $this.update((Chat)data);
  }
}
