package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elrovio.camera.fr.FaceInfo;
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
public final class FaceDaoImpl implements FaceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaceInfo> __insertionAdapterOfFaceInfo;

  private final EntityDeletionOrUpdateAdapter<FaceInfo> __deletionAdapterOfFaceInfo;

  private final EntityDeletionOrUpdateAdapter<FaceInfo> __updateAdapterOfFaceInfo;

  public FaceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceInfo = new EntityInsertionAdapter<FaceInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FR_ENTITY` (`id`,`gender`,`color`,`name`,`faceVerbsString`,`lastShowTime`,`scanCount`,`askUserNameCount`,`todayHasAsk`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGender());
        stmt.bindLong(3, value.getColor());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getFaceVerbsString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFaceVerbsString());
        }
        if (value.getLastShowTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastShowTime());
        }
        stmt.bindLong(7, value.getScanCount());
        stmt.bindLong(8, value.getAskUserNameCount());
        stmt.bindLong(9, value.getTodayHasAsk());
      }
    };
    this.__deletionAdapterOfFaceInfo = new EntityDeletionOrUpdateAdapter<FaceInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FR_ENTITY` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFaceInfo = new EntityDeletionOrUpdateAdapter<FaceInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FR_ENTITY` SET `id` = ?,`gender` = ?,`color` = ?,`name` = ?,`faceVerbsString` = ?,`lastShowTime` = ?,`scanCount` = ?,`askUserNameCount` = ?,`todayHasAsk` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGender());
        stmt.bindLong(3, value.getColor());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getFaceVerbsString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFaceVerbsString());
        }
        if (value.getLastShowTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastShowTime());
        }
        stmt.bindLong(7, value.getScanCount());
        stmt.bindLong(8, value.getAskUserNameCount());
        stmt.bindLong(9, value.getTodayHasAsk());
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insert(final FaceInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaceInfo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<FaceInfo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaceInfo.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FaceInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFaceInfo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<FaceInfo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFaceInfo.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FaceInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFaceInfo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<FaceInfo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFaceInfo.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FaceInfo findById(final Integer key) {
    final String _sql = "select * from FR_ENTITY where id = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFaceVerbsString = CursorUtil.getColumnIndexOrThrow(_cursor, "faceVerbsString");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfAskUserNameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "askUserNameCount");
      final int _cursorIndexOfTodayHasAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "todayHasAsk");
      final FaceInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new FaceInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpFaceVerbsString;
        if (_cursor.isNull(_cursorIndexOfFaceVerbsString)) {
          _tmpFaceVerbsString = null;
        } else {
          _tmpFaceVerbsString = _cursor.getString(_cursorIndexOfFaceVerbsString);
        }
        _result.setFaceVerbsString(_tmpFaceVerbsString);
        final String _tmpLastShowTime;
        if (_cursor.isNull(_cursorIndexOfLastShowTime)) {
          _tmpLastShowTime = null;
        } else {
          _tmpLastShowTime = _cursor.getString(_cursorIndexOfLastShowTime);
        }
        _result.setLastShowTime(_tmpLastShowTime);
        final int _tmpScanCount;
        _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.setScanCount(_tmpScanCount);
        final int _tmpAskUserNameCount;
        _tmpAskUserNameCount = _cursor.getInt(_cursorIndexOfAskUserNameCount);
        _result.setAskUserNameCount(_tmpAskUserNameCount);
        final int _tmpTodayHasAsk;
        _tmpTodayHasAsk = _cursor.getInt(_cursorIndexOfTodayHasAsk);
        _result.setTodayHasAsk(_tmpTodayHasAsk);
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
    final String _sql = "select id from FR_ENTITY";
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
