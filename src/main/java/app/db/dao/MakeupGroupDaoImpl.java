/*
 * Stores MakeupGroup objects in the MAKEUP_GROUP table through Room and reads them back. Three
 * adapters built in the constructor do insert-or-replace, delete by id and full-row update by id.
 * Each write method wraps one adapter call in a transaction that commits only when that call
 * returns normally. The applyModel list goes through one shared IdListConverter, turned into a
 * string on every write and back into a list on every read. Reads find columns by name, build
 * MakeupGroup objects, and close the cursor and release the pooled query in a finally block.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup;
import app.db.converter.IdListConverter;

import java.util.ArrayList;
import java.util.List;

public final class MakeupGroupDaoImpl implements MakeupGroupDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MakeupGroup> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<MakeupGroup> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<MakeupGroup> updateAdapter;

  /**
   * Shared by both write adapters and both row readers, so every conversion of applyModel in this
   * DAO goes through this one instance.
   */
  private final IdListConverter converter = new IdListConverter();

  public MakeupGroupDaoImpl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<MakeupGroup>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL: id 0 is written as NULL while id 7 is written as
        // 7. The update and delete statements have no such rule and use the id as given.
        return "INSERT OR REPLACE INTO `MAKEUP_GROUP` (`id`,`onlineId`,`name`,`applyModel`,`moreStyle`,`sort`,`isAvailable`,`isInside`,`status`,`materialMd5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeupGroup value) {
        // The id is bound as a plain number; the zero case is handled by nullif in the query, not
        // here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnlineId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // When the converter returns null, the column is stored as NULL; otherwise the list is
        // stored in the converter's string form.
        _tmp = converter.idListToString(value.getApplyModel());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getMoreStyle());
        stmt.bindLong(6, value.getSort());
        // Both flags are bound as integers and read back with getInt, so they round-trip as the
        // same numbers.
        stmt.bindLong(7, value.isAvailable());
        stmt.bindLong(8, value.isInside());
        stmt.bindLong(9, value.getStatus());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaterialMd5());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MakeupGroup>(db) {
      @Override
      public String createQuery() {
        // Deletes by id only; an id of 0 here targets a row keyed 0, since no nullif applies.
        return "DELETE FROM `MAKEUP_GROUP` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeupGroup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MakeupGroup>(db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint failure throws, and the enclosing transaction is not marked
        // successful, so it rolls back.
        return "UPDATE OR ABORT `MAKEUP_GROUP` SET `id` = ?,`onlineId` = ?,`name` = ?,`applyModel` = ?,`moreStyle` = ?,`sort` = ?,`isAvailable` = ?,`isInside` = ?,`status` = ?,`materialMd5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeupGroup value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnlineId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        _tmp = converter.idListToString(value.getApplyModel());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getMoreStyle());
        stmt.bindLong(6, value.getSort());
        stmt.bindLong(7, value.isAvailable());
        stmt.bindLong(8, value.isInside());
        stmt.bindLong(9, value.getStatus());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaterialMd5());
        }
        // The eleventh placeholder is the WHERE key; it equals the SET id, so the row keeps its
        // key.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  /**
   * The affected count is discarded, so deleting a group that is not stored passes silently.
   */
  @Override
  public void delete(MakeupGroup makeupGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handle(makeupGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Under the replace rule, a group whose id already exists overwrites that row.
   */
  @Override
  public void insert(MakeupGroup makeupGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(makeupGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All groups go in under one transaction; an exception on any of them rolls back those inserted
   * before it in this call.
   */
  @Override
  public void insertAll(Iterable<MakeupGroup> makeupGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(makeupGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates each group by id in one transaction; groups with no matching row change nothing, and a
   * failure on one rolls back all of them.
   */
  @Override
  public void updateAll(Iterable<MakeupGroup> makeupGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(makeupGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes each group by id in one transaction; groups that are not stored are passed over
   * without error.
   */
  @Override
  public void deleteAll(Iterable<MakeupGroup> makeupGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(makeupGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the group's id; a group that is not yet stored is not inserted.
   */
  @Override
  public void update(MakeupGroup makeupGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(makeupGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns every group whose status is 1, in no set order; no active rows give an empty list,
   * never null.
   */
  @Override
  public List<MakeupGroup> getActive() {
    final String _sql = "select * from makeup_group where status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "applyModel");
      final int _cursorIndexOfMoreStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "moreStyle");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "materialMd5");
      final List<MakeupGroup> _result = new ArrayList<MakeupGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MakeupGroup _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnlineId;
        _tmpOnlineId = _cursor.getInt(_cursorIndexOfOnlineId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final List<Integer> _tmpApplyModel;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfApplyModel);
        // The stored string goes back through the same converter the write adapters use, so the
        // two directions must stay matched.
        _tmpApplyModel = converter.stringToIdList(_tmp);
        final int _tmpMoreStyle;
        _tmpMoreStyle = _cursor.getInt(_cursorIndexOfMoreStyle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        final int _tmpIsInside;
        _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpMaterialMd5;
        _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        // The constructor takes status and materialMd5 before isInside, which is not the column
        // order; swapping these arguments would mix the flag with the status.
        _item = new MakeupGroup(_tmpId,_tmpOnlineId,_tmpName,_tmpApplyModel,_tmpMoreStyle,_tmpSort,_tmpIsAvailable,_tmpStatus,_tmpMaterialMd5,_tmpIsInside);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the group with the given id, or null when none matches; a null id binds NULL, which
   * matches no row.
   */
  @Override
  public MakeupGroup findById(Integer id) {
    final String _sql = "select * from makeup_group where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "applyModel");
      final int _cursorIndexOfMoreStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "moreStyle");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "materialMd5");
      final MakeupGroup _result;
      // Only the first matching row is used.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOnlineId;
        _tmpOnlineId = _cursor.getInt(_cursorIndexOfOnlineId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final List<Integer> _tmpApplyModel;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfApplyModel);
        _tmpApplyModel = converter.stringToIdList(_tmp);
        final int _tmpMoreStyle;
        _tmpMoreStyle = _cursor.getInt(_cursorIndexOfMoreStyle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        final int _tmpIsInside;
        _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpMaterialMd5;
        _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        _result = new MakeupGroup(_tmpId,_tmpOnlineId,_tmpName,_tmpApplyModel,_tmpMoreStyle,_tmpSort,_tmpIsAvailable,_tmpStatus,_tmpMaterialMd5,_tmpIsInside);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every id in no set order; a NULL id is added as a null element, so the list size equals
   * the row count.
   */
  @Override
  public List<Integer> getAllIds() {
    final String _sql = "select id from makeup_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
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
