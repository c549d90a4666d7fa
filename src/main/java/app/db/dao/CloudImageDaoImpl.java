package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.ArMaterial;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Iterable;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class CloudImageDaoImpl implements ArMaterialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArMaterial> __insertionAdapterOfArMaterial;

  private final EntityDeletionOrUpdateAdapter<ArMaterial> __deletionAdapterOfArMaterial;

  private final EntityDeletionOrUpdateAdapter<ArMaterial> __updateAdapterOfArMaterial;

  public CloudImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArMaterial = new EntityInsertionAdapter<ArMaterial>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AR_MATERIAL` (`_id`,`NUMBER`,`SORT`,`VERSION_CONTROL`,`MIN_VERSION`,`MAX_VERSION`,`FILE_URL`,`FILE_SIZE`,`THUMBNAIL`,`PREVIEW_URL`,`IS_HOT`,`HOT_SORT`,`HOT_END_TIME`,`INTERACTIVE`,`AUTO_DOWNLOAD`,`IS_NEW`,`NEW_SORT`,`RED_TIME`,`NEW_END_TIME`,`END_TIME`,`WEIGHT`,`AFTER_WEIGHT`,`TITLE`,`BGM_FLAG`,`DBG_ENABLE`,`DBG_URL`,`DBG_NUMBER`,`IS_3D`,`FEATURED_SORT`,`IS_FEATURED`,`IS_COLLECTED`,`IS_DOWNLOAD`,`IS_DOWNLOADING`,`DOWNLOAD_TIME`,`IS_HIDE_RED`,`GROUP_NUMBER`,`IS_BG_DOWNLOAD`,`IS_BG_DOWNLOADING`,`IS_3D_DOWNLOAD`,`IS_3D_DOWNLOADING`,`END_USE_TIME`,`IS_DYE_HAIR`,`IS_DYE_HAIR_DOWNLOAD`,`IS_DYE_HAIR_DOWNLOADING`,`COLLECTION_TIME`,`IS_HUMAN_POSTURE`,`IS_HUMAN_DOWNLOAD`,`IS_HUMAN_DOWNLOADING`,`AR_ONLINE_TEXT`,`IS_SWITCHING`,`IS_PHYSICAL`,`IS_TOUCH`,`REGION_HOT_SORT`,`IS_ANIMAL_DOWNLOAD`,`IS_PET`,`REDIRECT_TO`,`ENABLE_TEXT`,`IS_AFTER_SHARE`,`IS_SHARE_LOCK`,`IS_SKELETAL`,`IS_SKELETON_DOWNLOAD`,`IS_FACE_3D_V2`,`IS_NECK_LOCK_POINT`,`IS_NECK_LOCK_DOWNLOAD`,`IS_FACE_3D_V2_DOWNLOAD`,`AR_CORE_TYPE`,`HASH_TAG`,`MAKE_LEVEL`,`BEAUTY_LEVEL`,`AR_HELP_TITLE`,`AR_HELP_RULE`,`AR_HELP_URL`,`AR_HELP_IS_DOWNLOAD`,`AR_HELP_TIP_TYPE`,`IP_COLOR_CODE`,`LOCATIONS`,`IS_HAND_POSE`,`IS_NEED_WATER_MARK`,`IP_STROE_ID`,`LOCK_CAMERA`,`AR_CORE_ICON`,`ALLOW_MODELS`,`LIMIT_SPECIFIC_MODELS`,`SHOW_AR_CORE_ICON`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterial value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getVersionControl());
        if (value.getMinVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMinVersion());
        }
        if (value.getMaxVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaxVersion());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileUrl());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileSize());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreviewUrl());
        }
        stmt.bindLong(11, value.getIsHot());
        stmt.bindLong(12, value.getHotSort());
        stmt.bindLong(13, value.getHotEndTime());
        stmt.bindLong(14, value.getInteractive());
        stmt.bindLong(15, value.getAutoDownload());
        stmt.bindLong(16, value.getIsNew());
        stmt.bindLong(17, value.getNewSort());
        stmt.bindLong(18, value.getRedTime());
        stmt.bindLong(19, value.getNewEndTime());
        stmt.bindLong(20, value.getEndTime());
        stmt.bindLong(21, value.getWeight());
        stmt.bindLong(22, value.getAfterWeight());
        if (value.getTitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTitle());
        }
        stmt.bindLong(24, value.getBgmFlag());
        stmt.bindLong(25, value.getDbgEnable());
        if (value.getDbgUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDbgUrl());
        }
        if (value.getDbgNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDbgNumber());
        }
        stmt.bindLong(28, value.getIs3D());
        stmt.bindLong(29, value.getFeaturedSort());
        stmt.bindLong(30, value.getIsFeatured());
        stmt.bindLong(31, value.getIsCollected());
        stmt.bindLong(32, value.getIsDownload());
        stmt.bindLong(33, value.getIsDownloading());
        stmt.bindLong(34, value.getDownloadTime());
        stmt.bindLong(35, value.getIsHideRed());
        stmt.bindLong(36, value.getGroupNumber());
        stmt.bindLong(37, value.getIsBgDownload());
        stmt.bindLong(38, value.getIsBgDownloading());
        stmt.bindLong(39, value.getIs3DDownload());
        stmt.bindLong(40, value.getIs3DDownloading());
        stmt.bindLong(41, value.getEndUseTime());
        stmt.bindLong(42, value.getIsDyeHair());
        stmt.bindLong(43, value.getIsDyeHairDownload());
        stmt.bindLong(44, value.getIsDyeHairDownloading());
        stmt.bindLong(45, value.getCollectionTime());
        stmt.bindLong(46, value.getIsHumanPosture());
        stmt.bindLong(47, value.getIsHumanDownload());
        stmt.bindLong(48, value.getIsHumanDownloading());
        if (value.getArOnlineText() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getArOnlineText());
        }
        stmt.bindLong(50, value.getIsSwitching());
        stmt.bindLong(51, value.getIsPhysical());
        stmt.bindLong(52, value.getIsTouch());
        stmt.bindLong(53, value.getRegionHotSort());
        stmt.bindLong(54, value.getIsAnimalDownload());
        stmt.bindLong(55, value.getIsPet());
        if (value.getRedirectTo() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getRedirectTo());
        }
        stmt.bindLong(57, value.getEnableText());
        stmt.bindLong(58, value.getIsAfterShare());
        stmt.bindLong(59, value.getIsShareLock());
        stmt.bindLong(60, value.getIsSkeletal());
        stmt.bindLong(61, value.getIsSkeletonDownload());
        stmt.bindLong(62, value.getIsFace3DV2());
        stmt.bindLong(63, value.getIsNeckLockPoint());
        stmt.bindLong(64, value.getIsNeckLockDownload());
        stmt.bindLong(65, value.getIsFace3DV2Download());
        stmt.bindLong(66, value.getArCoreType());
        if (value.getHashTag() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getHashTag());
        }
        stmt.bindLong(68, value.getMakeLevel());
        stmt.bindLong(69, value.getBeautyLevel());
        if (value.getArHelpTitle() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getArHelpTitle());
        }
        stmt.bindLong(71, value.getArHelpRule());
        if (value.getArHelpUrl() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getArHelpUrl());
        }
        stmt.bindLong(73, value.getArHelpIsDownload());
        stmt.bindLong(74, value.getArHelpTipType());
        if (value.getIpColorCode() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getIpColorCode());
        }
        stmt.bindLong(76, value.getLocations());
        stmt.bindLong(77, value.getIsHandPose());
        stmt.bindLong(78, value.getIsNeedWaterMark());
        stmt.bindLong(79, value.getIpStroeId());
        stmt.bindLong(80, value.getLockCamera());
        if (value.getArCoreIcon() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getArCoreIcon());
        }
        stmt.bindLong(82, value.getAllowModels());
        if (value.getLimitSpecificModels() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getLimitSpecificModels());
        }
        stmt.bindLong(84, value.getShowArCoreIcon());
      }
    };
    this.__deletionAdapterOfArMaterial = new EntityDeletionOrUpdateAdapter<ArMaterial>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AR_MATERIAL` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterial value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfArMaterial = new EntityDeletionOrUpdateAdapter<ArMaterial>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AR_MATERIAL` SET `_id` = ?,`NUMBER` = ?,`SORT` = ?,`VERSION_CONTROL` = ?,`MIN_VERSION` = ?,`MAX_VERSION` = ?,`FILE_URL` = ?,`FILE_SIZE` = ?,`THUMBNAIL` = ?,`PREVIEW_URL` = ?,`IS_HOT` = ?,`HOT_SORT` = ?,`HOT_END_TIME` = ?,`INTERACTIVE` = ?,`AUTO_DOWNLOAD` = ?,`IS_NEW` = ?,`NEW_SORT` = ?,`RED_TIME` = ?,`NEW_END_TIME` = ?,`END_TIME` = ?,`WEIGHT` = ?,`AFTER_WEIGHT` = ?,`TITLE` = ?,`BGM_FLAG` = ?,`DBG_ENABLE` = ?,`DBG_URL` = ?,`DBG_NUMBER` = ?,`IS_3D` = ?,`FEATURED_SORT` = ?,`IS_FEATURED` = ?,`IS_COLLECTED` = ?,`IS_DOWNLOAD` = ?,`IS_DOWNLOADING` = ?,`DOWNLOAD_TIME` = ?,`IS_HIDE_RED` = ?,`GROUP_NUMBER` = ?,`IS_BG_DOWNLOAD` = ?,`IS_BG_DOWNLOADING` = ?,`IS_3D_DOWNLOAD` = ?,`IS_3D_DOWNLOADING` = ?,`END_USE_TIME` = ?,`IS_DYE_HAIR` = ?,`IS_DYE_HAIR_DOWNLOAD` = ?,`IS_DYE_HAIR_DOWNLOADING` = ?,`COLLECTION_TIME` = ?,`IS_HUMAN_POSTURE` = ?,`IS_HUMAN_DOWNLOAD` = ?,`IS_HUMAN_DOWNLOADING` = ?,`AR_ONLINE_TEXT` = ?,`IS_SWITCHING` = ?,`IS_PHYSICAL` = ?,`IS_TOUCH` = ?,`REGION_HOT_SORT` = ?,`IS_ANIMAL_DOWNLOAD` = ?,`IS_PET` = ?,`REDIRECT_TO` = ?,`ENABLE_TEXT` = ?,`IS_AFTER_SHARE` = ?,`IS_SHARE_LOCK` = ?,`IS_SKELETAL` = ?,`IS_SKELETON_DOWNLOAD` = ?,`IS_FACE_3D_V2` = ?,`IS_NECK_LOCK_POINT` = ?,`IS_NECK_LOCK_DOWNLOAD` = ?,`IS_FACE_3D_V2_DOWNLOAD` = ?,`AR_CORE_TYPE` = ?,`HASH_TAG` = ?,`MAKE_LEVEL` = ?,`BEAUTY_LEVEL` = ?,`AR_HELP_TITLE` = ?,`AR_HELP_RULE` = ?,`AR_HELP_URL` = ?,`AR_HELP_IS_DOWNLOAD` = ?,`AR_HELP_TIP_TYPE` = ?,`IP_COLOR_CODE` = ?,`LOCATIONS` = ?,`IS_HAND_POSE` = ?,`IS_NEED_WATER_MARK` = ?,`IP_STROE_ID` = ?,`LOCK_CAMERA` = ?,`AR_CORE_ICON` = ?,`ALLOW_MODELS` = ?,`LIMIT_SPECIFIC_MODELS` = ?,`SHOW_AR_CORE_ICON` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterial value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getVersionControl());
        if (value.getMinVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMinVersion());
        }
        if (value.getMaxVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaxVersion());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileUrl());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileSize());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreviewUrl());
        }
        stmt.bindLong(11, value.getIsHot());
        stmt.bindLong(12, value.getHotSort());
        stmt.bindLong(13, value.getHotEndTime());
        stmt.bindLong(14, value.getInteractive());
        stmt.bindLong(15, value.getAutoDownload());
        stmt.bindLong(16, value.getIsNew());
        stmt.bindLong(17, value.getNewSort());
        stmt.bindLong(18, value.getRedTime());
        stmt.bindLong(19, value.getNewEndTime());
        stmt.bindLong(20, value.getEndTime());
        stmt.bindLong(21, value.getWeight());
        stmt.bindLong(22, value.getAfterWeight());
        if (value.getTitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTitle());
        }
        stmt.bindLong(24, value.getBgmFlag());
        stmt.bindLong(25, value.getDbgEnable());
        if (value.getDbgUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDbgUrl());
        }
        if (value.getDbgNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDbgNumber());
        }
        stmt.bindLong(28, value.getIs3D());
        stmt.bindLong(29, value.getFeaturedSort());
        stmt.bindLong(30, value.getIsFeatured());
        stmt.bindLong(31, value.getIsCollected());
        stmt.bindLong(32, value.getIsDownload());
        stmt.bindLong(33, value.getIsDownloading());
        stmt.bindLong(34, value.getDownloadTime());
        stmt.bindLong(35, value.getIsHideRed());
        stmt.bindLong(36, value.getGroupNumber());
        stmt.bindLong(37, value.getIsBgDownload());
        stmt.bindLong(38, value.getIsBgDownloading());
        stmt.bindLong(39, value.getIs3DDownload());
        stmt.bindLong(40, value.getIs3DDownloading());
        stmt.bindLong(41, value.getEndUseTime());
        stmt.bindLong(42, value.getIsDyeHair());
        stmt.bindLong(43, value.getIsDyeHairDownload());
        stmt.bindLong(44, value.getIsDyeHairDownloading());
        stmt.bindLong(45, value.getCollectionTime());
        stmt.bindLong(46, value.getIsHumanPosture());
        stmt.bindLong(47, value.getIsHumanDownload());
        stmt.bindLong(48, value.getIsHumanDownloading());
        if (value.getArOnlineText() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getArOnlineText());
        }
        stmt.bindLong(50, value.getIsSwitching());
        stmt.bindLong(51, value.getIsPhysical());
        stmt.bindLong(52, value.getIsTouch());
        stmt.bindLong(53, value.getRegionHotSort());
        stmt.bindLong(54, value.getIsAnimalDownload());
        stmt.bindLong(55, value.getIsPet());
        if (value.getRedirectTo() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getRedirectTo());
        }
        stmt.bindLong(57, value.getEnableText());
        stmt.bindLong(58, value.getIsAfterShare());
        stmt.bindLong(59, value.getIsShareLock());
        stmt.bindLong(60, value.getIsSkeletal());
        stmt.bindLong(61, value.getIsSkeletonDownload());
        stmt.bindLong(62, value.getIsFace3DV2());
        stmt.bindLong(63, value.getIsNeckLockPoint());
        stmt.bindLong(64, value.getIsNeckLockDownload());
        stmt.bindLong(65, value.getIsFace3DV2Download());
        stmt.bindLong(66, value.getArCoreType());
        if (value.getHashTag() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getHashTag());
        }
        stmt.bindLong(68, value.getMakeLevel());
        stmt.bindLong(69, value.getBeautyLevel());
        if (value.getArHelpTitle() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getArHelpTitle());
        }
        stmt.bindLong(71, value.getArHelpRule());
        if (value.getArHelpUrl() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getArHelpUrl());
        }
        stmt.bindLong(73, value.getArHelpIsDownload());
        stmt.bindLong(74, value.getArHelpTipType());
        if (value.getIpColorCode() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getIpColorCode());
        }
        stmt.bindLong(76, value.getLocations());
        stmt.bindLong(77, value.getIsHandPose());
        stmt.bindLong(78, value.getIsNeedWaterMark());
        stmt.bindLong(79, value.getIpStroeId());
        stmt.bindLong(80, value.getLockCamera());
        if (value.getArCoreIcon() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getArCoreIcon());
        }
        stmt.bindLong(82, value.getAllowModels());
        if (value.getLimitSpecificModels() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getLimitSpecificModels());
        }
        stmt.bindLong(84, value.getShowArCoreIcon());
        if (value.getId() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindLong(85, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ArMaterial arMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArMaterial.insert(arMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<ArMaterial> arMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArMaterial.insert(arMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ArMaterial arMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArMaterial.handle(arMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<ArMaterial> arMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArMaterial.handleMultiple(arMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ArMaterial arMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArMaterial.handle(arMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<ArMaterial> arMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArMaterial.handleMultiple(arMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArMaterial findById(final Integer key) {
    final String _sql = "select * from AR_MATERIAL where NUMBER = ?";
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
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_SIZE");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_URL");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HOT");
      final int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_SORT");
      final int _cursorIndexOfHotEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_END_TIME");
      final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERACTIVE");
      final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_DOWNLOAD");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW");
      final int _cursorIndexOfNewSort = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_SORT");
      final int _cursorIndexOfRedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RED_TIME");
      final int _cursorIndexOfNewEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_END_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHT");
      final int _cursorIndexOfAfterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AFTER_WEIGHT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfBgmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BGM_FLAG");
      final int _cursorIndexOfDbgEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_ENABLE");
      final int _cursorIndexOfDbgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_URL");
      final int _cursorIndexOfDbgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_NUMBER");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
      final int _cursorIndexOfFeaturedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURED_SORT");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_COLLECTED");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
      final int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOADING");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
      final int _cursorIndexOfIsHideRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HIDE_RED");
      final int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
      final int _cursorIndexOfIsBgDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOAD");
      final int _cursorIndexOfIsBgDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOADING");
      final int _cursorIndexOfIs3DDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOAD");
      final int _cursorIndexOfIs3DDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADING");
      final int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_USE_TIME");
      final int _cursorIndexOfIsDyeHair = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR");
      final int _cursorIndexOfIsDyeHairDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOAD");
      final int _cursorIndexOfIsDyeHairDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOADING");
      final int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION_TIME");
      final int _cursorIndexOfIsHumanPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_POSTURE");
      final int _cursorIndexOfIsHumanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOAD");
      final int _cursorIndexOfIsHumanDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOADING");
      final int _cursorIndexOfArOnlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_ONLINE_TEXT");
      final int _cursorIndexOfIsSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SWITCHING");
      final int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PHYSICAL");
      final int _cursorIndexOfIsTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TOUCH");
      final int _cursorIndexOfRegionHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "REGION_HOT_SORT");
      final int _cursorIndexOfIsAnimalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ANIMAL_DOWNLOAD");
      final int _cursorIndexOfIsPet = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PET");
      final int _cursorIndexOfRedirectTo = CursorUtil.getColumnIndexOrThrow(_cursor, "REDIRECT_TO");
      final int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_TEXT");
      final int _cursorIndexOfIsAfterShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AFTER_SHARE");
      final int _cursorIndexOfIsShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHARE_LOCK");
      final int _cursorIndexOfIsSkeletal = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETAL");
      final int _cursorIndexOfIsSkeletonDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETON_DOWNLOAD");
      final int _cursorIndexOfIsFace3DV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2");
      final int _cursorIndexOfIsNeckLockPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_POINT");
      final int _cursorIndexOfIsNeckLockDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_DOWNLOAD");
      final int _cursorIndexOfIsFace3DV2Download = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2_DOWNLOAD");
      final int _cursorIndexOfArCoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_TYPE");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_TAG");
      final int _cursorIndexOfMakeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "MAKE_LEVEL");
      final int _cursorIndexOfBeautyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "BEAUTY_LEVEL");
      final int _cursorIndexOfArHelpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TITLE");
      final int _cursorIndexOfArHelpRule = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_RULE");
      final int _cursorIndexOfArHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_URL");
      final int _cursorIndexOfArHelpIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_IS_DOWNLOAD");
      final int _cursorIndexOfArHelpTipType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TIP_TYPE");
      final int _cursorIndexOfIpColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_COLOR_CODE");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATIONS");
      final int _cursorIndexOfIsHandPose = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAND_POSE");
      final int _cursorIndexOfIsNeedWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEED_WATER_MARK");
      final int _cursorIndexOfIpStroeId = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_STROE_ID");
      final int _cursorIndexOfLockCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCK_CAMERA");
      final int _cursorIndexOfArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_ICON");
      final int _cursorIndexOfAllowModels = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_MODELS");
      final int _cursorIndexOfLimitSpecificModels = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_SPECIFIC_MODELS");
      final int _cursorIndexOfShowArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_AR_CORE_ICON");
      final ArMaterial _result;
      if(_cursor.moveToFirst()) {
        _result = new ArMaterial();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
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
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _result.setFileUrl(_tmpFileUrl);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _result.setFileSize(_tmpFileSize);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _result.setPreviewUrl(_tmpPreviewUrl);
        final int _tmpIsHot;
        _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
        _result.setIsHot(_tmpIsHot);
        final int _tmpHotSort;
        _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
        _result.setHotSort(_tmpHotSort);
        final long _tmpHotEndTime;
        _tmpHotEndTime = _cursor.getLong(_cursorIndexOfHotEndTime);
        _result.setHotEndTime(_tmpHotEndTime);
        final int _tmpInteractive;
        _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
        _result.setInteractive(_tmpInteractive);
        final int _tmpAutoDownload;
        _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
        _result.setAutoDownload(_tmpAutoDownload);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _result.setIsNew(_tmpIsNew);
        final int _tmpNewSort;
        _tmpNewSort = _cursor.getInt(_cursorIndexOfNewSort);
        _result.setNewSort(_tmpNewSort);
        final long _tmpRedTime;
        _tmpRedTime = _cursor.getLong(_cursorIndexOfRedTime);
        _result.setRedTime(_tmpRedTime);
        final long _tmpNewEndTime;
        _tmpNewEndTime = _cursor.getLong(_cursorIndexOfNewEndTime);
        _result.setNewEndTime(_tmpNewEndTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final int _tmpAfterWeight;
        _tmpAfterWeight = _cursor.getInt(_cursorIndexOfAfterWeight);
        _result.setAfterWeight(_tmpAfterWeight);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpBgmFlag;
        _tmpBgmFlag = _cursor.getInt(_cursorIndexOfBgmFlag);
        _result.setBgmFlag(_tmpBgmFlag);
        final int _tmpDbgEnable;
        _tmpDbgEnable = _cursor.getInt(_cursorIndexOfDbgEnable);
        _result.setDbgEnable(_tmpDbgEnable);
        final String _tmpDbgUrl;
        if (_cursor.isNull(_cursorIndexOfDbgUrl)) {
          _tmpDbgUrl = null;
        } else {
          _tmpDbgUrl = _cursor.getString(_cursorIndexOfDbgUrl);
        }
        _result.setDbgUrl(_tmpDbgUrl);
        final String _tmpDbgNumber;
        if (_cursor.isNull(_cursorIndexOfDbgNumber)) {
          _tmpDbgNumber = null;
        } else {
          _tmpDbgNumber = _cursor.getString(_cursorIndexOfDbgNumber);
        }
        _result.setDbgNumber(_tmpDbgNumber);
        final int _tmpIs3D;
        _tmpIs3D = _cursor.getInt(_cursorIndexOfIs3D);
        _result.setIs3D(_tmpIs3D);
        final int _tmpFeaturedSort;
        _tmpFeaturedSort = _cursor.getInt(_cursorIndexOfFeaturedSort);
        _result.setFeaturedSort(_tmpFeaturedSort);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _result.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        _result.setIsCollected(_tmpIsCollected);
        final int _tmpIsDownload;
        _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
        _result.setIsDownload(_tmpIsDownload);
        final int _tmpIsDownloading;
        _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading);
        _result.setIsDownloading(_tmpIsDownloading);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _result.setDownloadTime(_tmpDownloadTime);
        final int _tmpIsHideRed;
        _tmpIsHideRed = _cursor.getInt(_cursorIndexOfIsHideRed);
        _result.setIsHideRed(_tmpIsHideRed);
        final int _tmpGroupNumber;
        _tmpGroupNumber = _cursor.getInt(_cursorIndexOfGroupNumber);
        _result.setGroupNumber(_tmpGroupNumber);
        final int _tmpIsBgDownload;
        _tmpIsBgDownload = _cursor.getInt(_cursorIndexOfIsBgDownload);
        _result.setIsBgDownload(_tmpIsBgDownload);
        final int _tmpIsBgDownloading;
        _tmpIsBgDownloading = _cursor.getInt(_cursorIndexOfIsBgDownloading);
        _result.setIsBgDownloading(_tmpIsBgDownloading);
        final int _tmpIs3DDownload;
        _tmpIs3DDownload = _cursor.getInt(_cursorIndexOfIs3DDownload);
        _result.setIs3DDownload(_tmpIs3DDownload);
        final int _tmpIs3DDownloading;
        _tmpIs3DDownloading = _cursor.getInt(_cursorIndexOfIs3DDownloading);
        _result.setIs3DDownloading(_tmpIs3DDownloading);
        final long _tmpEndUseTime;
        _tmpEndUseTime = _cursor.getLong(_cursorIndexOfEndUseTime);
        _result.setEndUseTime(_tmpEndUseTime);
        final int _tmpIsDyeHair;
        _tmpIsDyeHair = _cursor.getInt(_cursorIndexOfIsDyeHair);
        _result.setIsDyeHair(_tmpIsDyeHair);
        final int _tmpIsDyeHairDownload;
        _tmpIsDyeHairDownload = _cursor.getInt(_cursorIndexOfIsDyeHairDownload);
        _result.setIsDyeHairDownload(_tmpIsDyeHairDownload);
        final int _tmpIsDyeHairDownloading;
        _tmpIsDyeHairDownloading = _cursor.getInt(_cursorIndexOfIsDyeHairDownloading);
        _result.setIsDyeHairDownloading(_tmpIsDyeHairDownloading);
        final long _tmpCollectionTime;
        _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
        _result.setCollectionTime(_tmpCollectionTime);
        final int _tmpIsHumanPosture;
        _tmpIsHumanPosture = _cursor.getInt(_cursorIndexOfIsHumanPosture);
        _result.setIsHumanPosture(_tmpIsHumanPosture);
        final int _tmpIsHumanDownload;
        _tmpIsHumanDownload = _cursor.getInt(_cursorIndexOfIsHumanDownload);
        _result.setIsHumanDownload(_tmpIsHumanDownload);
        final int _tmpIsHumanDownloading;
        _tmpIsHumanDownloading = _cursor.getInt(_cursorIndexOfIsHumanDownloading);
        _result.setIsHumanDownloading(_tmpIsHumanDownloading);
        final String _tmpArOnlineText;
        if (_cursor.isNull(_cursorIndexOfArOnlineText)) {
          _tmpArOnlineText = null;
        } else {
          _tmpArOnlineText = _cursor.getString(_cursorIndexOfArOnlineText);
        }
        _result.setArOnlineText(_tmpArOnlineText);
        final int _tmpIsSwitching;
        _tmpIsSwitching = _cursor.getInt(_cursorIndexOfIsSwitching);
        _result.setIsSwitching(_tmpIsSwitching);
        final int _tmpIsPhysical;
        _tmpIsPhysical = _cursor.getInt(_cursorIndexOfIsPhysical);
        _result.setIsPhysical(_tmpIsPhysical);
        final int _tmpIsTouch;
        _tmpIsTouch = _cursor.getInt(_cursorIndexOfIsTouch);
        _result.setIsTouch(_tmpIsTouch);
        final int _tmpRegionHotSort;
        _tmpRegionHotSort = _cursor.getInt(_cursorIndexOfRegionHotSort);
        _result.setRegionHotSort(_tmpRegionHotSort);
        final int _tmpIsAnimalDownload;
        _tmpIsAnimalDownload = _cursor.getInt(_cursorIndexOfIsAnimalDownload);
        _result.setIsAnimalDownload(_tmpIsAnimalDownload);
        final int _tmpIsPet;
        _tmpIsPet = _cursor.getInt(_cursorIndexOfIsPet);
        _result.setIsPet(_tmpIsPet);
        final String _tmpRedirectTo;
        if (_cursor.isNull(_cursorIndexOfRedirectTo)) {
          _tmpRedirectTo = null;
        } else {
          _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo);
        }
        _result.setRedirectTo(_tmpRedirectTo);
        final int _tmpEnableText;
        _tmpEnableText = _cursor.getInt(_cursorIndexOfEnableText);
        _result.setEnableText(_tmpEnableText);
        final int _tmpIsAfterShare;
        _tmpIsAfterShare = _cursor.getInt(_cursorIndexOfIsAfterShare);
        _result.setIsAfterShare(_tmpIsAfterShare);
        final int _tmpIsShareLock;
        _tmpIsShareLock = _cursor.getInt(_cursorIndexOfIsShareLock);
        _result.setIsShareLock(_tmpIsShareLock);
        final int _tmpIsSkeletal;
        _tmpIsSkeletal = _cursor.getInt(_cursorIndexOfIsSkeletal);
        _result.setIsSkeletal(_tmpIsSkeletal);
        final int _tmpIsSkeletonDownload;
        _tmpIsSkeletonDownload = _cursor.getInt(_cursorIndexOfIsSkeletonDownload);
        _result.setIsSkeletonDownload(_tmpIsSkeletonDownload);
        final int _tmpIsFace3DV2;
        _tmpIsFace3DV2 = _cursor.getInt(_cursorIndexOfIsFace3DV2);
        _result.setIsFace3DV2(_tmpIsFace3DV2);
        final int _tmpIsNeckLockPoint;
        _tmpIsNeckLockPoint = _cursor.getInt(_cursorIndexOfIsNeckLockPoint);
        _result.setIsNeckLockPoint(_tmpIsNeckLockPoint);
        final int _tmpIsNeckLockDownload;
        _tmpIsNeckLockDownload = _cursor.getInt(_cursorIndexOfIsNeckLockDownload);
        _result.setIsNeckLockDownload(_tmpIsNeckLockDownload);
        final int _tmpIsFace3DV2Download;
        _tmpIsFace3DV2Download = _cursor.getInt(_cursorIndexOfIsFace3DV2Download);
        _result.setIsFace3DV2Download(_tmpIsFace3DV2Download);
        final int _tmpArCoreType;
        _tmpArCoreType = _cursor.getInt(_cursorIndexOfArCoreType);
        _result.setArCoreType(_tmpArCoreType);
        final String _tmpHashTag;
        if (_cursor.isNull(_cursorIndexOfHashTag)) {
          _tmpHashTag = null;
        } else {
          _tmpHashTag = _cursor.getString(_cursorIndexOfHashTag);
        }
        _result.setHashTag(_tmpHashTag);
        final int _tmpMakeLevel;
        _tmpMakeLevel = _cursor.getInt(_cursorIndexOfMakeLevel);
        _result.setMakeLevel(_tmpMakeLevel);
        final int _tmpBeautyLevel;
        _tmpBeautyLevel = _cursor.getInt(_cursorIndexOfBeautyLevel);
        _result.setBeautyLevel(_tmpBeautyLevel);
        final String _tmpArHelpTitle;
        if (_cursor.isNull(_cursorIndexOfArHelpTitle)) {
          _tmpArHelpTitle = null;
        } else {
          _tmpArHelpTitle = _cursor.getString(_cursorIndexOfArHelpTitle);
        }
        _result.setArHelpTitle(_tmpArHelpTitle);
        final int _tmpArHelpRule;
        _tmpArHelpRule = _cursor.getInt(_cursorIndexOfArHelpRule);
        _result.setArHelpRule(_tmpArHelpRule);
        final String _tmpArHelpUrl;
        if (_cursor.isNull(_cursorIndexOfArHelpUrl)) {
          _tmpArHelpUrl = null;
        } else {
          _tmpArHelpUrl = _cursor.getString(_cursorIndexOfArHelpUrl);
        }
        _result.setArHelpUrl(_tmpArHelpUrl);
        final int _tmpArHelpIsDownload;
        _tmpArHelpIsDownload = _cursor.getInt(_cursorIndexOfArHelpIsDownload);
        _result.setArHelpIsDownload(_tmpArHelpIsDownload);
        final int _tmpArHelpTipType;
        _tmpArHelpTipType = _cursor.getInt(_cursorIndexOfArHelpTipType);
        _result.setArHelpTipType(_tmpArHelpTipType);
        final String _tmpIpColorCode;
        if (_cursor.isNull(_cursorIndexOfIpColorCode)) {
          _tmpIpColorCode = null;
        } else {
          _tmpIpColorCode = _cursor.getString(_cursorIndexOfIpColorCode);
        }
        _result.setIpColorCode(_tmpIpColorCode);
        final int _tmpLocations;
        _tmpLocations = _cursor.getInt(_cursorIndexOfLocations);
        _result.setLocations(_tmpLocations);
        final int _tmpIsHandPose;
        _tmpIsHandPose = _cursor.getInt(_cursorIndexOfIsHandPose);
        _result.setIsHandPose(_tmpIsHandPose);
        final int _tmpIsNeedWaterMark;
        _tmpIsNeedWaterMark = _cursor.getInt(_cursorIndexOfIsNeedWaterMark);
        _result.setIsNeedWaterMark(_tmpIsNeedWaterMark);
        final int _tmpIpStroeId;
        _tmpIpStroeId = _cursor.getInt(_cursorIndexOfIpStroeId);
        _result.setIpStroeId(_tmpIpStroeId);
        final int _tmpLockCamera;
        _tmpLockCamera = _cursor.getInt(_cursorIndexOfLockCamera);
        _result.setLockCamera(_tmpLockCamera);
        final String _tmpArCoreIcon;
        if (_cursor.isNull(_cursorIndexOfArCoreIcon)) {
          _tmpArCoreIcon = null;
        } else {
          _tmpArCoreIcon = _cursor.getString(_cursorIndexOfArCoreIcon);
        }
        _result.setArCoreIcon(_tmpArCoreIcon);
        final int _tmpAllowModels;
        _tmpAllowModels = _cursor.getInt(_cursorIndexOfAllowModels);
        _result.setAllowModels(_tmpAllowModels);
        final String _tmpLimitSpecificModels;
        if (_cursor.isNull(_cursorIndexOfLimitSpecificModels)) {
          _tmpLimitSpecificModels = null;
        } else {
          _tmpLimitSpecificModels = _cursor.getString(_cursorIndexOfLimitSpecificModels);
        }
        _result.setLimitSpecificModels(_tmpLimitSpecificModels);
        final int _tmpShowArCoreIcon;
        _tmpShowArCoreIcon = _cursor.getInt(_cursorIndexOfShowArCoreIcon);
        _result.setShowArCoreIcon(_tmpShowArCoreIcon);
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
  public int getIdByIpStoreId(final int ipStoreId) {
    final String _sql = "select NUMBER from AR_MATERIAL where IP_STROE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ipStoreId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getRecentDownloadIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where GROUP_NUMBER = 6 order by download_time desc";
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

  @Override
  public List<Integer> getDownloadedIdsByTimeDesc() {
    final String _sql = "select NUMBER from AR_MATERIAL where Is_download = 1 order by download_time desc";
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

  @Override
  public List<Integer> getFeaturedIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where IS_FEATURED = 1 order by FEATURED_SORT asc";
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

  @Override
  public List<Integer> getNewIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where IS_NEW = 1 order by NEW_SORT asc";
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

  @Override
  public List<Integer> getCollectedIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where is_collected = 1 order by collection_time";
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

  @Override
  public List<Integer> getAutoDownloadIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where auto_download = 1 ";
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

  @Override
  public List<Integer> getDownloadedIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where is_download = 1";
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

  @Override
  public List<Integer> getAllIds() {
    final String _sql = "select NUMBER from AR_MATERIAL";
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

  @Override
  public List<Integer> getIdsByGroup(final int arMaterialGroupNumber) {
    final String _sql = "select NUMBER from AR_MATERIAL where GROUP_NUMBER = ? order by SORT asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, arMaterialGroupNumber);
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

  @Override
  public List<Integer> getIdsExcludingGroups(final List<Integer> groupIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select NUMBER from AR_MATERIAL where GROUP_NUMBER not in (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getRegionHotIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where REGION_HOT_SORT > 0 order by REGION_HOT_SORT asc";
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

  @Override
  public List<ArMaterial> getHotMaterials() {
    final String _sql = "select * from AR_MATERIAL where IS_HOT = 1 order by HOT_SORT asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_SIZE");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_URL");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HOT");
      final int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_SORT");
      final int _cursorIndexOfHotEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_END_TIME");
      final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERACTIVE");
      final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_DOWNLOAD");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW");
      final int _cursorIndexOfNewSort = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_SORT");
      final int _cursorIndexOfRedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RED_TIME");
      final int _cursorIndexOfNewEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_END_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHT");
      final int _cursorIndexOfAfterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AFTER_WEIGHT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfBgmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BGM_FLAG");
      final int _cursorIndexOfDbgEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_ENABLE");
      final int _cursorIndexOfDbgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_URL");
      final int _cursorIndexOfDbgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_NUMBER");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
      final int _cursorIndexOfFeaturedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURED_SORT");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_COLLECTED");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
      final int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOADING");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
      final int _cursorIndexOfIsHideRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HIDE_RED");
      final int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
      final int _cursorIndexOfIsBgDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOAD");
      final int _cursorIndexOfIsBgDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOADING");
      final int _cursorIndexOfIs3DDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOAD");
      final int _cursorIndexOfIs3DDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADING");
      final int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_USE_TIME");
      final int _cursorIndexOfIsDyeHair = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR");
      final int _cursorIndexOfIsDyeHairDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOAD");
      final int _cursorIndexOfIsDyeHairDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOADING");
      final int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION_TIME");
      final int _cursorIndexOfIsHumanPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_POSTURE");
      final int _cursorIndexOfIsHumanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOAD");
      final int _cursorIndexOfIsHumanDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOADING");
      final int _cursorIndexOfArOnlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_ONLINE_TEXT");
      final int _cursorIndexOfIsSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SWITCHING");
      final int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PHYSICAL");
      final int _cursorIndexOfIsTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TOUCH");
      final int _cursorIndexOfRegionHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "REGION_HOT_SORT");
      final int _cursorIndexOfIsAnimalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ANIMAL_DOWNLOAD");
      final int _cursorIndexOfIsPet = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PET");
      final int _cursorIndexOfRedirectTo = CursorUtil.getColumnIndexOrThrow(_cursor, "REDIRECT_TO");
      final int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_TEXT");
      final int _cursorIndexOfIsAfterShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AFTER_SHARE");
      final int _cursorIndexOfIsShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHARE_LOCK");
      final int _cursorIndexOfIsSkeletal = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETAL");
      final int _cursorIndexOfIsSkeletonDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETON_DOWNLOAD");
      final int _cursorIndexOfIsFace3DV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2");
      final int _cursorIndexOfIsNeckLockPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_POINT");
      final int _cursorIndexOfIsNeckLockDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_DOWNLOAD");
      final int _cursorIndexOfIsFace3DV2Download = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2_DOWNLOAD");
      final int _cursorIndexOfArCoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_TYPE");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_TAG");
      final int _cursorIndexOfMakeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "MAKE_LEVEL");
      final int _cursorIndexOfBeautyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "BEAUTY_LEVEL");
      final int _cursorIndexOfArHelpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TITLE");
      final int _cursorIndexOfArHelpRule = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_RULE");
      final int _cursorIndexOfArHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_URL");
      final int _cursorIndexOfArHelpIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_IS_DOWNLOAD");
      final int _cursorIndexOfArHelpTipType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TIP_TYPE");
      final int _cursorIndexOfIpColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_COLOR_CODE");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATIONS");
      final int _cursorIndexOfIsHandPose = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAND_POSE");
      final int _cursorIndexOfIsNeedWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEED_WATER_MARK");
      final int _cursorIndexOfIpStroeId = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_STROE_ID");
      final int _cursorIndexOfLockCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCK_CAMERA");
      final int _cursorIndexOfArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_ICON");
      final int _cursorIndexOfAllowModels = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_MODELS");
      final int _cursorIndexOfLimitSpecificModels = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_SPECIFIC_MODELS");
      final int _cursorIndexOfShowArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_AR_CORE_ICON");
      final List<ArMaterial> _result = new ArrayList<ArMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArMaterial _item;
        _item = new ArMaterial();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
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
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final int _tmpIsHot;
        _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
        _item.setIsHot(_tmpIsHot);
        final int _tmpHotSort;
        _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
        _item.setHotSort(_tmpHotSort);
        final long _tmpHotEndTime;
        _tmpHotEndTime = _cursor.getLong(_cursorIndexOfHotEndTime);
        _item.setHotEndTime(_tmpHotEndTime);
        final int _tmpInteractive;
        _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
        _item.setInteractive(_tmpInteractive);
        final int _tmpAutoDownload;
        _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
        _item.setAutoDownload(_tmpAutoDownload);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _item.setIsNew(_tmpIsNew);
        final int _tmpNewSort;
        _tmpNewSort = _cursor.getInt(_cursorIndexOfNewSort);
        _item.setNewSort(_tmpNewSort);
        final long _tmpRedTime;
        _tmpRedTime = _cursor.getLong(_cursorIndexOfRedTime);
        _item.setRedTime(_tmpRedTime);
        final long _tmpNewEndTime;
        _tmpNewEndTime = _cursor.getLong(_cursorIndexOfNewEndTime);
        _item.setNewEndTime(_tmpNewEndTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final int _tmpAfterWeight;
        _tmpAfterWeight = _cursor.getInt(_cursorIndexOfAfterWeight);
        _item.setAfterWeight(_tmpAfterWeight);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpBgmFlag;
        _tmpBgmFlag = _cursor.getInt(_cursorIndexOfBgmFlag);
        _item.setBgmFlag(_tmpBgmFlag);
        final int _tmpDbgEnable;
        _tmpDbgEnable = _cursor.getInt(_cursorIndexOfDbgEnable);
        _item.setDbgEnable(_tmpDbgEnable);
        final String _tmpDbgUrl;
        if (_cursor.isNull(_cursorIndexOfDbgUrl)) {
          _tmpDbgUrl = null;
        } else {
          _tmpDbgUrl = _cursor.getString(_cursorIndexOfDbgUrl);
        }
        _item.setDbgUrl(_tmpDbgUrl);
        final String _tmpDbgNumber;
        if (_cursor.isNull(_cursorIndexOfDbgNumber)) {
          _tmpDbgNumber = null;
        } else {
          _tmpDbgNumber = _cursor.getString(_cursorIndexOfDbgNumber);
        }
        _item.setDbgNumber(_tmpDbgNumber);
        final int _tmpIs3D;
        _tmpIs3D = _cursor.getInt(_cursorIndexOfIs3D);
        _item.setIs3D(_tmpIs3D);
        final int _tmpFeaturedSort;
        _tmpFeaturedSort = _cursor.getInt(_cursorIndexOfFeaturedSort);
        _item.setFeaturedSort(_tmpFeaturedSort);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _item.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        _item.setIsCollected(_tmpIsCollected);
        final int _tmpIsDownload;
        _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
        _item.setIsDownload(_tmpIsDownload);
        final int _tmpIsDownloading;
        _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading);
        _item.setIsDownloading(_tmpIsDownloading);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpIsHideRed;
        _tmpIsHideRed = _cursor.getInt(_cursorIndexOfIsHideRed);
        _item.setIsHideRed(_tmpIsHideRed);
        final int _tmpGroupNumber;
        _tmpGroupNumber = _cursor.getInt(_cursorIndexOfGroupNumber);
        _item.setGroupNumber(_tmpGroupNumber);
        final int _tmpIsBgDownload;
        _tmpIsBgDownload = _cursor.getInt(_cursorIndexOfIsBgDownload);
        _item.setIsBgDownload(_tmpIsBgDownload);
        final int _tmpIsBgDownloading;
        _tmpIsBgDownloading = _cursor.getInt(_cursorIndexOfIsBgDownloading);
        _item.setIsBgDownloading(_tmpIsBgDownloading);
        final int _tmpIs3DDownload;
        _tmpIs3DDownload = _cursor.getInt(_cursorIndexOfIs3DDownload);
        _item.setIs3DDownload(_tmpIs3DDownload);
        final int _tmpIs3DDownloading;
        _tmpIs3DDownloading = _cursor.getInt(_cursorIndexOfIs3DDownloading);
        _item.setIs3DDownloading(_tmpIs3DDownloading);
        final long _tmpEndUseTime;
        _tmpEndUseTime = _cursor.getLong(_cursorIndexOfEndUseTime);
        _item.setEndUseTime(_tmpEndUseTime);
        final int _tmpIsDyeHair;
        _tmpIsDyeHair = _cursor.getInt(_cursorIndexOfIsDyeHair);
        _item.setIsDyeHair(_tmpIsDyeHair);
        final int _tmpIsDyeHairDownload;
        _tmpIsDyeHairDownload = _cursor.getInt(_cursorIndexOfIsDyeHairDownload);
        _item.setIsDyeHairDownload(_tmpIsDyeHairDownload);
        final int _tmpIsDyeHairDownloading;
        _tmpIsDyeHairDownloading = _cursor.getInt(_cursorIndexOfIsDyeHairDownloading);
        _item.setIsDyeHairDownloading(_tmpIsDyeHairDownloading);
        final long _tmpCollectionTime;
        _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
        _item.setCollectionTime(_tmpCollectionTime);
        final int _tmpIsHumanPosture;
        _tmpIsHumanPosture = _cursor.getInt(_cursorIndexOfIsHumanPosture);
        _item.setIsHumanPosture(_tmpIsHumanPosture);
        final int _tmpIsHumanDownload;
        _tmpIsHumanDownload = _cursor.getInt(_cursorIndexOfIsHumanDownload);
        _item.setIsHumanDownload(_tmpIsHumanDownload);
        final int _tmpIsHumanDownloading;
        _tmpIsHumanDownloading = _cursor.getInt(_cursorIndexOfIsHumanDownloading);
        _item.setIsHumanDownloading(_tmpIsHumanDownloading);
        final String _tmpArOnlineText;
        if (_cursor.isNull(_cursorIndexOfArOnlineText)) {
          _tmpArOnlineText = null;
        } else {
          _tmpArOnlineText = _cursor.getString(_cursorIndexOfArOnlineText);
        }
        _item.setArOnlineText(_tmpArOnlineText);
        final int _tmpIsSwitching;
        _tmpIsSwitching = _cursor.getInt(_cursorIndexOfIsSwitching);
        _item.setIsSwitching(_tmpIsSwitching);
        final int _tmpIsPhysical;
        _tmpIsPhysical = _cursor.getInt(_cursorIndexOfIsPhysical);
        _item.setIsPhysical(_tmpIsPhysical);
        final int _tmpIsTouch;
        _tmpIsTouch = _cursor.getInt(_cursorIndexOfIsTouch);
        _item.setIsTouch(_tmpIsTouch);
        final int _tmpRegionHotSort;
        _tmpRegionHotSort = _cursor.getInt(_cursorIndexOfRegionHotSort);
        _item.setRegionHotSort(_tmpRegionHotSort);
        final int _tmpIsAnimalDownload;
        _tmpIsAnimalDownload = _cursor.getInt(_cursorIndexOfIsAnimalDownload);
        _item.setIsAnimalDownload(_tmpIsAnimalDownload);
        final int _tmpIsPet;
        _tmpIsPet = _cursor.getInt(_cursorIndexOfIsPet);
        _item.setIsPet(_tmpIsPet);
        final String _tmpRedirectTo;
        if (_cursor.isNull(_cursorIndexOfRedirectTo)) {
          _tmpRedirectTo = null;
        } else {
          _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo);
        }
        _item.setRedirectTo(_tmpRedirectTo);
        final int _tmpEnableText;
        _tmpEnableText = _cursor.getInt(_cursorIndexOfEnableText);
        _item.setEnableText(_tmpEnableText);
        final int _tmpIsAfterShare;
        _tmpIsAfterShare = _cursor.getInt(_cursorIndexOfIsAfterShare);
        _item.setIsAfterShare(_tmpIsAfterShare);
        final int _tmpIsShareLock;
        _tmpIsShareLock = _cursor.getInt(_cursorIndexOfIsShareLock);
        _item.setIsShareLock(_tmpIsShareLock);
        final int _tmpIsSkeletal;
        _tmpIsSkeletal = _cursor.getInt(_cursorIndexOfIsSkeletal);
        _item.setIsSkeletal(_tmpIsSkeletal);
        final int _tmpIsSkeletonDownload;
        _tmpIsSkeletonDownload = _cursor.getInt(_cursorIndexOfIsSkeletonDownload);
        _item.setIsSkeletonDownload(_tmpIsSkeletonDownload);
        final int _tmpIsFace3DV2;
        _tmpIsFace3DV2 = _cursor.getInt(_cursorIndexOfIsFace3DV2);
        _item.setIsFace3DV2(_tmpIsFace3DV2);
        final int _tmpIsNeckLockPoint;
        _tmpIsNeckLockPoint = _cursor.getInt(_cursorIndexOfIsNeckLockPoint);
        _item.setIsNeckLockPoint(_tmpIsNeckLockPoint);
        final int _tmpIsNeckLockDownload;
        _tmpIsNeckLockDownload = _cursor.getInt(_cursorIndexOfIsNeckLockDownload);
        _item.setIsNeckLockDownload(_tmpIsNeckLockDownload);
        final int _tmpIsFace3DV2Download;
        _tmpIsFace3DV2Download = _cursor.getInt(_cursorIndexOfIsFace3DV2Download);
        _item.setIsFace3DV2Download(_tmpIsFace3DV2Download);
        final int _tmpArCoreType;
        _tmpArCoreType = _cursor.getInt(_cursorIndexOfArCoreType);
        _item.setArCoreType(_tmpArCoreType);
        final String _tmpHashTag;
        if (_cursor.isNull(_cursorIndexOfHashTag)) {
          _tmpHashTag = null;
        } else {
          _tmpHashTag = _cursor.getString(_cursorIndexOfHashTag);
        }
        _item.setHashTag(_tmpHashTag);
        final int _tmpMakeLevel;
        _tmpMakeLevel = _cursor.getInt(_cursorIndexOfMakeLevel);
        _item.setMakeLevel(_tmpMakeLevel);
        final int _tmpBeautyLevel;
        _tmpBeautyLevel = _cursor.getInt(_cursorIndexOfBeautyLevel);
        _item.setBeautyLevel(_tmpBeautyLevel);
        final String _tmpArHelpTitle;
        if (_cursor.isNull(_cursorIndexOfArHelpTitle)) {
          _tmpArHelpTitle = null;
        } else {
          _tmpArHelpTitle = _cursor.getString(_cursorIndexOfArHelpTitle);
        }
        _item.setArHelpTitle(_tmpArHelpTitle);
        final int _tmpArHelpRule;
        _tmpArHelpRule = _cursor.getInt(_cursorIndexOfArHelpRule);
        _item.setArHelpRule(_tmpArHelpRule);
        final String _tmpArHelpUrl;
        if (_cursor.isNull(_cursorIndexOfArHelpUrl)) {
          _tmpArHelpUrl = null;
        } else {
          _tmpArHelpUrl = _cursor.getString(_cursorIndexOfArHelpUrl);
        }
        _item.setArHelpUrl(_tmpArHelpUrl);
        final int _tmpArHelpIsDownload;
        _tmpArHelpIsDownload = _cursor.getInt(_cursorIndexOfArHelpIsDownload);
        _item.setArHelpIsDownload(_tmpArHelpIsDownload);
        final int _tmpArHelpTipType;
        _tmpArHelpTipType = _cursor.getInt(_cursorIndexOfArHelpTipType);
        _item.setArHelpTipType(_tmpArHelpTipType);
        final String _tmpIpColorCode;
        if (_cursor.isNull(_cursorIndexOfIpColorCode)) {
          _tmpIpColorCode = null;
        } else {
          _tmpIpColorCode = _cursor.getString(_cursorIndexOfIpColorCode);
        }
        _item.setIpColorCode(_tmpIpColorCode);
        final int _tmpLocations;
        _tmpLocations = _cursor.getInt(_cursorIndexOfLocations);
        _item.setLocations(_tmpLocations);
        final int _tmpIsHandPose;
        _tmpIsHandPose = _cursor.getInt(_cursorIndexOfIsHandPose);
        _item.setIsHandPose(_tmpIsHandPose);
        final int _tmpIsNeedWaterMark;
        _tmpIsNeedWaterMark = _cursor.getInt(_cursorIndexOfIsNeedWaterMark);
        _item.setIsNeedWaterMark(_tmpIsNeedWaterMark);
        final int _tmpIpStroeId;
        _tmpIpStroeId = _cursor.getInt(_cursorIndexOfIpStroeId);
        _item.setIpStroeId(_tmpIpStroeId);
        final int _tmpLockCamera;
        _tmpLockCamera = _cursor.getInt(_cursorIndexOfLockCamera);
        _item.setLockCamera(_tmpLockCamera);
        final String _tmpArCoreIcon;
        if (_cursor.isNull(_cursorIndexOfArCoreIcon)) {
          _tmpArCoreIcon = null;
        } else {
          _tmpArCoreIcon = _cursor.getString(_cursorIndexOfArCoreIcon);
        }
        _item.setArCoreIcon(_tmpArCoreIcon);
        final int _tmpAllowModels;
        _tmpAllowModels = _cursor.getInt(_cursorIndexOfAllowModels);
        _item.setAllowModels(_tmpAllowModels);
        final String _tmpLimitSpecificModels;
        if (_cursor.isNull(_cursorIndexOfLimitSpecificModels)) {
          _tmpLimitSpecificModels = null;
        } else {
          _tmpLimitSpecificModels = _cursor.getString(_cursorIndexOfLimitSpecificModels);
        }
        _item.setLimitSpecificModels(_tmpLimitSpecificModels);
        final int _tmpShowArCoreIcon;
        _tmpShowArCoreIcon = _cursor.getInt(_cursorIndexOfShowArCoreIcon);
        _item.setShowArCoreIcon(_tmpShowArCoreIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ArMaterial> getMaterialsByIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from AR_MATERIAL where NUMBER in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
      final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_SIZE");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_URL");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HOT");
      final int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_SORT");
      final int _cursorIndexOfHotEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_END_TIME");
      final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERACTIVE");
      final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_DOWNLOAD");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW");
      final int _cursorIndexOfNewSort = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_SORT");
      final int _cursorIndexOfRedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RED_TIME");
      final int _cursorIndexOfNewEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_END_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHT");
      final int _cursorIndexOfAfterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AFTER_WEIGHT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfBgmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BGM_FLAG");
      final int _cursorIndexOfDbgEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_ENABLE");
      final int _cursorIndexOfDbgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_URL");
      final int _cursorIndexOfDbgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_NUMBER");
      final int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
      final int _cursorIndexOfFeaturedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURED_SORT");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_COLLECTED");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
      final int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOADING");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
      final int _cursorIndexOfIsHideRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HIDE_RED");
      final int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
      final int _cursorIndexOfIsBgDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOAD");
      final int _cursorIndexOfIsBgDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOADING");
      final int _cursorIndexOfIs3DDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOAD");
      final int _cursorIndexOfIs3DDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADING");
      final int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_USE_TIME");
      final int _cursorIndexOfIsDyeHair = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR");
      final int _cursorIndexOfIsDyeHairDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOAD");
      final int _cursorIndexOfIsDyeHairDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOADING");
      final int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION_TIME");
      final int _cursorIndexOfIsHumanPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_POSTURE");
      final int _cursorIndexOfIsHumanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOAD");
      final int _cursorIndexOfIsHumanDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOADING");
      final int _cursorIndexOfArOnlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_ONLINE_TEXT");
      final int _cursorIndexOfIsSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SWITCHING");
      final int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PHYSICAL");
      final int _cursorIndexOfIsTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TOUCH");
      final int _cursorIndexOfRegionHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "REGION_HOT_SORT");
      final int _cursorIndexOfIsAnimalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ANIMAL_DOWNLOAD");
      final int _cursorIndexOfIsPet = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PET");
      final int _cursorIndexOfRedirectTo = CursorUtil.getColumnIndexOrThrow(_cursor, "REDIRECT_TO");
      final int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_TEXT");
      final int _cursorIndexOfIsAfterShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AFTER_SHARE");
      final int _cursorIndexOfIsShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHARE_LOCK");
      final int _cursorIndexOfIsSkeletal = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETAL");
      final int _cursorIndexOfIsSkeletonDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETON_DOWNLOAD");
      final int _cursorIndexOfIsFace3DV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2");
      final int _cursorIndexOfIsNeckLockPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_POINT");
      final int _cursorIndexOfIsNeckLockDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_DOWNLOAD");
      final int _cursorIndexOfIsFace3DV2Download = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2_DOWNLOAD");
      final int _cursorIndexOfArCoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_TYPE");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_TAG");
      final int _cursorIndexOfMakeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "MAKE_LEVEL");
      final int _cursorIndexOfBeautyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "BEAUTY_LEVEL");
      final int _cursorIndexOfArHelpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TITLE");
      final int _cursorIndexOfArHelpRule = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_RULE");
      final int _cursorIndexOfArHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_URL");
      final int _cursorIndexOfArHelpIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_IS_DOWNLOAD");
      final int _cursorIndexOfArHelpTipType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TIP_TYPE");
      final int _cursorIndexOfIpColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_COLOR_CODE");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATIONS");
      final int _cursorIndexOfIsHandPose = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAND_POSE");
      final int _cursorIndexOfIsNeedWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEED_WATER_MARK");
      final int _cursorIndexOfIpStroeId = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_STROE_ID");
      final int _cursorIndexOfLockCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCK_CAMERA");
      final int _cursorIndexOfArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_ICON");
      final int _cursorIndexOfAllowModels = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_MODELS");
      final int _cursorIndexOfLimitSpecificModels = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_SPECIFIC_MODELS");
      final int _cursorIndexOfShowArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_AR_CORE_ICON");
      final List<ArMaterial> _result = new ArrayList<ArMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArMaterial _item_1;
        _item_1 = new ArMaterial();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item_1.setNumber(_tmpNumber);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item_1.setSort(_tmpSort);
        final int _tmpVersionControl;
        _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
        _item_1.setVersionControl(_tmpVersionControl);
        final String _tmpMinVersion;
        if (_cursor.isNull(_cursorIndexOfMinVersion)) {
          _tmpMinVersion = null;
        } else {
          _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
        }
        _item_1.setMinVersion(_tmpMinVersion);
        final String _tmpMaxVersion;
        if (_cursor.isNull(_cursorIndexOfMaxVersion)) {
          _tmpMaxVersion = null;
        } else {
          _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
        }
        _item_1.setMaxVersion(_tmpMaxVersion);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item_1.setFileUrl(_tmpFileUrl);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item_1.setFileSize(_tmpFileSize);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item_1.setThumbnail(_tmpThumbnail);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item_1.setPreviewUrl(_tmpPreviewUrl);
        final int _tmpIsHot;
        _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
        _item_1.setIsHot(_tmpIsHot);
        final int _tmpHotSort;
        _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
        _item_1.setHotSort(_tmpHotSort);
        final long _tmpHotEndTime;
        _tmpHotEndTime = _cursor.getLong(_cursorIndexOfHotEndTime);
        _item_1.setHotEndTime(_tmpHotEndTime);
        final int _tmpInteractive;
        _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
        _item_1.setInteractive(_tmpInteractive);
        final int _tmpAutoDownload;
        _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
        _item_1.setAutoDownload(_tmpAutoDownload);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _item_1.setIsNew(_tmpIsNew);
        final int _tmpNewSort;
        _tmpNewSort = _cursor.getInt(_cursorIndexOfNewSort);
        _item_1.setNewSort(_tmpNewSort);
        final long _tmpRedTime;
        _tmpRedTime = _cursor.getLong(_cursorIndexOfRedTime);
        _item_1.setRedTime(_tmpRedTime);
        final long _tmpNewEndTime;
        _tmpNewEndTime = _cursor.getLong(_cursorIndexOfNewEndTime);
        _item_1.setNewEndTime(_tmpNewEndTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item_1.setEndTime(_tmpEndTime);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item_1.setWeight(_tmpWeight);
        final int _tmpAfterWeight;
        _tmpAfterWeight = _cursor.getInt(_cursorIndexOfAfterWeight);
        _item_1.setAfterWeight(_tmpAfterWeight);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final int _tmpBgmFlag;
        _tmpBgmFlag = _cursor.getInt(_cursorIndexOfBgmFlag);
        _item_1.setBgmFlag(_tmpBgmFlag);
        final int _tmpDbgEnable;
        _tmpDbgEnable = _cursor.getInt(_cursorIndexOfDbgEnable);
        _item_1.setDbgEnable(_tmpDbgEnable);
        final String _tmpDbgUrl;
        if (_cursor.isNull(_cursorIndexOfDbgUrl)) {
          _tmpDbgUrl = null;
        } else {
          _tmpDbgUrl = _cursor.getString(_cursorIndexOfDbgUrl);
        }
        _item_1.setDbgUrl(_tmpDbgUrl);
        final String _tmpDbgNumber;
        if (_cursor.isNull(_cursorIndexOfDbgNumber)) {
          _tmpDbgNumber = null;
        } else {
          _tmpDbgNumber = _cursor.getString(_cursorIndexOfDbgNumber);
        }
        _item_1.setDbgNumber(_tmpDbgNumber);
        final int _tmpIs3D;
        _tmpIs3D = _cursor.getInt(_cursorIndexOfIs3D);
        _item_1.setIs3D(_tmpIs3D);
        final int _tmpFeaturedSort;
        _tmpFeaturedSort = _cursor.getInt(_cursorIndexOfFeaturedSort);
        _item_1.setFeaturedSort(_tmpFeaturedSort);
        final int _tmpIsFeatured;
        _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
        _item_1.setIsFeatured(_tmpIsFeatured);
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        _item_1.setIsCollected(_tmpIsCollected);
        final int _tmpIsDownload;
        _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
        _item_1.setIsDownload(_tmpIsDownload);
        final int _tmpIsDownloading;
        _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading);
        _item_1.setIsDownloading(_tmpIsDownloading);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item_1.setDownloadTime(_tmpDownloadTime);
        final int _tmpIsHideRed;
        _tmpIsHideRed = _cursor.getInt(_cursorIndexOfIsHideRed);
        _item_1.setIsHideRed(_tmpIsHideRed);
        final int _tmpGroupNumber;
        _tmpGroupNumber = _cursor.getInt(_cursorIndexOfGroupNumber);
        _item_1.setGroupNumber(_tmpGroupNumber);
        final int _tmpIsBgDownload;
        _tmpIsBgDownload = _cursor.getInt(_cursorIndexOfIsBgDownload);
        _item_1.setIsBgDownload(_tmpIsBgDownload);
        final int _tmpIsBgDownloading;
        _tmpIsBgDownloading = _cursor.getInt(_cursorIndexOfIsBgDownloading);
        _item_1.setIsBgDownloading(_tmpIsBgDownloading);
        final int _tmpIs3DDownload;
        _tmpIs3DDownload = _cursor.getInt(_cursorIndexOfIs3DDownload);
        _item_1.setIs3DDownload(_tmpIs3DDownload);
        final int _tmpIs3DDownloading;
        _tmpIs3DDownloading = _cursor.getInt(_cursorIndexOfIs3DDownloading);
        _item_1.setIs3DDownloading(_tmpIs3DDownloading);
        final long _tmpEndUseTime;
        _tmpEndUseTime = _cursor.getLong(_cursorIndexOfEndUseTime);
        _item_1.setEndUseTime(_tmpEndUseTime);
        final int _tmpIsDyeHair;
        _tmpIsDyeHair = _cursor.getInt(_cursorIndexOfIsDyeHair);
        _item_1.setIsDyeHair(_tmpIsDyeHair);
        final int _tmpIsDyeHairDownload;
        _tmpIsDyeHairDownload = _cursor.getInt(_cursorIndexOfIsDyeHairDownload);
        _item_1.setIsDyeHairDownload(_tmpIsDyeHairDownload);
        final int _tmpIsDyeHairDownloading;
        _tmpIsDyeHairDownloading = _cursor.getInt(_cursorIndexOfIsDyeHairDownloading);
        _item_1.setIsDyeHairDownloading(_tmpIsDyeHairDownloading);
        final long _tmpCollectionTime;
        _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
        _item_1.setCollectionTime(_tmpCollectionTime);
        final int _tmpIsHumanPosture;
        _tmpIsHumanPosture = _cursor.getInt(_cursorIndexOfIsHumanPosture);
        _item_1.setIsHumanPosture(_tmpIsHumanPosture);
        final int _tmpIsHumanDownload;
        _tmpIsHumanDownload = _cursor.getInt(_cursorIndexOfIsHumanDownload);
        _item_1.setIsHumanDownload(_tmpIsHumanDownload);
        final int _tmpIsHumanDownloading;
        _tmpIsHumanDownloading = _cursor.getInt(_cursorIndexOfIsHumanDownloading);
        _item_1.setIsHumanDownloading(_tmpIsHumanDownloading);
        final String _tmpArOnlineText;
        if (_cursor.isNull(_cursorIndexOfArOnlineText)) {
          _tmpArOnlineText = null;
        } else {
          _tmpArOnlineText = _cursor.getString(_cursorIndexOfArOnlineText);
        }
        _item_1.setArOnlineText(_tmpArOnlineText);
        final int _tmpIsSwitching;
        _tmpIsSwitching = _cursor.getInt(_cursorIndexOfIsSwitching);
        _item_1.setIsSwitching(_tmpIsSwitching);
        final int _tmpIsPhysical;
        _tmpIsPhysical = _cursor.getInt(_cursorIndexOfIsPhysical);
        _item_1.setIsPhysical(_tmpIsPhysical);
        final int _tmpIsTouch;
        _tmpIsTouch = _cursor.getInt(_cursorIndexOfIsTouch);
        _item_1.setIsTouch(_tmpIsTouch);
        final int _tmpRegionHotSort;
        _tmpRegionHotSort = _cursor.getInt(_cursorIndexOfRegionHotSort);
        _item_1.setRegionHotSort(_tmpRegionHotSort);
        final int _tmpIsAnimalDownload;
        _tmpIsAnimalDownload = _cursor.getInt(_cursorIndexOfIsAnimalDownload);
        _item_1.setIsAnimalDownload(_tmpIsAnimalDownload);
        final int _tmpIsPet;
        _tmpIsPet = _cursor.getInt(_cursorIndexOfIsPet);
        _item_1.setIsPet(_tmpIsPet);
        final String _tmpRedirectTo;
        if (_cursor.isNull(_cursorIndexOfRedirectTo)) {
          _tmpRedirectTo = null;
        } else {
          _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo);
        }
        _item_1.setRedirectTo(_tmpRedirectTo);
        final int _tmpEnableText;
        _tmpEnableText = _cursor.getInt(_cursorIndexOfEnableText);
        _item_1.setEnableText(_tmpEnableText);
        final int _tmpIsAfterShare;
        _tmpIsAfterShare = _cursor.getInt(_cursorIndexOfIsAfterShare);
        _item_1.setIsAfterShare(_tmpIsAfterShare);
        final int _tmpIsShareLock;
        _tmpIsShareLock = _cursor.getInt(_cursorIndexOfIsShareLock);
        _item_1.setIsShareLock(_tmpIsShareLock);
        final int _tmpIsSkeletal;
        _tmpIsSkeletal = _cursor.getInt(_cursorIndexOfIsSkeletal);
        _item_1.setIsSkeletal(_tmpIsSkeletal);
        final int _tmpIsSkeletonDownload;
        _tmpIsSkeletonDownload = _cursor.getInt(_cursorIndexOfIsSkeletonDownload);
        _item_1.setIsSkeletonDownload(_tmpIsSkeletonDownload);
        final int _tmpIsFace3DV2;
        _tmpIsFace3DV2 = _cursor.getInt(_cursorIndexOfIsFace3DV2);
        _item_1.setIsFace3DV2(_tmpIsFace3DV2);
        final int _tmpIsNeckLockPoint;
        _tmpIsNeckLockPoint = _cursor.getInt(_cursorIndexOfIsNeckLockPoint);
        _item_1.setIsNeckLockPoint(_tmpIsNeckLockPoint);
        final int _tmpIsNeckLockDownload;
        _tmpIsNeckLockDownload = _cursor.getInt(_cursorIndexOfIsNeckLockDownload);
        _item_1.setIsNeckLockDownload(_tmpIsNeckLockDownload);
        final int _tmpIsFace3DV2Download;
        _tmpIsFace3DV2Download = _cursor.getInt(_cursorIndexOfIsFace3DV2Download);
        _item_1.setIsFace3DV2Download(_tmpIsFace3DV2Download);
        final int _tmpArCoreType;
        _tmpArCoreType = _cursor.getInt(_cursorIndexOfArCoreType);
        _item_1.setArCoreType(_tmpArCoreType);
        final String _tmpHashTag;
        if (_cursor.isNull(_cursorIndexOfHashTag)) {
          _tmpHashTag = null;
        } else {
          _tmpHashTag = _cursor.getString(_cursorIndexOfHashTag);
        }
        _item_1.setHashTag(_tmpHashTag);
        final int _tmpMakeLevel;
        _tmpMakeLevel = _cursor.getInt(_cursorIndexOfMakeLevel);
        _item_1.setMakeLevel(_tmpMakeLevel);
        final int _tmpBeautyLevel;
        _tmpBeautyLevel = _cursor.getInt(_cursorIndexOfBeautyLevel);
        _item_1.setBeautyLevel(_tmpBeautyLevel);
        final String _tmpArHelpTitle;
        if (_cursor.isNull(_cursorIndexOfArHelpTitle)) {
          _tmpArHelpTitle = null;
        } else {
          _tmpArHelpTitle = _cursor.getString(_cursorIndexOfArHelpTitle);
        }
        _item_1.setArHelpTitle(_tmpArHelpTitle);
        final int _tmpArHelpRule;
        _tmpArHelpRule = _cursor.getInt(_cursorIndexOfArHelpRule);
        _item_1.setArHelpRule(_tmpArHelpRule);
        final String _tmpArHelpUrl;
        if (_cursor.isNull(_cursorIndexOfArHelpUrl)) {
          _tmpArHelpUrl = null;
        } else {
          _tmpArHelpUrl = _cursor.getString(_cursorIndexOfArHelpUrl);
        }
        _item_1.setArHelpUrl(_tmpArHelpUrl);
        final int _tmpArHelpIsDownload;
        _tmpArHelpIsDownload = _cursor.getInt(_cursorIndexOfArHelpIsDownload);
        _item_1.setArHelpIsDownload(_tmpArHelpIsDownload);
        final int _tmpArHelpTipType;
        _tmpArHelpTipType = _cursor.getInt(_cursorIndexOfArHelpTipType);
        _item_1.setArHelpTipType(_tmpArHelpTipType);
        final String _tmpIpColorCode;
        if (_cursor.isNull(_cursorIndexOfIpColorCode)) {
          _tmpIpColorCode = null;
        } else {
          _tmpIpColorCode = _cursor.getString(_cursorIndexOfIpColorCode);
        }
        _item_1.setIpColorCode(_tmpIpColorCode);
        final int _tmpLocations;
        _tmpLocations = _cursor.getInt(_cursorIndexOfLocations);
        _item_1.setLocations(_tmpLocations);
        final int _tmpIsHandPose;
        _tmpIsHandPose = _cursor.getInt(_cursorIndexOfIsHandPose);
        _item_1.setIsHandPose(_tmpIsHandPose);
        final int _tmpIsNeedWaterMark;
        _tmpIsNeedWaterMark = _cursor.getInt(_cursorIndexOfIsNeedWaterMark);
        _item_1.setIsNeedWaterMark(_tmpIsNeedWaterMark);
        final int _tmpIpStroeId;
        _tmpIpStroeId = _cursor.getInt(_cursorIndexOfIpStroeId);
        _item_1.setIpStroeId(_tmpIpStroeId);
        final int _tmpLockCamera;
        _tmpLockCamera = _cursor.getInt(_cursorIndexOfLockCamera);
        _item_1.setLockCamera(_tmpLockCamera);
        final String _tmpArCoreIcon;
        if (_cursor.isNull(_cursorIndexOfArCoreIcon)) {
          _tmpArCoreIcon = null;
        } else {
          _tmpArCoreIcon = _cursor.getString(_cursorIndexOfArCoreIcon);
        }
        _item_1.setArCoreIcon(_tmpArCoreIcon);
        final int _tmpAllowModels;
        _tmpAllowModels = _cursor.getInt(_cursorIndexOfAllowModels);
        _item_1.setAllowModels(_tmpAllowModels);
        final String _tmpLimitSpecificModels;
        if (_cursor.isNull(_cursorIndexOfLimitSpecificModels)) {
          _tmpLimitSpecificModels = null;
        } else {
          _tmpLimitSpecificModels = _cursor.getString(_cursorIndexOfLimitSpecificModels);
        }
        _item_1.setLimitSpecificModels(_tmpLimitSpecificModels);
        final int _tmpShowArCoreIcon;
        _tmpShowArCoreIcon = _cursor.getInt(_cursorIndexOfShowArCoreIcon);
        _item_1.setShowArCoreIcon(_tmpShowArCoreIcon);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getIdsByDbgNumber(final String bgNumber) {
    final String _sql = "select NUMBER from AR_MATERIAL where dbg_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bgNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bgNumber);
    }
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

  @Override
  public List<Integer> getDownloadingIds() {
    final String _sql = "select NUMBER from AR_MATERIAL where is_downloading = 1";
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
