package com.elrovio.camera.makeup;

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
public final class MakeupCameraDaoImpl implements MakeupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MakeupEntity> __insertionAdapterOfMakeupEntity;

  private final EntityDeletionOrUpdateAdapter<MakeupEntity> __deletionAdapterOfMakeupEntity;

  private final EntityDeletionOrUpdateAdapter<MakeupEntity> __updateAdapterOfMakeupEntity;

  public MakeupCameraDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMakeupEntity = new EntityInsertionAdapter<MakeupEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MAKEUP_ENTITY` (`_id`,`name`,`type`,`alpha`,`default_alpha`,`is_internal`,`version_control`,`min_version`,`max_version`,`red_end_time`,`auto_download`,`sort`,`category_id`,`icon`,`file`,`is_downloaded`,`apply_model`,`material_type`,`is_default`,`theme_color`,`suit_default_alpha`,`filter_default_alpha`,`corner_marker`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeupEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getAlpha());
        stmt.bindLong(5, value.getDefaultAlpha());
        final int _tmp;
        _tmp = value.isInternal() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getVersionControl());
        if (value.getMinVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinVersion());
        }
        if (value.getMaxVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaxVersion());
        }
        stmt.bindLong(10, value.getRedEndTime());
        stmt.bindLong(11, value.getAutoDownload());
        stmt.bindLong(12, value.getSortOrder());
        stmt.bindLong(13, value.getCategoryId());
        if (value.getIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIcon());
        }
        if (value.getFile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile());
        }
        final int _tmp_1;
        _tmp_1 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        stmt.bindLong(17, value.getApplyModel());
        stmt.bindLong(18, value.getMaterialType());
        stmt.bindLong(19, value.getIsDefault());
        if (value.getThemeColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getThemeColor());
        }
        stmt.bindLong(21, value.getSuitDefaultAlpha());
        stmt.bindLong(22, value.getFilterDefaultAlpha());
        stmt.bindLong(23, value.getCornerMarker());
        stmt.bindLong(24, value.getGender());
      }
    };
    this.__deletionAdapterOfMakeupEntity = new EntityDeletionOrUpdateAdapter<MakeupEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MAKEUP_ENTITY` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeupEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMakeupEntity = new EntityDeletionOrUpdateAdapter<MakeupEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MAKEUP_ENTITY` SET `_id` = ?,`name` = ?,`type` = ?,`alpha` = ?,`default_alpha` = ?,`is_internal` = ?,`version_control` = ?,`min_version` = ?,`max_version` = ?,`red_end_time` = ?,`auto_download` = ?,`sort` = ?,`category_id` = ?,`icon` = ?,`file` = ?,`is_downloaded` = ?,`apply_model` = ?,`material_type` = ?,`is_default` = ?,`theme_color` = ?,`suit_default_alpha` = ?,`filter_default_alpha` = ?,`corner_marker` = ?,`gender` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MakeupEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getAlpha());
        stmt.bindLong(5, value.getDefaultAlpha());
        final int _tmp;
        _tmp = value.isInternal() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getVersionControl());
        if (value.getMinVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinVersion());
        }
        if (value.getMaxVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaxVersion());
        }
        stmt.bindLong(10, value.getRedEndTime());
        stmt.bindLong(11, value.getAutoDownload());
        stmt.bindLong(12, value.getSortOrder());
        stmt.bindLong(13, value.getCategoryId());
        if (value.getIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIcon());
        }
        if (value.getFile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile());
        }
        final int _tmp_1;
        _tmp_1 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        stmt.bindLong(17, value.getApplyModel());
        stmt.bindLong(18, value.getMaterialType());
        stmt.bindLong(19, value.getIsDefault());
        if (value.getThemeColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getThemeColor());
        }
        stmt.bindLong(21, value.getSuitDefaultAlpha());
        stmt.bindLong(22, value.getFilterDefaultAlpha());
        stmt.bindLong(23, value.getCornerMarker());
        stmt.bindLong(24, value.getGender());
        stmt.bindLong(25, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<MakeupEntity> makeupEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMakeupEntity.insert(makeupEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<MakeupEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMakeupEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntity(final MakeupEntity makeupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMakeupEntity.insert(makeupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveEntity(final MakeupEntity makeupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMakeupEntity.insert(makeupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MakeupEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMakeupEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<MakeupEntity> makeupEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMakeupEntity.handleMultiple(makeupEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<MakeupEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMakeupEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final MakeupEntity makeupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMakeupEntity.handle(makeupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MakeupEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMakeupEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<MakeupEntity> makeupEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMakeupEntity.handleMultiple(makeupEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<MakeupEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMakeupEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final MakeupEntity makeupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMakeupEntity.handle(makeupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void modifyEntity(final MakeupEntity makeupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMakeupEntity.handle(makeupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MakeupEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMakeupEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MakeupEntity> loadAll() {
    final String _sql = "select * from MAKEUP_ENTITY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "default_alpha");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_internal");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_control");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "max_version");
      final int _cursorIndexOfRedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "red_end_time");
      final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_download");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_model");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
      final int _cursorIndexOfSuitDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "suit_default_alpha");
      final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_default_alpha");
      final int _cursorIndexOfCornerMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_marker");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final List<MakeupEntity> _result = new ArrayList<MakeupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MakeupEntity _item;
        _item = new MakeupEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpAlpha;
        _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        _item.setAlpha(_tmpAlpha);
        final int _tmpDefaultAlpha;
        _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
        _item.setDefaultAlpha(_tmpDefaultAlpha);
        final boolean _tmpInternal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInternal);
        _tmpInternal = _tmp != 0;
        _item.setInternal(_tmpInternal);
        final int _tmpVersionControl;
        _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
        _item.setVersionControl(_tmpVersionControl);
        final String _tmpMinVersion;
        if (_cursor.isNull(_cursorIndexOfMinVersion)) {
          _tmpMinVersion = null;
        } else {
          _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
        }
        _item.setMinVersion(_tmpMinVersion);
        final String _tmpMaxVersion;
        if (_cursor.isNull(_cursorIndexOfMaxVersion)) {
          _tmpMaxVersion = null;
        } else {
          _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
        }
        _item.setMaxVersion(_tmpMaxVersion);
        final long _tmpRedEndTime;
        _tmpRedEndTime = _cursor.getLong(_cursorIndexOfRedEndTime);
        _item.setRedEndTime(_tmpRedEndTime);
        final int _tmpAutoDownload;
        _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
        _item.setAutoDownload(_tmpAutoDownload);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _item.setFile(_tmpFile);
        final boolean _tmpDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_1 != 0;
        _item.setDownloaded(_tmpDownloaded);
        final int _tmpApplyModel;
        _tmpApplyModel = _cursor.getInt(_cursorIndexOfApplyModel);
        _item.setApplyModel(_tmpApplyModel);
        final int _tmpMaterialType;
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        _item.setMaterialType(_tmpMaterialType);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setDefault(_tmpIsDefault);
        final String _tmpThemeColor;
        if (_cursor.isNull(_cursorIndexOfThemeColor)) {
          _tmpThemeColor = null;
        } else {
          _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
        }
        _item.setThemeColor(_tmpThemeColor);
        final int _tmpSuitDefaultAlpha;
        _tmpSuitDefaultAlpha = _cursor.getInt(_cursorIndexOfSuitDefaultAlpha);
        _item.setSuitDefaultAlpha(_tmpSuitDefaultAlpha);
        final int _tmpFilterDefaultAlpha;
        _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
        _item.setFilterDefaultAlpha(_tmpFilterDefaultAlpha);
        final int _tmpCornerMarker;
        _tmpCornerMarker = _cursor.getInt(_cursorIndexOfCornerMarker);
        _item.setCornerMarker(_tmpCornerMarker);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MakeupEntity findById(final Integer key) {
    final String _sql = "select * from MAKEUP_ENTITY where _id=?";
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "default_alpha");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_internal");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_control");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "max_version");
      final int _cursorIndexOfRedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "red_end_time");
      final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_download");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_model");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
      final int _cursorIndexOfSuitDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "suit_default_alpha");
      final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_default_alpha");
      final int _cursorIndexOfCornerMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_marker");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final MakeupEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MakeupEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpAlpha;
        _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        _result.setAlpha(_tmpAlpha);
        final int _tmpDefaultAlpha;
        _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
        _result.setDefaultAlpha(_tmpDefaultAlpha);
        final boolean _tmpInternal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInternal);
        _tmpInternal = _tmp != 0;
        _result.setInternal(_tmpInternal);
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
        final long _tmpRedEndTime;
        _tmpRedEndTime = _cursor.getLong(_cursorIndexOfRedEndTime);
        _result.setRedEndTime(_tmpRedEndTime);
        final int _tmpAutoDownload;
        _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
        _result.setAutoDownload(_tmpAutoDownload);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _result.setFile(_tmpFile);
        final boolean _tmpDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_1 != 0;
        _result.setDownloaded(_tmpDownloaded);
        final int _tmpApplyModel;
        _tmpApplyModel = _cursor.getInt(_cursorIndexOfApplyModel);
        _result.setApplyModel(_tmpApplyModel);
        final int _tmpMaterialType;
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        _result.setMaterialType(_tmpMaterialType);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setDefault(_tmpIsDefault);
        final String _tmpThemeColor;
        if (_cursor.isNull(_cursorIndexOfThemeColor)) {
          _tmpThemeColor = null;
        } else {
          _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
        }
        _result.setThemeColor(_tmpThemeColor);
        final int _tmpSuitDefaultAlpha;
        _tmpSuitDefaultAlpha = _cursor.getInt(_cursorIndexOfSuitDefaultAlpha);
        _result.setSuitDefaultAlpha(_tmpSuitDefaultAlpha);
        final int _tmpFilterDefaultAlpha;
        _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
        _result.setFilterDefaultAlpha(_tmpFilterDefaultAlpha);
        final int _tmpCornerMarker;
        _tmpCornerMarker = _cursor.getInt(_cursorIndexOfCornerMarker);
        _result.setCornerMarker(_tmpCornerMarker);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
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
    final String _sql = "select _id from MAKEUP_ENTITY";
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
