package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elrovio.camera.montage.MontageMaterial;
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
public final class MontageDaoImpl implements MontageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MontageMaterial> __insertionAdapterOfMontageMaterial;

  private final EntityDeletionOrUpdateAdapter<MontageMaterial> __deletionAdapterOfMontageMaterial;

  private final EntityDeletionOrUpdateAdapter<MontageMaterial> __updateAdapterOfMontageMaterial;

  public MontageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMontageMaterial = new EntityInsertionAdapter<MontageMaterial>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MONTAGE_MATERIAL_ENTITY` (`id`,`material_id`,`category_id`,`material_name`,`icon_url`,`file_url`,`md5`,`material_type`,`material_sort`,`material_download_type`,`status`,`material_is_available`,`material_gender`,`material_is_new_girl`,`material_is_new_man`,`material_is_paid`,`material_goods_id`,`material_sample_url`,`material_limit_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageMaterial value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMaterialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterialId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getMaterialName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaterialName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5());
        }
        stmt.bindLong(8, value.getMaterialType());
        stmt.bindLong(9, value.getMaterialSort());
        stmt.bindLong(10, value.getMaterialDownloadType());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getMaterialIsAvailable());
        stmt.bindLong(13, value.getMaterialGender());
        stmt.bindLong(14, value.getMaterialIsNewGirl());
        stmt.bindLong(15, value.getMaterialIsNewMan());
        stmt.bindLong(16, value.getMaterialIsPaid());
        if (value.getMaterialGoodsId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaterialGoodsId());
        }
        if (value.getMaterialSampleUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMaterialSampleUrl());
        }
        if (value.getMaterialLimitVersion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMaterialLimitVersion());
        }
      }
    };
    this.__deletionAdapterOfMontageMaterial = new EntityDeletionOrUpdateAdapter<MontageMaterial>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MONTAGE_MATERIAL_ENTITY` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageMaterial value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMontageMaterial = new EntityDeletionOrUpdateAdapter<MontageMaterial>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MONTAGE_MATERIAL_ENTITY` SET `id` = ?,`material_id` = ?,`category_id` = ?,`material_name` = ?,`icon_url` = ?,`file_url` = ?,`md5` = ?,`material_type` = ?,`material_sort` = ?,`material_download_type` = ?,`status` = ?,`material_is_available` = ?,`material_gender` = ?,`material_is_new_girl` = ?,`material_is_new_man` = ?,`material_is_paid` = ?,`material_goods_id` = ?,`material_sample_url` = ?,`material_limit_version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageMaterial value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMaterialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterialId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getMaterialName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaterialName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5());
        }
        stmt.bindLong(8, value.getMaterialType());
        stmt.bindLong(9, value.getMaterialSort());
        stmt.bindLong(10, value.getMaterialDownloadType());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getMaterialIsAvailable());
        stmt.bindLong(13, value.getMaterialGender());
        stmt.bindLong(14, value.getMaterialIsNewGirl());
        stmt.bindLong(15, value.getMaterialIsNewMan());
        stmt.bindLong(16, value.getMaterialIsPaid());
        if (value.getMaterialGoodsId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaterialGoodsId());
        }
        if (value.getMaterialSampleUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMaterialSampleUrl());
        }
        if (value.getMaterialLimitVersion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMaterialLimitVersion());
        }
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final MontageMaterial item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMontageMaterial.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<MontageMaterial> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMontageMaterial.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MontageMaterial item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMontageMaterial.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<MontageMaterial> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMontageMaterial.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MontageMaterial item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMontageMaterial.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<MontageMaterial> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMontageMaterial.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MontageMaterial findById(final String key) {
    final String _sql = "select * from MONTAGE_MATERIAL_ENTITY where id = ?";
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
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfMaterialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sort");
      final int _cursorIndexOfMaterialDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_download_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_available");
      final int _cursorIndexOfMaterialGender = CursorUtil.getColumnIndexOrThrow(_cursor, "material_gender");
      final int _cursorIndexOfMaterialIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_girl");
      final int _cursorIndexOfMaterialIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_man");
      final int _cursorIndexOfMaterialIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_paid");
      final int _cursorIndexOfMaterialGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_goods_id");
      final int _cursorIndexOfMaterialSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sample_url");
      final int _cursorIndexOfMaterialLimitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "material_limit_version");
      final MontageMaterial _result;
      if(_cursor.moveToFirst()) {
        _result = new MontageMaterial();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpMaterialId;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterialId = null;
        } else {
          _tmpMaterialId = _cursor.getString(_cursorIndexOfMaterialId);
        }
        _result.setMaterialId(_tmpMaterialId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpMaterialName;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterialName = null;
        } else {
          _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        }
        _result.setMaterialName(_tmpMaterialName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _result.setFileUrl(_tmpFileUrl);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        final int _tmpMaterialType;
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        _result.setMaterialType(_tmpMaterialType);
        final int _tmpMaterialSort;
        _tmpMaterialSort = _cursor.getInt(_cursorIndexOfMaterialSort);
        _result.setMaterialSort(_tmpMaterialSort);
        final int _tmpMaterialDownloadType;
        _tmpMaterialDownloadType = _cursor.getInt(_cursorIndexOfMaterialDownloadType);
        _result.setMaterialDownloadType(_tmpMaterialDownloadType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpMaterialIsAvailable;
        _tmpMaterialIsAvailable = _cursor.getInt(_cursorIndexOfMaterialIsAvailable);
        _result.setMaterialIsAvailable(_tmpMaterialIsAvailable);
        final int _tmpMaterialGender;
        _tmpMaterialGender = _cursor.getInt(_cursorIndexOfMaterialGender);
        _result.setMaterialGender(_tmpMaterialGender);
        final int _tmpMaterialIsNewGirl;
        _tmpMaterialIsNewGirl = _cursor.getInt(_cursorIndexOfMaterialIsNewGirl);
        _result.setMaterialIsNewGirl(_tmpMaterialIsNewGirl);
        final int _tmpMaterialIsNewMan;
        _tmpMaterialIsNewMan = _cursor.getInt(_cursorIndexOfMaterialIsNewMan);
        _result.setMaterialIsNewMan(_tmpMaterialIsNewMan);
        final int _tmpMaterialIsPaid;
        _tmpMaterialIsPaid = _cursor.getInt(_cursorIndexOfMaterialIsPaid);
        _result.setMaterialIsPaid(_tmpMaterialIsPaid);
        final String _tmpMaterialGoodsId;
        if (_cursor.isNull(_cursorIndexOfMaterialGoodsId)) {
          _tmpMaterialGoodsId = null;
        } else {
          _tmpMaterialGoodsId = _cursor.getString(_cursorIndexOfMaterialGoodsId);
        }
        _result.setMaterialGoodsId(_tmpMaterialGoodsId);
        final String _tmpMaterialSampleUrl;
        if (_cursor.isNull(_cursorIndexOfMaterialSampleUrl)) {
          _tmpMaterialSampleUrl = null;
        } else {
          _tmpMaterialSampleUrl = _cursor.getString(_cursorIndexOfMaterialSampleUrl);
        }
        _result.setMaterialSampleUrl(_tmpMaterialSampleUrl);
        final String _tmpMaterialLimitVersion;
        if (_cursor.isNull(_cursorIndexOfMaterialLimitVersion)) {
          _tmpMaterialLimitVersion = null;
        } else {
          _tmpMaterialLimitVersion = _cursor.getString(_cursorIndexOfMaterialLimitVersion);
        }
        _result.setMaterialLimitVersion(_tmpMaterialLimitVersion);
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
    final String _sql = "select id from MONTAGE_MATERIAL_ENTITY";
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
  public List<MontageMaterial> findByCategory(final String categoryId) {
    final String _sql = "select * from MONTAGE_MATERIAL_ENTITY where category_id = ? order by material_sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfMaterialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sort");
      final int _cursorIndexOfMaterialDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_download_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_available");
      final int _cursorIndexOfMaterialGender = CursorUtil.getColumnIndexOrThrow(_cursor, "material_gender");
      final int _cursorIndexOfMaterialIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_girl");
      final int _cursorIndexOfMaterialIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_man");
      final int _cursorIndexOfMaterialIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_paid");
      final int _cursorIndexOfMaterialGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_goods_id");
      final int _cursorIndexOfMaterialSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sample_url");
      final int _cursorIndexOfMaterialLimitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "material_limit_version");
      final List<MontageMaterial> _result = new ArrayList<MontageMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MontageMaterial _item;
        _item = new MontageMaterial();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMaterialId;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterialId = null;
        } else {
          _tmpMaterialId = _cursor.getString(_cursorIndexOfMaterialId);
        }
        _item.setMaterialId(_tmpMaterialId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpMaterialName;
        if (_cursor.isNull(_cursorIndexOfMaterialName)) {
          _tmpMaterialName = null;
        } else {
          _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        }
        _item.setMaterialName(_tmpMaterialName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final int _tmpMaterialType;
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        _item.setMaterialType(_tmpMaterialType);
        final int _tmpMaterialSort;
        _tmpMaterialSort = _cursor.getInt(_cursorIndexOfMaterialSort);
        _item.setMaterialSort(_tmpMaterialSort);
        final int _tmpMaterialDownloadType;
        _tmpMaterialDownloadType = _cursor.getInt(_cursorIndexOfMaterialDownloadType);
        _item.setMaterialDownloadType(_tmpMaterialDownloadType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpMaterialIsAvailable;
        _tmpMaterialIsAvailable = _cursor.getInt(_cursorIndexOfMaterialIsAvailable);
        _item.setMaterialIsAvailable(_tmpMaterialIsAvailable);
        final int _tmpMaterialGender;
        _tmpMaterialGender = _cursor.getInt(_cursorIndexOfMaterialGender);
        _item.setMaterialGender(_tmpMaterialGender);
        final int _tmpMaterialIsNewGirl;
        _tmpMaterialIsNewGirl = _cursor.getInt(_cursorIndexOfMaterialIsNewGirl);
        _item.setMaterialIsNewGirl(_tmpMaterialIsNewGirl);
        final int _tmpMaterialIsNewMan;
        _tmpMaterialIsNewMan = _cursor.getInt(_cursorIndexOfMaterialIsNewMan);
        _item.setMaterialIsNewMan(_tmpMaterialIsNewMan);
        final int _tmpMaterialIsPaid;
        _tmpMaterialIsPaid = _cursor.getInt(_cursorIndexOfMaterialIsPaid);
        _item.setMaterialIsPaid(_tmpMaterialIsPaid);
        final String _tmpMaterialGoodsId;
        if (_cursor.isNull(_cursorIndexOfMaterialGoodsId)) {
          _tmpMaterialGoodsId = null;
        } else {
          _tmpMaterialGoodsId = _cursor.getString(_cursorIndexOfMaterialGoodsId);
        }
        _item.setMaterialGoodsId(_tmpMaterialGoodsId);
        final String _tmpMaterialSampleUrl;
        if (_cursor.isNull(_cursorIndexOfMaterialSampleUrl)) {
          _tmpMaterialSampleUrl = null;
        } else {
          _tmpMaterialSampleUrl = _cursor.getString(_cursorIndexOfMaterialSampleUrl);
        }
        _item.setMaterialSampleUrl(_tmpMaterialSampleUrl);
        final String _tmpMaterialLimitVersion;
        if (_cursor.isNull(_cursorIndexOfMaterialLimitVersion)) {
          _tmpMaterialLimitVersion = null;
        } else {
          _tmpMaterialLimitVersion = _cursor.getString(_cursorIndexOfMaterialLimitVersion);
        }
        _item.setMaterialLimitVersion(_tmpMaterialLimitVersion);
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
