/*
 * Maps ArDiyMaterial objects to rows of the AR_DIY_MATERIAL table through Room, and rows back to
 * objects. The constructor builds three statement adapters once: insert-or-replace, delete by _id
 * and update by _id. Each write method runs one of these adapters inside its own transaction on
 * the shared database, so a failure part way through rolls back the whole call. The read methods
 * acquire a pooled query, bind their argument, walk the cursor and close both the cursor and the
 * query in a finally block. All calls are blocking and share only the database handle and the
 * adapters.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrovio.camera.ardata.ArDiyMaterial;

import java.util.ArrayList;
import java.util.List;

public final class ArDiyMaterialRoomDao implements ArDiyMaterialDao {
  /**
   * Single database handle used for every transaction and query here; the three adapters below are
   * bound to this same instance.
   */
  private final RoomDatabase __database;

  /**
   * Built once in the constructor and reused by insert and insertAll.
   */
  private final EntityInsertionAdapter<ArDiyMaterial> __insertionAdapterOfArDiyMaterial;

  /**
   * Used by delete and deleteAll; it matches rows only by _id, so the other fields of the passed
   * entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ArDiyMaterial> __deletionAdapterOfArDiyMaterial;

  /**
   * Used by update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<ArDiyMaterial> __updateAdapterOfArDiyMaterial;

  public ArDiyMaterialRoomDao(@NonNull final RoomDatabase __db) {
    this.__database = __db;
    this.__insertionAdapterOfArDiyMaterial = new EntityInsertionAdapter<ArDiyMaterial>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row whose _id already exists is replaced in full: inserting a
        // material with id 7 over an existing row 7 leaves one row 7 that holds only the new
        // values.
        return "INSERT OR REPLACE INTO `AR_DIY_MATERIAL` (`_id`,`GROUP_NUMBER`,`SORT`,`THUMBNAIL`,`VERSION_CONTROL`,`MIN_VERSION`,`MAX_VERSION`,`END_TIME`,`IS_3D`,`IS_HAIR_COLOR`,`PART`,`FILE_PATH`,`IS_MATERIAL_DOWNLOADED`,`IS_3D_DOWNLOADED`,`IS_HAIR_DOWNLOAD`,`DOWNLOAD_TIME`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArDiyMaterial entity) {
        // Positions 1 to 16 follow the column list of the insert query. The four text columns (4,
        // 6, 7 and 12) bind NULL for a null value, while the numeric values are bound directly.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupNumber());
        statement.bindLong(3, entity.getSort());
        if (entity.getThumbnail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnail());
        }
        statement.bindLong(5, entity.getVersionControl());
        if (entity.getMinVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMinVersion());
        }
        if (entity.getMaxVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMaxVersion());
        }
        statement.bindLong(8, entity.getEndTime());
        statement.bindLong(9, entity.getIs3D());
        statement.bindLong(10, entity.getIsHairColor());
        statement.bindLong(11, entity.getPart());
        if (entity.getFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilePath());
        }
        statement.bindLong(13, entity.getIsMaterialDownloaded());
        statement.bindLong(14, entity.getIs3DDownloaded());
        statement.bindLong(15, entity.getIsHairDownloaded());
        statement.bindLong(16, entity.getDownloadTime());
      }
    };
    this.__deletionAdapterOfArDiyMaterial = new EntityDeletionOrUpdateAdapter<ArDiyMaterial>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key is bound, so deleting an entity whose _id matches no row changes nothing
        // and raises no error.
        return "DELETE FROM `AR_DIY_MATERIAL` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArDiyMaterial entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfArDiyMaterial = new EntityDeletionOrUpdateAdapter<ArDiyMaterial>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // resolving it. An entity whose _id matches no row updates zero rows without error.
        return "UPDATE OR ABORT `AR_DIY_MATERIAL` SET `_id` = ?,`GROUP_NUMBER` = ?,`SORT` = ?,`THUMBNAIL` = ?,`VERSION_CONTROL` = ?,`MIN_VERSION` = ?,`MAX_VERSION` = ?,`END_TIME` = ?,`IS_3D` = ?,`IS_HAIR_COLOR` = ?,`PART` = ?,`FILE_PATH` = ?,`IS_MATERIAL_DOWNLOADED` = ?,`IS_3D_DOWNLOADED` = ?,`IS_HAIR_DOWNLOAD` = ?,`DOWNLOAD_TIME` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArDiyMaterial entity) {
        // Position 1 writes _id back with the same value that is bound to the WHERE key at 17, so
        // the key itself never changes through this update.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupNumber());
        statement.bindLong(3, entity.getSort());
        if (entity.getThumbnail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnail());
        }
        statement.bindLong(5, entity.getVersionControl());
        if (entity.getMinVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMinVersion());
        }
        if (entity.getMaxVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMaxVersion());
        }
        statement.bindLong(8, entity.getEndTime());
        statement.bindLong(9, entity.getIs3D());
        statement.bindLong(10, entity.getIsHairColor());
        statement.bindLong(11, entity.getPart());
        if (entity.getFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilePath());
        }
        statement.bindLong(13, entity.getIsMaterialDownloaded());
        statement.bindLong(14, entity.getIs3DDownloaded());
        statement.bindLong(15, entity.getIsHairDownloaded());
        statement.bindLong(16, entity.getDownloadTime());
        // WHERE clause key
        statement.bindLong(17, entity.getId());
      }
    };
  }

  @Override
  public void insertAll(final Iterable<ArDiyMaterial> materials) {
    // Room's check against running this blocking call inside a suspending transaction; it comes
    // before beginTransaction, so nothing is opened if it fails.
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      // Every element goes through the same compiled statement. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written
      // in this call.
      this.__insertionAdapterOfArDiyMaterial.insert(materials);
      this.__database.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only when setTransactionSuccessful was reached,
      // otherwise it rolls back; either way it ends the transaction begun above.
      this.__database.endTransaction();
    }
  }

  @Override
  public void insert(final ArDiyMaterial material) {
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      this.__insertionAdapterOfArDiyMaterial.insert(material);
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
    }
  }

  @Override
  public void delete(final ArDiyMaterial material) {
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      // handle runs the delete statement once, for this entity's _id.
      this.__deletionAdapterOfArDiyMaterial.handle(material);
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
    }
  }

  @Override
  public void update(final ArDiyMaterial material) {
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      // An update that violates a constraint aborts and throws, which skips the success mark, so
      // nothing from this call is kept.
      this.__updateAdapterOfArDiyMaterial.handle(material);
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<ArDiyMaterial> materials) {
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      // handleMultiple runs the update for each element in turn; one aborting element rolls back
      // every update of the batch.
      this.__updateAdapterOfArDiyMaterial.handleMultiple(materials);
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<ArDiyMaterial> materials) {
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      // Deletes element by element by _id within one transaction, so either all of these deletions
      // commit or none do.
      this.__deletionAdapterOfArDiyMaterial.handleMultiple(materials);
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
    }
  }

  @Override
  public ArDiyMaterial getById(final Long id) {
    // Selects every column so that the whole entity can be rebuilt from the row.
    final String _sql = "select * from AR_DIY_MATERIAL where _id = ?";
    // acquire hands out a pooled query with one argument slot; it is released in the finally block
    // below so that the pool entry is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `_id = NULL` is never true in SQL, so a null id always yields a
    // null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    this.__database.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal is attached to the query.
    final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
      final int _cursorIndexOfIsHairColor = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAIR_COLOR");
      final int _cursorIndexOfPart = CursorUtil.getColumnIndexOrThrow(_cursor, "PART");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfIsMaterialDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MATERIAL_DOWNLOADED");
      final int _cursorIndexOfIs3DDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADED");
      final int _cursorIndexOfIsHairDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAIR_DOWNLOAD");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
      final ArDiyMaterial _result;
      // Only the first row is read. When no row matches, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new ArDiyMaterial();
        // _id, END_TIME and DOWNLOAD_TIME are read with getLong and the other numeric columns with
        // getInt, matching how the adapters bound them.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGroupNumber(_cursor.getInt(_cursorIndexOfGroupNumber));
        _result.setSort(_cursor.getInt(_cursorIndexOfSort));
        _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _result.setVersionControl(_cursor.getInt(_cursorIndexOfVersionControl));
        _result.setMinVersion(_cursor.getString(_cursorIndexOfMinVersion));
        _result.setMaxVersion(_cursor.getString(_cursorIndexOfMaxVersion));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setIs3D(_cursor.getInt(_cursorIndexOfIs3D));
        _result.setIsHairColor(_cursor.getInt(_cursorIndexOfIsHairColor));
        _result.setPart(_cursor.getInt(_cursorIndexOfPart));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setIsMaterialDownloaded(_cursor.getInt(_cursorIndexOfIsMaterialDownloaded));
        _result.setIs3DDownloaded(_cursor.getInt(_cursorIndexOfIs3DDownloaded));
        _result.setIsHairDownloaded(_cursor.getInt(_cursorIndexOfIsHairDownloaded));
        _result.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, on both the return path and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAllIds() {
    // The query takes no arguments, so it is acquired with zero slots.
    final String _sql = "select _id from AR_DIY_MATERIAL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
    try {
      // Presized to the row count so the list does not have to grow while it is filled.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL _id becomes a null element instead of 0; any other value is boxed into a Long.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getIdsByGroup(final long groupId) {
    // Ascending SORT decides the list order, and rows with equal SORT come back in an order the
    // query does not fix. A group with no rows gives an empty list, not null.
    final String _sql = "select _id from AR_DIY_MATERIAL where GROUP_NUMBER = ? order by SORT asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    this.__database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
