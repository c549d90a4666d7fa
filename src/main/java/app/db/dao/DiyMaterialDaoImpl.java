package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elrovio.camera.ardata.ArDiyMaterialGroup;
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
public final class DiyMaterialDaoImpl implements DiyMaterialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArDiyMaterialGroup> __insertionAdapterOfArDiyMaterialGroup;

  private final EntityDeletionOrUpdateAdapter<ArDiyMaterialGroup> __deletionAdapterOfArDiyMaterialGroup;

  private final EntityDeletionOrUpdateAdapter<ArDiyMaterialGroup> __updateAdapterOfArDiyMaterialGroup;

  public DiyMaterialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArDiyMaterialGroup = new EntityInsertionAdapter<ArDiyMaterialGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AR_DIY_MATERIAL_GROUP` (`_id`,`VERSION_CONTROL`,`MIN_VERSION`,`MAX_VERSION`,`SORT`,`END_TIME`,`THUMBNAIL`,`NAME`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArDiyMaterialGroup value) {
        stmt.bindLong(1, value.getId());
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
        stmt.bindLong(6, value.getEndTime());
        if (value.getThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
      }
    };
    this.__deletionAdapterOfArDiyMaterialGroup = new EntityDeletionOrUpdateAdapter<ArDiyMaterialGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AR_DIY_MATERIAL_GROUP` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArDiyMaterialGroup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfArDiyMaterialGroup = new EntityDeletionOrUpdateAdapter<ArDiyMaterialGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AR_DIY_MATERIAL_GROUP` SET `_id` = ?,`VERSION_CONTROL` = ?,`MIN_VERSION` = ?,`MAX_VERSION` = ?,`SORT` = ?,`END_TIME` = ?,`THUMBNAIL` = ?,`NAME` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArDiyMaterialGroup value) {
        stmt.bindLong(1, value.getId());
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
        stmt.bindLong(6, value.getEndTime());
        if (value.getThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final ArDiyMaterialGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArDiyMaterialGroup.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<ArDiyMaterialGroup> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArDiyMaterialGroup.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ArDiyMaterialGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArDiyMaterialGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<ArDiyMaterialGroup> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArDiyMaterialGroup.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ArDiyMaterialGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArDiyMaterialGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<ArDiyMaterialGroup> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArDiyMaterialGroup.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArDiyMaterialGroup findById(final Long key) {
    final String _sql = "select * from AR_DIY_MATERIAL_GROUP where _id = ?";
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
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final ArDiyMaterialGroup _result;
      if(_cursor.moveToFirst()) {
        _result = new ArDiyMaterialGroup();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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
  public List<Long> getAllIds() {
    final String _sql = "select _id from AR_DIY_MATERIAL_GROUP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public List<Long> getSortedIds() {
    final String _sql = "select _id from AR_DIY_MATERIAL_GROUP order by SORT asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
