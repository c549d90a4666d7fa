package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.Decoration;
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
public final class StyleDaoImpl implements DecorationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Decoration> __insertionAdapterOfDecoration;

  private final EntityDeletionOrUpdateAdapter<Decoration> __deletionAdapterOfDecoration;

  private final EntityDeletionOrUpdateAdapter<Decoration> __updateAdapterOfDecoration;

  public StyleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDecoration = new EntityInsertionAdapter<Decoration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DECORATION` (`_id`,`DOWNLOAD_TYPE`,`NAME`,`ICON`,`IS_AVAILABLE`,`STATUS`,`FILE`,`MATERIAL_MD5`,`SORT`,`IS_RED`,`CATEGORY_ID`,`IS_FEATURED`,`IS_RECENT`,`LOCAL_PATH`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Decoration value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDownloadType());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        stmt.bindLong(5, value.getIsAvailable());
        stmt.bindLong(6, value.getStatus());
        if (value.getFile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile());
        }
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaterialMd5());
        }
        stmt.bindLong(9, value.getSort());
        stmt.bindLong(10, value.getIsRed());
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupId());
        }
        stmt.bindLong(12, value.getIsFeatured());
        stmt.bindLong(13, value.getIsRecent());
        if (value.getLocalPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocalPath());
        }
      }
    };
    this.__deletionAdapterOfDecoration = new EntityDeletionOrUpdateAdapter<Decoration>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DECORATION` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Decoration value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDecoration = new EntityDeletionOrUpdateAdapter<Decoration>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DECORATION` SET `_id` = ?,`DOWNLOAD_TYPE` = ?,`NAME` = ?,`ICON` = ?,`IS_AVAILABLE` = ?,`STATUS` = ?,`FILE` = ?,`MATERIAL_MD5` = ?,`SORT` = ?,`IS_RED` = ?,`CATEGORY_ID` = ?,`IS_FEATURED` = ?,`IS_RECENT` = ?,`LOCAL_PATH` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Decoration value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDownloadType());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        stmt.bindLong(5, value.getIsAvailable());
        stmt.bindLong(6, value.getStatus());
        if (value.getFile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile());
        }
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaterialMd5());
        }
        stmt.bindLong(9, value.getSort());
        stmt.bindLong(10, value.getIsRed());
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupId());
        }
        stmt.bindLong(12, value.getIsFeatured());
        stmt.bindLong(13, value.getIsRecent());
        if (value.getLocalPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocalPath());
        }
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Decoration decoration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDecoration.insert(decoration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<Decoration> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDecoration.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Decoration decoration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDecoration.handle(decoration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<Decoration> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDecoration.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Decoration decoration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDecoration.handle(decoration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<Decoration> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDecoration.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllIds() {
    final String _sql = "select _id from DECORATION ";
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
  public Decoration findById(final String key) {
    final String _sql = "select * from DECORATION where _id=? ";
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
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AVAILABLE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "MATERIAL_MD5");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RECENT");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_PATH");
      final Decoration _result;
      if(_cursor.moveToFirst()) {
        _result = new Decoration();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        _result.setDownloadType(_tmpDownloadType);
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
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _result.setFile(_tmpFile);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _result.setMaterialMd5(_tmpMaterialMd5);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final int _tmpIsRed;
        _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
        _result.setIsRed(_tmpIsRed);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _result.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _result.setIsRecent(_tmpIsRecent);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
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
  public List<Decoration> getDecorationsByCategory(final String category_id) {
    final String _sql = "select * from  DECORATION where CATEGORY_ID=? and STATUS = 1 and IS_AVAILABLE =1 order by sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AVAILABLE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "MATERIAL_MD5");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RECENT");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_PATH");
      final List<Decoration> _result = new ArrayList<Decoration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Decoration _item;
        _item = new Decoration();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        _item.setDownloadType(_tmpDownloadType);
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
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _item.setFile(_tmpFile);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _item.setMaterialMd5(_tmpMaterialMd5);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpIsRed;
        _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
        _item.setIsRed(_tmpIsRed);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _item.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Decoration> getFeaturedDecorations() {
    final String _sql = "select * from  DECORATION where IS_FEATURED = 1 and STATUS = 1 and IS_AVAILABLE =1 order by sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AVAILABLE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "MATERIAL_MD5");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RECENT");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_PATH");
      final List<Decoration> _result = new ArrayList<Decoration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Decoration _item;
        _item = new Decoration();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        _item.setDownloadType(_tmpDownloadType);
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
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _item.setFile(_tmpFile);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _item.setMaterialMd5(_tmpMaterialMd5);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpIsRed;
        _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
        _item.setIsRed(_tmpIsRed);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _item.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Decoration> getRecentDecorations() {
    final String _sql = "select * from  DECORATION where IS_RECENT > 0 and STATUS = 1 and IS_AVAILABLE =1 order by is_recent DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AVAILABLE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "MATERIAL_MD5");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RECENT");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_PATH");
      final List<Decoration> _result = new ArrayList<Decoration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Decoration _item;
        _item = new Decoration();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        _item.setDownloadType(_tmpDownloadType);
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
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _item.setFile(_tmpFile);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _item.setMaterialMd5(_tmpMaterialMd5);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpIsRed;
        _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
        _item.setIsRed(_tmpIsRed);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _item.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Decoration> getAvailableDecorations() {
    final String _sql = "select * from  DECORATION where STATUS = 1 and IS_AVAILABLE =1 order by sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AVAILABLE");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "MATERIAL_MD5");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RECENT");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_PATH");
      final List<Decoration> _result = new ArrayList<Decoration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Decoration _item;
        _item = new Decoration();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        _item.setDownloadType(_tmpDownloadType);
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
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _item.setFile(_tmpFile);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _item.setMaterialMd5(_tmpMaterialMd5);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpIsRed;
        _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
        _item.setIsRed(_tmpIsRed);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _item.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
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
