package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.elrovio.beautymain.data.MosaicEntity;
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
public final class MakeupDaoImpl implements MosaicLocalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MosaicEntity> __insertionAdapterOfMosaicEntity;

  private final EntityDeletionOrUpdateAdapter<MosaicEntity> __deletionAdapterOfMosaicEntity;

  private final EntityDeletionOrUpdateAdapter<MosaicEntity> __updateAdapterOfMosaicEntity;

  public MakeupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMosaicEntity = new EntityInsertionAdapter<MosaicEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MOSAIC_LOCAL_ENTITY` (`mosaic_id`,`goods_id`,`is_paid`,`status`,`sort`,`file`,`mosaic_thumbnail`,`download_type`,`mosaic_name`,`is_available`,`material_md5`,`paid_icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MosaicEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindLong(3, value.getPayType());
        stmt.bindLong(4, value.getVisible());
        stmt.bindLong(5, value.getSort());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbUrl());
        }
        stmt.bindLong(8, value.getDownloadType());
        if (value.getMosaicName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMosaicName());
        }
        stmt.bindLong(10, value.getIsAvailable());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaterialMd5());
        }
        if (value.getPaidIcon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaidIcon());
        }
      }
    };
    this.__deletionAdapterOfMosaicEntity = new EntityDeletionOrUpdateAdapter<MosaicEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MOSAIC_LOCAL_ENTITY` WHERE `mosaic_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MosaicEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMosaicEntity = new EntityDeletionOrUpdateAdapter<MosaicEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MOSAIC_LOCAL_ENTITY` SET `mosaic_id` = ?,`goods_id` = ?,`is_paid` = ?,`status` = ?,`sort` = ?,`file` = ?,`mosaic_thumbnail` = ?,`download_type` = ?,`mosaic_name` = ?,`is_available` = ?,`material_md5` = ?,`paid_icon` = ? WHERE `mosaic_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MosaicEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindLong(3, value.getPayType());
        stmt.bindLong(4, value.getVisible());
        stmt.bindLong(5, value.getSort());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbUrl());
        }
        stmt.bindLong(8, value.getDownloadType());
        if (value.getMosaicName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMosaicName());
        }
        stmt.bindLong(10, value.getIsAvailable());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaterialMd5());
        }
        if (value.getPaidIcon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaidIcon());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final MosaicEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMosaicEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<MosaicEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMosaicEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MosaicEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMosaicEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<MosaicEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMosaicEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MosaicEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMosaicEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<MosaicEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMosaicEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MosaicEntity findById(final String key) {
    final String _sql = "select * from MOSAIC_LOCAL_ENTITY where mosaic_id=? ";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_thumbnail");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfMosaicName = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_name");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "material_md5");
      final int _cursorIndexOfPaidIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_icon");
      final MosaicEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MosaicEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _result.setPayType(_tmpPayType);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmpVisible);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _result.setThumbUrl(_tmpThumbUrl);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        _result.setDownloadType(_tmpDownloadType);
        final String _tmpMosaicName;
        if (_cursor.isNull(_cursorIndexOfMosaicName)) {
          _tmpMosaicName = null;
        } else {
          _tmpMosaicName = _cursor.getString(_cursorIndexOfMosaicName);
        }
        _result.setMosaicName(_tmpMosaicName);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        _result.setIsAvailable(_tmpIsAvailable);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _result.setMaterialMd5(_tmpMaterialMd5);
        final String _tmpPaidIcon;
        if (_cursor.isNull(_cursorIndexOfPaidIcon)) {
          _tmpPaidIcon = null;
        } else {
          _tmpPaidIcon = _cursor.getString(_cursorIndexOfPaidIcon);
        }
        _result.setPaidIcon(_tmpPaidIcon);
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
    final String _sql = "select mosaic_id from MOSAIC_LOCAL_ENTITY ";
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
  public List<String> findPaidGoodsIds() {
    final String _sql = "select goods_id from  MOSAIC_LOCAL_ENTITY where status=1 and is_paid=1";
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
  public List<MosaicEntity> findActiveMosaics() {
    final String _sql = "select * from  MOSAIC_LOCAL_ENTITY where status=1 order by sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_thumbnail");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfMosaicName = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_name");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "material_md5");
      final int _cursorIndexOfPaidIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_icon");
      final List<MosaicEntity> _result = new ArrayList<MosaicEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MosaicEntity _item;
        _item = new MosaicEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item.setVisible(_tmpVisible);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _item.setThumbUrl(_tmpThumbUrl);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        _item.setDownloadType(_tmpDownloadType);
        final String _tmpMosaicName;
        if (_cursor.isNull(_cursorIndexOfMosaicName)) {
          _tmpMosaicName = null;
        } else {
          _tmpMosaicName = _cursor.getString(_cursorIndexOfMosaicName);
        }
        _item.setMosaicName(_tmpMosaicName);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        _item.setIsAvailable(_tmpIsAvailable);
        final String _tmpMaterialMd5;
        if (_cursor.isNull(_cursorIndexOfMaterialMd5)) {
          _tmpMaterialMd5 = null;
        } else {
          _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        }
        _item.setMaterialMd5(_tmpMaterialMd5);
        final String _tmpPaidIcon;
        if (_cursor.isNull(_cursorIndexOfPaidIcon)) {
          _tmpPaidIcon = null;
        } else {
          _tmpPaidIcon = _cursor.getString(_cursorIndexOfPaidIcon);
        }
        _item.setPaidIcon(_tmpPaidIcon);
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
