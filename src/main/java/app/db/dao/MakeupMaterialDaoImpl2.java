package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.ImageClassify;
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
public final class MakeupMaterialDaoImpl2 implements ImageClassifyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageClassify> __insertionAdapterOfImageClassify;

  private final EntityDeletionOrUpdateAdapter<ImageClassify> __deletionAdapterOfImageClassify;

  private final EntityDeletionOrUpdateAdapter<ImageClassify> __updateAdapterOfImageClassify;

  public MakeupMaterialDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageClassify = new EntityInsertionAdapter<ImageClassify>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IMAGE_CLASSIFY` (`CLASSIFICATION`,`PATH`,`GROUP_FEATURE`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageClassify value) {
        stmt.bindLong(1, value.getClassification());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getGroupFeature() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupFeature());
        }
      }
    };
    this.__deletionAdapterOfImageClassify = new EntityDeletionOrUpdateAdapter<ImageClassify>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IMAGE_CLASSIFY` WHERE `PATH` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageClassify value) {
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
      }
    };
    this.__updateAdapterOfImageClassify = new EntityDeletionOrUpdateAdapter<ImageClassify>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `IMAGE_CLASSIFY` SET `CLASSIFICATION` = ?,`PATH` = ?,`GROUP_FEATURE` = ? WHERE `PATH` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageClassify value) {
        stmt.bindLong(1, value.getClassification());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getGroupFeature() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupFeature());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
      }
    };
  }

  @Override
  public void insertAll(final Iterable<ImageClassify> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageClassify.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ImageClassify imageClassify) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageClassify.insert(imageClassify);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final ImageClassify imageClassify) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageClassify.insert(imageClassify);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImageClassify imageClassify) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageClassify.handle(imageClassify);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<ImageClassify> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageClassify.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ImageClassify imageClassify) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImageClassify.handle(imageClassify);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<ImageClassify> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImageClassify.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllIds() {
    final String _sql = "select PATH from IMAGE_CLASSIFY ";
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
  public ImageClassify findByPath(final String key) {
    final String _sql = "select * from IMAGE_CLASSIFY where PATH=?";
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
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "CLASSIFICATION");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "PATH");
      final int _cursorIndexOfGroupFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_FEATURE");
      final ImageClassify _result;
      if(_cursor.moveToFirst()) {
        _result = new ImageClassify();
        final int _tmpClassification;
        _tmpClassification = _cursor.getInt(_cursorIndexOfClassification);
        _result.setClassification(_tmpClassification);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpGroupFeature;
        if (_cursor.isNull(_cursorIndexOfGroupFeature)) {
          _tmpGroupFeature = null;
        } else {
          _tmpGroupFeature = _cursor.getString(_cursorIndexOfGroupFeature);
        }
        _result.setGroupFeature(_tmpGroupFeature);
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
  public List<String> getPathsWithGroupFeature() {
    final String _sql = "select PATH from IMAGE_CLASSIFY where GROUP_FEATURE is not null";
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
  public List<ImageClassify> getAll() {
    final String _sql = "select * from IMAGE_CLASSIFY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "CLASSIFICATION");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "PATH");
      final int _cursorIndexOfGroupFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_FEATURE");
      final List<ImageClassify> _result = new ArrayList<ImageClassify>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageClassify _item;
        _item = new ImageClassify();
        final int _tmpClassification;
        _tmpClassification = _cursor.getInt(_cursorIndexOfClassification);
        _item.setClassification(_tmpClassification);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpGroupFeature;
        if (_cursor.isNull(_cursorIndexOfGroupFeature)) {
          _tmpGroupFeature = null;
        } else {
          _tmpGroupFeature = _cursor.getString(_cursorIndexOfGroupFeature);
        }
        _item.setGroupFeature(_tmpGroupFeature);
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
