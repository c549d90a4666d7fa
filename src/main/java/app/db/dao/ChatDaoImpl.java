package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.LocalImage;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDaoImpl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalImage> __insertionAdapterOfLocalImage;

  private final EntityDeletionOrUpdateAdapter<LocalImage> __deletionAdapterOfLocalImage;

  private final EntityDeletionOrUpdateAdapter<LocalImage> __updateAdapterOfLocalImage;

  public ChatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalImage = new EntityInsertionAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LOCAL_IMAGE` (`IMG_ID`,`IMG_PATH`,`IMG_SIZE`,`IMG_DATE`,`IMG_EDIT_RECORD`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        if (value.getImgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImgId());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImgPath());
        }
        if (value.getImgSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getImgSize());
        }
        stmt.bindLong(4, value.getImgDate());
        if (value.getImgEditRecord() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgEditRecord());
        }
      }
    };
    this.__deletionAdapterOfLocalImage = new EntityDeletionOrUpdateAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LOCAL_IMAGE` WHERE `IMG_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        if (value.getImgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImgId());
        }
      }
    };
    this.__updateAdapterOfLocalImage = new EntityDeletionOrUpdateAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LOCAL_IMAGE` SET `IMG_ID` = ?,`IMG_PATH` = ?,`IMG_SIZE` = ?,`IMG_DATE` = ?,`IMG_EDIT_RECORD` = ? WHERE `IMG_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        if (value.getImgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImgId());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImgPath());
        }
        if (value.getImgSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getImgSize());
        }
        stmt.bindLong(4, value.getImgDate());
        if (value.getImgEditRecord() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgEditRecord());
        }
        if (value.getImgId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgId());
        }
      }
    };
  }

  @Override
  public void insert(final LocalImage item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalImage.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<LocalImage> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalImage.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocalImage item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalImage.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<LocalImage> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalImage.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocalImage item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalImage.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<LocalImage> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalImage.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocalImage findById(final String key) {
    final String _sql = "select * from LOCAL_IMAGE where IMG_ID = ?";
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
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_ID");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_PATH");
      final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_SIZE");
      final int _cursorIndexOfImgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_DATE");
      final int _cursorIndexOfImgEditRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_EDIT_RECORD");
      final LocalImage _result;
      if(_cursor.moveToFirst()) {
        _result = new LocalImage();
        final String _tmpImgId;
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _tmpImgId = null;
        } else {
          _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
        }
        _result.setImgId(_tmpImgId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final Long _tmpImgSize;
        if (_cursor.isNull(_cursorIndexOfImgSize)) {
          _tmpImgSize = null;
        } else {
          _tmpImgSize = _cursor.getLong(_cursorIndexOfImgSize);
        }
        _result.setImgSize(_tmpImgSize);
        final long _tmpImgDate;
        _tmpImgDate = _cursor.getLong(_cursorIndexOfImgDate);
        _result.setImgDate(_tmpImgDate);
        final String _tmpImgEditRecord;
        if (_cursor.isNull(_cursorIndexOfImgEditRecord)) {
          _tmpImgEditRecord = null;
        } else {
          _tmpImgEditRecord = _cursor.getString(_cursorIndexOfImgEditRecord);
        }
        _result.setImgEditRecord(_tmpImgEditRecord);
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
  public List<String> getAllIds() {
    final String _sql = "select IMG_ID from LOCAL_IMAGE";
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
  public LocalImage findByPath(final String path) {
    final String _sql = "select * from LOCAL_IMAGE where IMG_PATH = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_ID");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_PATH");
      final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_SIZE");
      final int _cursorIndexOfImgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_DATE");
      final int _cursorIndexOfImgEditRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_EDIT_RECORD");
      final LocalImage _result;
      if(_cursor.moveToFirst()) {
        _result = new LocalImage();
        final String _tmpImgId;
        if (_cursor.isNull(_cursorIndexOfImgId)) {
          _tmpImgId = null;
        } else {
          _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
        }
        _result.setImgId(_tmpImgId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final Long _tmpImgSize;
        if (_cursor.isNull(_cursorIndexOfImgSize)) {
          _tmpImgSize = null;
        } else {
          _tmpImgSize = _cursor.getLong(_cursorIndexOfImgSize);
        }
        _result.setImgSize(_tmpImgSize);
        final long _tmpImgDate;
        _tmpImgDate = _cursor.getLong(_cursorIndexOfImgDate);
        _result.setImgDate(_tmpImgDate);
        final String _tmpImgEditRecord;
        if (_cursor.isNull(_cursorIndexOfImgEditRecord)) {
          _tmpImgEditRecord = null;
        } else {
          _tmpImgEditRecord = _cursor.getString(_cursorIndexOfImgEditRecord);
        }
        _result.setImgEditRecord(_tmpImgEditRecord);
      } else {
        _result = null;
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
