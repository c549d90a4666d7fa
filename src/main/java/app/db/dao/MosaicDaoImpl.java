package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elrovio.camera.montage.MontageGroup;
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
public final class MosaicDaoImpl implements MosaicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MontageGroup> __insertionAdapterOfMontageGroup;

  private final EntityDeletionOrUpdateAdapter<MontageGroup> __deletionAdapterOfMontageGroup;

  private final EntityDeletionOrUpdateAdapter<MontageGroup> __updateAdapterOfMontageGroup;

  public MosaicDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMontageGroup = new EntityInsertionAdapter<MontageGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MONTAGE_GROUP_ENTITY` (`id`,`category_id`,`group_name`,`icon_url`,`group_type`,`group_sort`,`group_is_available`,`group_gender`,`group_is_new_girl`,`group_is_new_man`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        stmt.bindLong(5, value.getGroupType());
        stmt.bindLong(6, value.getGroupSort());
        stmt.bindLong(7, value.getGroupIsAvailable());
        stmt.bindLong(8, value.getGroupGender());
        stmt.bindLong(9, value.getGroupIsNewGirl());
        stmt.bindLong(10, value.getGroupIsNewMan());
      }
    };
    this.__deletionAdapterOfMontageGroup = new EntityDeletionOrUpdateAdapter<MontageGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MONTAGE_GROUP_ENTITY` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMontageGroup = new EntityDeletionOrUpdateAdapter<MontageGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MONTAGE_GROUP_ENTITY` SET `id` = ?,`category_id` = ?,`group_name` = ?,`icon_url` = ?,`group_type` = ?,`group_sort` = ?,`group_is_available` = ?,`group_gender` = ?,`group_is_new_girl` = ?,`group_is_new_man` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        stmt.bindLong(5, value.getGroupType());
        stmt.bindLong(6, value.getGroupSort());
        stmt.bindLong(7, value.getGroupIsAvailable());
        stmt.bindLong(8, value.getGroupGender());
        stmt.bindLong(9, value.getGroupIsNewGirl());
        stmt.bindLong(10, value.getGroupIsNewMan());
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final MontageGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMontageGroup.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<MontageGroup> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMontageGroup.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MontageGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMontageGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<MontageGroup> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMontageGroup.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MontageGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMontageGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<MontageGroup> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMontageGroup.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MontageGroup findById(final String key) {
    final String _sql = "select * from MONTAGE_GROUP_ENTITY where id = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "group_sort");
      final int _cursorIndexOfGroupIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_available");
      final int _cursorIndexOfGroupGender = CursorUtil.getColumnIndexOrThrow(_cursor, "group_gender");
      final int _cursorIndexOfGroupIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_girl");
      final int _cursorIndexOfGroupIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_man");
      final MontageGroup _result;
      if(_cursor.moveToFirst()) {
        _result = new MontageGroup();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _result.setIconUrl(_tmpIconUrl);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _result.setGroupType(_tmpGroupType);
        final int _tmpGroupSort;
        _tmpGroupSort = _cursor.getInt(_cursorIndexOfGroupSort);
        _result.setGroupSort(_tmpGroupSort);
        final int _tmpGroupIsAvailable;
        _tmpGroupIsAvailable = _cursor.getInt(_cursorIndexOfGroupIsAvailable);
        _result.setGroupIsAvailable(_tmpGroupIsAvailable);
        final int _tmpGroupGender;
        _tmpGroupGender = _cursor.getInt(_cursorIndexOfGroupGender);
        _result.setGroupGender(_tmpGroupGender);
        final int _tmpGroupIsNewGirl;
        _tmpGroupIsNewGirl = _cursor.getInt(_cursorIndexOfGroupIsNewGirl);
        _result.setGroupIsNewGirl(_tmpGroupIsNewGirl);
        final int _tmpGroupIsNewMan;
        _tmpGroupIsNewMan = _cursor.getInt(_cursorIndexOfGroupIsNewMan);
        _result.setGroupIsNewMan(_tmpGroupIsNewMan);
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
    final String _sql = "select id from MONTAGE_GROUP_ENTITY";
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
  public List<MontageGroup> findAllSorted() {
    final String _sql = "select * from MONTAGE_GROUP_ENTITY order by group_sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "group_sort");
      final int _cursorIndexOfGroupIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_available");
      final int _cursorIndexOfGroupGender = CursorUtil.getColumnIndexOrThrow(_cursor, "group_gender");
      final int _cursorIndexOfGroupIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_girl");
      final int _cursorIndexOfGroupIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_man");
      final List<MontageGroup> _result = new ArrayList<MontageGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MontageGroup _item;
        _item = new MontageGroup();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final int _tmpGroupSort;
        _tmpGroupSort = _cursor.getInt(_cursorIndexOfGroupSort);
        _item.setGroupSort(_tmpGroupSort);
        final int _tmpGroupIsAvailable;
        _tmpGroupIsAvailable = _cursor.getInt(_cursorIndexOfGroupIsAvailable);
        _item.setGroupIsAvailable(_tmpGroupIsAvailable);
        final int _tmpGroupGender;
        _tmpGroupGender = _cursor.getInt(_cursorIndexOfGroupGender);
        _item.setGroupGender(_tmpGroupGender);
        final int _tmpGroupIsNewGirl;
        _tmpGroupIsNewGirl = _cursor.getInt(_cursorIndexOfGroupIsNewGirl);
        _item.setGroupIsNewGirl(_tmpGroupIsNewGirl);
        final int _tmpGroupIsNewMan;
        _tmpGroupIsNewMan = _cursor.getInt(_cursorIndexOfGroupIsNewMan);
        _item.setGroupIsNewMan(_tmpGroupIsNewMan);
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
