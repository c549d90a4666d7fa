package com.elrovio.beautyfilter;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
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
public final class FilterCategoryDaoImpl implements FilterCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FilterCategoryInfo> __insertionAdapterOfFilterCategoryInfo;

  private final EntityDeletionOrUpdateAdapter<FilterCategoryInfo> __deletionAdapterOfFilterCategoryInfo;

  private final EntityDeletionOrUpdateAdapter<FilterCategoryInfo> __updateAdapterOfFilterCategoryInfo;

  public FilterCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterCategoryInfo = new EntityInsertionAdapter<FilterCategoryInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FILTER_CATEGORY_INFO` (`CategoryId`,`CategoryName`,`CategorySort`,`LockLocalState`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterCategoryInfo value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        stmt.bindLong(3, value.getCategorySort());
        stmt.bindLong(4, value.getLockLocalState());
      }
    };
    this.__deletionAdapterOfFilterCategoryInfo = new EntityDeletionOrUpdateAdapter<FilterCategoryInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FILTER_CATEGORY_INFO` WHERE `CategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterCategoryInfo value) {
        stmt.bindLong(1, value.getCategoryId());
      }
    };
    this.__updateAdapterOfFilterCategoryInfo = new EntityDeletionOrUpdateAdapter<FilterCategoryInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FILTER_CATEGORY_INFO` SET `CategoryId` = ?,`CategoryName` = ?,`CategorySort` = ?,`LockLocalState` = ? WHERE `CategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterCategoryInfo value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        stmt.bindLong(3, value.getCategorySort());
        stmt.bindLong(4, value.getLockLocalState());
        stmt.bindLong(5, value.getCategoryId());
      }
    };
  }

  @Override
  public void insert(final FilterCategoryInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterCategoryInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final FilterCategoryInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterCategoryInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<FilterCategoryInfo> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterCategoryInfo.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FilterCategoryInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterCategoryInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FilterCategoryInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterCategoryInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<FilterCategoryInfo> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterCategoryInfo.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<FilterCategoryInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterCategoryInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FilterCategoryInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterCategoryInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSingle(final FilterCategoryInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterCategoryInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<FilterCategoryInfo> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterCategoryInfo.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<FilterCategoryInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterCategoryInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FilterCategoryInfo> getAll() {
    final String _sql = "select * from FILTER_CATEGORY_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
      final List<FilterCategoryInfo> _result = new ArrayList<FilterCategoryInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FilterCategoryInfo _item;
        _item = new FilterCategoryInfo();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final int _tmpCategorySort;
        _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategorySort);
        _item.setCategorySort(_tmpCategorySort);
        final int _tmpLockLocalState;
        _tmpLockLocalState = _cursor.getInt(_cursorIndexOfLockLocalState);
        _item.setLockLocalState(_tmpLockLocalState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FilterCategoryInfo findByCategoryId(final Integer key) {
    final String _sql = "select * from FILTER_CATEGORY_INFO where CategoryId=?";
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
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
      final FilterCategoryInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new FilterCategoryInfo();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final int _tmpCategorySort;
        _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategorySort);
        _result.setCategorySort(_tmpCategorySort);
        final int _tmpLockLocalState;
        _tmpLockLocalState = _cursor.getInt(_cursorIndexOfLockLocalState);
        _result.setLockLocalState(_tmpLockLocalState);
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
  public FilterCategoryInfo findById(final Integer key) {
    final String _sql = "select * from FILTER_CATEGORY_INFO where CategoryId=?";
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
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
      final FilterCategoryInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new FilterCategoryInfo();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final int _tmpCategorySort;
        _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategorySort);
        _result.setCategorySort(_tmpCategorySort);
        final int _tmpLockLocalState;
        _tmpLockLocalState = _cursor.getInt(_cursorIndexOfLockLocalState);
        _result.setLockLocalState(_tmpLockLocalState);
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
    final String _sql = "select CategoryId from FILTER_CATEGORY_INFO";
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
