/*
 * Implements ArMaterialGroupDao by mapping ArMaterialGroup objects to and from the
 * AR_MATERIAL_GROUP table. The constructor builds three statement adapters that bind an entity's
 * fields to positional SQL parameters for insert, delete and update. Each write method wraps its
 * adapter call in a database transaction. The read methods bind their arguments to a pooled
 * RoomSQLiteQuery and run it through DBUtil.query, then copy cursor columns into entities or
 * integer lists. Each read closes the cursor and releases the query in a finally block. Update and
 * delete match rows by _id, while the two single-row lookups match by NUMBER.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All access goes through the one RoomDatabase passed in, and the three adapters are built once
 * per instance and shared by the single and batch write methods.
 */
public final class ArMaterialGroupDaoImpl implements ArMaterialGroupDao {
  /**
   * Database that every query and transaction runs against, also handed to each adapter so its
   * statements are compiled on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a key or unique-constraint conflict deletes the existing row
   * and stores the new one instead of failing.
   */
  private final EntityInsertionAdapter<ArMaterialGroup> __insertionAdapterOfArMaterialGroup;

  /**
   * Deletes by _id only and ignores NUMBER, so the entity must carry the _id of the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<ArMaterialGroup> __deletionAdapterOfArMaterialGroup;

  /**
   * Overwrites every column of the row whose _id equals the entity's id, and OR ABORT makes a
   * constraint violation fail the statement rather than replace another row.
   */
  private final EntityDeletionOrUpdateAdapter<ArMaterialGroup> __updateAdapterOfArMaterialGroup;

  public ArMaterialGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArMaterialGroup = new EntityInsertionAdapter<ArMaterialGroup>(__db) {
      @Override
      public String createQuery() {
        // The 18 columns and 18 placeholders follow the same order as the bind indexes below: _id
        // is 1, NUMBER is 2, and so on through LITERAL at 18.
        return "INSERT OR REPLACE INTO `AR_MATERIAL_GROUP` (`_id`,`NUMBER`,`VERSION_CONTROL`,`MIN_VERSION`,`MAX_VERSION`,`END_TIME`,`ICON`,`TITLE`,`SORT`,`GROUP_RED`,`ONLINE_AT`,`SEQUENCE`,`IS_RED`,`IS_IP`,`AD_SLOT_ID`,`IP_LOGO`,`LITERAL_ICON`,`LITERAL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialGroup value) {
        // Reference-typed fields, meaning the boxed id and the Strings, are checked and bound as
        // SQL NULL when null, while primitive fields go straight to bindLong.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // number is a primitive, so NUMBER is never written as NULL by this adapter.
        stmt.bindLong(2, value.number);
        stmt.bindLong(3, value.versionControl);
        if (value.minVersion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.minVersion);
        }
        if (value.maxVersion == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.maxVersion);
        }
        // endTime is a long and is read back with getLong, so its full range round-trips.
        stmt.bindLong(6, value.endTime);
        if (value.icon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.icon);
        }
        if (value.title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.title);
        }
        stmt.bindLong(9, value.sort);
        stmt.bindLong(10, value.groupRed);
        stmt.bindLong(11, value.onlineAt);
        if (value.sequence == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.sequence);
        }
        stmt.bindLong(13, value.isRed);
        stmt.bindLong(14, value.isIp);
        if (value.adSlotId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.adSlotId);
        }
        if (value.ipLogo == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ipLogo);
        }
        // literalIcon and literal are bound like every other column, although the read path
        // assigns them after construction.
        stmt.bindLong(17, value.literalIcon);
        if (value.literal == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.literal);
        }
      }
    };
    this.__deletionAdapterOfArMaterialGroup = new EntityDeletionOrUpdateAdapter<ArMaterialGroup>(__db) {
      @Override
      public String createQuery() {
        // With a null id the WHERE clause becomes _id = NULL, which is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `AR_MATERIAL_GROUP` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialGroup value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfArMaterialGroup = new EntityDeletionOrUpdateAdapter<ArMaterialGroup>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 18 carry the new column values and placeholder 19 is the WHERE key.
        // Because _id is set to the same id it is matched on, the row's key never changes.
        return "UPDATE OR ABORT `AR_MATERIAL_GROUP` SET `_id` = ?,`NUMBER` = ?,`VERSION_CONTROL` = ?,`MIN_VERSION` = ?,`MAX_VERSION` = ?,`END_TIME` = ?,`ICON` = ?,`TITLE` = ?,`SORT` = ?,`GROUP_RED` = ?,`ONLINE_AT` = ?,`SEQUENCE` = ?,`IS_RED` = ?,`IS_IP` = ?,`AD_SLOT_ID` = ?,`IP_LOGO` = ?,`LITERAL_ICON` = ?,`LITERAL` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialGroup value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.number);
        stmt.bindLong(3, value.versionControl);
        if (value.minVersion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.minVersion);
        }
        if (value.maxVersion == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.maxVersion);
        }
        stmt.bindLong(6, value.endTime);
        if (value.icon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.icon);
        }
        if (value.title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.title);
        }
        stmt.bindLong(9, value.sort);
        stmt.bindLong(10, value.groupRed);
        stmt.bindLong(11, value.onlineAt);
        if (value.sequence == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.sequence);
        }
        stmt.bindLong(13, value.isRed);
        stmt.bindLong(14, value.isIp);
        if (value.adSlotId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.adSlotId);
        }
        if (value.ipLogo == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ipLogo);
        }
        stmt.bindLong(17, value.literalIcon);
        if (value.literal == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.literal);
        }
        // The same id fills the WHERE slot, and a null id gives _id = NULL, so no row is updated.
        if (value.id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.id);
        }
      }
    };
  }

  /**
   * Runs the single insert in its own transaction. If the adapter throws, setTransactionSuccessful
   * is skipped and endTransaction in the finally rolls the write back.
   */
  @Override
  public void insert(ArMaterialGroup entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArMaterialGroup.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the entity's _id, and the affected-row count from handle is not passed
   * back to the caller.
   */
  @Override
  public void delete(ArMaterialGroup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArMaterialGroup.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every field of the entity over the row with the same _id, and if no row has that _id
   * nothing is inserted.
   */
  @Override
  public void update(ArMaterialGroup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArMaterialGroup.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one row by NUMBER, with the query object taken from Room's pool by acquire and given
   * back in the finally block.
   */
  @Override
  public ArMaterialGroup findByNumber(int arMaterialGroupNumber) {
    final String _sql = "select * from AR_MATERIAL_GROUP where NUMBER = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, arMaterialGroupNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before the cursor moves, so the mapping does not
      // depend on SELECT * column order, and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfGroupRed = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_RED");
      final int _cursorIndexOfOnlineAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_AT");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQUENCE");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
      final int _cursorIndexOfIsIp = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_IP");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AD_SLOT_ID");
      final int _cursorIndexOfIpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_LOGO");
      final int _cursorIndexOfLiteralIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL_ICON");
      final int _cursorIndexOfLiteral = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL");
      final ArMaterialGroup _result;
      // Only the first row is read. If several rows share the NUMBER, SQLite decides which comes
      // first since there is no ORDER BY, and an empty result yields null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // _id is nullable, so isNull is checked first, because getLong alone could not produce
        // null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpVersionControl;
        _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
        final String _tmpMinVersion;
        _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
        final String _tmpMaxVersion;
        _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpGroupRed;
        _tmpGroupRed = _cursor.getInt(_cursorIndexOfGroupRed);
        final int _tmpOnlineAt;
        _tmpOnlineAt = _cursor.getInt(_cursorIndexOfOnlineAt);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final int _tmpIsRed;
        _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
        final int _tmpIsIp;
        _tmpIsIp = _cursor.getInt(_cursorIndexOfIsIp);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final String _tmpIpLogo;
        _tmpIpLogo = _cursor.getString(_cursorIndexOfIpLogo);
        // The constructor takes the first 16 columns in schema order, and literalIcon and literal
        // are not constructor parameters, so they are assigned to the fields afterwards.
        _result = new ArMaterialGroup(_tmpId,_tmpNumber,_tmpVersionControl,_tmpMinVersion,_tmpMaxVersion,_tmpEndTime,_tmpIcon,_tmpTitle,_tmpSort,_tmpGroupRed,_tmpOnlineAt,_tmpSequence,_tmpIsRed,_tmpIsIp,_tmpAdSlotId,_tmpIpLogo);
        _result.literalIcon = _cursor.getInt(_cursorIndexOfLiteralIcon);
        _result.literal = _cursor.getString(_cursorIndexOfLiteral);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the query back to Room's shared pool, so it must not be touched after this
      // point.
      _statement.release();
    }
  }

  /**
   * Inserts the whole batch in one transaction: either every entity is written or, if one throws,
   * none is, and each row still follows the REPLACE conflict rule.
   */
  @Override
  public void insertAll(Iterable<ArMaterialGroup> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArMaterialGroup.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity by its _id inside one transaction, and an entity whose id matches no row
   * changes nothing without raising an error.
   */
  @Override
  public void updateAll(Iterable<ArMaterialGroup> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArMaterialGroup.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its _id inside one transaction, so a failure partway through leaves all
   * rows in place.
   */
  @Override
  public void deleteAll(Iterable<ArMaterialGroup> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArMaterialGroup.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds the SQL at run time because the list length depends on the set. For ids {3, 7} the text
   * becomes select NUMBER from AR_MATERIAL_GROUP where NUMBER not in (?,?) and 3 and 7 are bound
   * at indexes 1 and 2 in the set's iteration order.
   */
  @Override
  public List<Integer> findNumbersNotIn(Set<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select NUMBER from AR_MATERIAL_GROUP where NUMBER not in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // One bound argument per set element and none besides, so acquire reserves exactly that many
    // slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL. Under SQL's NOT IN rules a NULL in the list makes the
      // test unknown for every NUMBER not otherwise listed, so such a set returns no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count, and a NULL NUMBER becomes a null element
      // rather than 0.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query and mapping as findByNumber, but takes the boxed Integer key of the
   * BaseDao contract. A null key binds NULL, and since NUMBER = NULL never matches, the result is
   * null.
   */
  @Override
  public ArMaterialGroup findById(Integer key) {
    final String _sql = "select * from AR_MATERIAL_GROUP where NUMBER = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfGroupRed = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_RED");
      final int _cursorIndexOfOnlineAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_AT");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQUENCE");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
      final int _cursorIndexOfIsIp = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_IP");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AD_SLOT_ID");
      final int _cursorIndexOfIpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_LOGO");
      final int _cursorIndexOfLiteralIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL_ICON");
      final int _cursorIndexOfLiteral = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL");
      final ArMaterialGroup _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpVersionControl;
        _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
        final String _tmpMinVersion;
        _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
        final String _tmpMaxVersion;
        _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpGroupRed;
        _tmpGroupRed = _cursor.getInt(_cursorIndexOfGroupRed);
        final int _tmpOnlineAt;
        _tmpOnlineAt = _cursor.getInt(_cursorIndexOfOnlineAt);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final int _tmpIsRed;
        _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
        final int _tmpIsIp;
        _tmpIsIp = _cursor.getInt(_cursorIndexOfIsIp);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final String _tmpIpLogo;
        _tmpIpLogo = _cursor.getString(_cursorIndexOfIpLogo);
        _result = new ArMaterialGroup(_tmpId,_tmpNumber,_tmpVersionControl,_tmpMinVersion,_tmpMaxVersion,_tmpEndTime,_tmpIcon,_tmpTitle,_tmpSort,_tmpGroupRed,_tmpOnlineAt,_tmpSequence,_tmpIsRed,_tmpIsIp,_tmpAdSlotId,_tmpIpLogo);
        _result.literalIcon = _cursor.getInt(_cursorIndexOfLiteralIcon);
        _result.literal = _cursor.getString(_cursorIndexOfLiteral);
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
   * Returns every NUMBER ordered by SORT ascending, and rows with equal SORT come back in an order
   * SQLite does not define.
   */
  @Override
  public List<Integer> getAllIds() {
    final String _sql = "select NUMBER from AR_MATERIAL_GROUP order by SORT ASC";
    // The query has no placeholders, so acquire is called with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL NUMBER becomes a null list element rather than 0.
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
