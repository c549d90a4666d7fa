package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.DecorationGroup;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDaoImpl implements DecorationGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DecorationGroup> __insertionAdapterOfDecorationGroup;

  private final EntityDeletionOrUpdateAdapter<DecorationGroup> __deletionAdapterOfDecorationGroup;

  private final EntityDeletionOrUpdateAdapter<DecorationGroup> __updateAdapterOfDecorationGroup;

  public PurchaseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDecorationGroup = new EntityInsertionAdapter<DecorationGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DECORATIONGROUP` (`_id`,`NAME`,`ICON`,`IS_AVAILABLE`,`SORT`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DecorationGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        stmt.bindLong(4, value.getIsAvailable());
        stmt.bindLong(5, value.getSort());
      }
    };
    this.__deletionAdapterOfDecorationGroup = new EntityDeletionOrUpdateAdapter<DecorationGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DECORATIONGROUP` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DecorationGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDecorationGroup = new EntityDeletionOrUpdateAdapter<DecorationGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DECORATIONGROUP` SET `_id` = ?,`NAME` = ?,`ICON` = ?,`IS_AVAILABLE` = ?,`SORT` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DecorationGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        stmt.bindLong(4, value.getIsAvailable());
        stmt.bindLong(5, value.getSort());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final DecorationGroup decorationGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDecorationGroup.insert(decorationGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<DecorationGroup> iterable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDecorationGroup.insert(iterable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DecorationGroup decorationGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDecorationGroup.handle(decorationGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<DecorationGroup> iterable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDecorationGroup.handleMultiple(iterable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DecorationGroup decorationGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDecorationGroup.handle(decorationGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<DecorationGroup> iterable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDecorationGroup.handleMultiple(iterable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllIds() {
    final String _sql = "select _id from DECORATIONGROUP ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public DecorationGroup getById(final String key) {
    final String _sql = "select * from DECORATIONGROUP where _id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AVAILABLE");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final DecorationGroup _result;
      if(_cursor.moveToFirst()) {
        _result = new DecorationGroup();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        _result.setIsAvailable(_tmpIsAvailable);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DecorationGroup> getAvailableSorted() {
    final String _sql = "select * from  DECORATIONGROUP  where IS_AVAILABLE = 1 order by sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AVAILABLE");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final List<DecorationGroup> _result = new ArrayList<DecorationGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DecorationGroup _item;
        _item = new DecorationGroup();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        _item.setIsAvailable(_tmpIsAvailable);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
