package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.FilterExplain;
import java.lang.Class;
import java.lang.Integer;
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
public final class LookDaoImpl implements FilterExplainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FilterExplain> __insertionAdapterOfFilterExplain;

  private final EntityDeletionOrUpdateAdapter<FilterExplain> __deletionAdapterOfFilterExplain;

  private final EntityDeletionOrUpdateAdapter<FilterExplain> __updateAdapterOfFilterExplain;

  public LookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterExplain = new EntityInsertionAdapter<FilterExplain>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FILTER_EXPLAIN` (`NUMBER`,`VERSION_CONTROL`,`MIN_VERSION`,`MAX_VERSION`,`SORT`,`NAME`,`COLOR`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterExplain value) {
        stmt.bindLong(1, value.getNumber());
        stmt.bindLong(2, value.getVersionControl());
        if (value.getMinVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMinVersion());
        }
        if (value.getMaxVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaxVersion());
        }
        stmt.bindLong(5, value.getSort());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
      }
    };
    this.__deletionAdapterOfFilterExplain = new EntityDeletionOrUpdateAdapter<FilterExplain>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FILTER_EXPLAIN` WHERE `NUMBER` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterExplain value) {
        stmt.bindLong(1, value.getNumber());
      }
    };
    this.__updateAdapterOfFilterExplain = new EntityDeletionOrUpdateAdapter<FilterExplain>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FILTER_EXPLAIN` SET `NUMBER` = ?,`VERSION_CONTROL` = ?,`MIN_VERSION` = ?,`MAX_VERSION` = ?,`SORT` = ?,`NAME` = ?,`COLOR` = ? WHERE `NUMBER` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterExplain value) {
        stmt.bindLong(1, value.getNumber());
        stmt.bindLong(2, value.getVersionControl());
        if (value.getMinVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMinVersion());
        }
        if (value.getMaxVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaxVersion());
        }
        stmt.bindLong(5, value.getSort());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor());
        }
        stmt.bindLong(8, value.getNumber());
      }
    };
  }

  @Override
  public void insert(final FilterExplain entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterExplain.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<FilterExplain> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterExplain.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FilterExplain entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterExplain.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<FilterExplain> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterExplain.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FilterExplain entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterExplain.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<FilterExplain> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterExplain.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FilterExplain findById(final Integer key) {
    final String _sql = "Select * from FILTER_EXPLAIN where NUMBER=?";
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
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "COLOR");
      final FilterExplain _result;
      if(_cursor.moveToFirst()) {
        _result = new FilterExplain();
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
        final int _tmpVersionControl;
        _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
        _result.setVersionControl(_tmpVersionControl);
        final String _tmpMinVersion;
        if (_cursor.isNull(_cursorIndexOfMinVersion)) {
          _tmpMinVersion = null;
        } else {
          _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
        }
        _result.setMinVersion(_tmpMinVersion);
        final String _tmpMaxVersion;
        if (_cursor.isNull(_cursorIndexOfMaxVersion)) {
          _tmpMaxVersion = null;
        } else {
          _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
        }
        _result.setMaxVersion(_tmpMaxVersion);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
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
  public List<Integer> getAllIds() {
    final String _sql = "Select NUMBER from FILTER_EXPLAIN ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
