package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.LookMaterial;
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
public final class FrDaoImpl implements LookMaterialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LookMaterial> __insertionAdapterOfLookMaterial;

  private final EntityDeletionOrUpdateAdapter<LookMaterial> __deletionAdapterOfLookMaterial;

  private final EntityDeletionOrUpdateAdapter<LookMaterial> __updateAdapterOfLookMaterial;

  public FrDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLookMaterial = new EntityInsertionAdapter<LookMaterial>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LOOK_MATERIAL` (`id`,`onlineId`,`sort`,`title`,`isInside`,`url`,`packageSize`,`icon`,`uiColor`,`downloadMode`,`sex`,`materialMd5`,`isAvailable`,`status`,`isDownloaded`,`isNew`,`startedAt`,`endedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMaterial value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnlineId());
        stmt.bindLong(3, value.getSort());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getIsInside());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getPackageSize());
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getUiColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUiColor());
        }
        stmt.bindLong(10, value.getDownloadMode());
        stmt.bindLong(11, value.getSex());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaterialMd5());
        }
        stmt.bindLong(13, value.getIsAvailable());
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getIsDownloaded());
        stmt.bindLong(16, value.getIsNew());
        stmt.bindLong(17, value.getStartedAt());
        stmt.bindLong(18, value.getEndedAt());
      }
    };
    this.__deletionAdapterOfLookMaterial = new EntityDeletionOrUpdateAdapter<LookMaterial>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LOOK_MATERIAL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMaterial value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLookMaterial = new EntityDeletionOrUpdateAdapter<LookMaterial>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LOOK_MATERIAL` SET `id` = ?,`onlineId` = ?,`sort` = ?,`title` = ?,`isInside` = ?,`url` = ?,`packageSize` = ?,`icon` = ?,`uiColor` = ?,`downloadMode` = ?,`sex` = ?,`materialMd5` = ?,`isAvailable` = ?,`status` = ?,`isDownloaded` = ?,`isNew` = ?,`startedAt` = ?,`endedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMaterial value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnlineId());
        stmt.bindLong(3, value.getSort());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getIsInside());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getPackageSize());
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getUiColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUiColor());
        }
        stmt.bindLong(10, value.getDownloadMode());
        stmt.bindLong(11, value.getSex());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaterialMd5());
        }
        stmt.bindLong(13, value.getIsAvailable());
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getIsDownloaded());
        stmt.bindLong(16, value.getIsNew());
        stmt.bindLong(17, value.getStartedAt());
        stmt.bindLong(18, value.getEndedAt());
        stmt.bindLong(19, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final Iterable<LookMaterial> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLookMaterial.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LookMaterial lookMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLookMaterial.insert(lookMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LookMaterial lookMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLookMaterial.handle(lookMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<LookMaterial> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLookMaterial.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LookMaterial lookMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLookMaterial.handle(lookMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<LookMaterial> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLookMaterial.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> getAllIds() {
    final String _sql = "select id from look_material";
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
  public LookMaterial findById(final Long key) {
    final String _sql = "select * from look_material where id = ?";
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
      final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "uiColor");
      final int _cursorIndexOfDownloadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMode");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "materialMd5");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
      final LookMaterial _result;
      if(_cursor.moveToFirst()) {
        _result = new LookMaterial();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpOnlineId;
        _tmpOnlineId = _cursor.getInt(_cursorIndexOfOnlineId);
        _result.setOnlineId(_tmpOnlineId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpIsInside;
        _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
        _result.setIsInside(_tmpIsInside);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final long _tmpPackageSize;
        _tmpPackageSize = _cursor.getLong(_cursorIndexOfPackageSize);
        _result.setPackageSize(_tmpPackageSize);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpUiColor;
        if (_cursor.isNull(_cursorIndexOfUiColor)) {
          _tmpUiColor = null;
        } else {
          _tmpUiColor = _cursor.getString(_cursorIndexOfUiColor);
        }
        _result.setUiColor(_tmpUiColor);
        final int _tmpDownloadMode;
        _tmpDownloadMode = _cursor.getInt(_cursorIndexOfDownloadMode);
        _result.setDownloadMode(_tmpDownloadMode);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _result.setMaterialMd5(_tmpMaterialMd5);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        _result.setIsAvailable(_tmpIsAvailable);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _result.setIsDownloaded(_tmpIsDownloaded);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _result.setIsNew(_tmpIsNew);
        final long _tmpStartedAt;
        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
        _result.setStartedAt(_tmpStartedAt);
        final long _tmpEndedAt;
        _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        _result.setEndedAt(_tmpEndedAt);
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
  public List<LookMaterial> getActive() {
    final String _sql = "select * from look_material where status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "uiColor");
      final int _cursorIndexOfDownloadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMode");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "materialMd5");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
      final List<LookMaterial> _result = new ArrayList<LookMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LookMaterial _item;
        _item = new LookMaterial();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOnlineId;
        _tmpOnlineId = _cursor.getInt(_cursorIndexOfOnlineId);
        _item.setOnlineId(_tmpOnlineId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpIsInside;
        _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
        _item.setIsInside(_tmpIsInside);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final long _tmpPackageSize;
        _tmpPackageSize = _cursor.getLong(_cursorIndexOfPackageSize);
        _item.setPackageSize(_tmpPackageSize);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpUiColor;
        if (_cursor.isNull(_cursorIndexOfUiColor)) {
          _tmpUiColor = null;
        } else {
          _tmpUiColor = _cursor.getString(_cursorIndexOfUiColor);
        }
        _item.setUiColor(_tmpUiColor);
        final int _tmpDownloadMode;
        _tmpDownloadMode = _cursor.getInt(_cursorIndexOfDownloadMode);
        _item.setDownloadMode(_tmpDownloadMode);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _item.setMaterialMd5(_tmpMaterialMd5);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        _item.setIsAvailable(_tmpIsAvailable);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _item.setIsDownloaded(_tmpIsDownloaded);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _item.setIsNew(_tmpIsNew);
        final long _tmpStartedAt;
        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
        _item.setStartedAt(_tmpStartedAt);
        final long _tmpEndedAt;
        _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        _item.setEndedAt(_tmpEndedAt);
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
