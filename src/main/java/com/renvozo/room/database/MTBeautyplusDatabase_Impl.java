/*
 * Defines the concrete Room database that owns 26 tables of AR, filter, makeup, montage, mosaic
 * and decoration material records, along with chat, image, face and purchase records.
 * createOpenHelper passes RoomOpenHelper a delegate declaring schema version 66. The delegate
 * creates, drops or validates those tables and, on open, stores the connection and starts the
 * invalidation tracker that watches the same 26 names. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file. Each getter builds its DAO on first call and
 * caches it in a volatile field, guarded by the database object's own lock. All five places that
 * list the tables use the same names in the same order, so adding or removing a table means
 * editing each of them.
 */
package com.renvozo.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.ArDiyMaterialDao;
import app.db.dao.ArDiyMaterialRoomDao;
import app.db.dao.ArMaterialDao;
import app.db.dao.ArMaterialGroupDao;
import app.db.dao.ArMaterialGroupDaoImpl;
import app.db.dao.ArMaterialPaidInfoDao;
import app.db.dao.ArMaterialPaidInfoDaoImpl;
import app.db.dao.ChatDao;
import app.db.dao.ChatDao2;
import app.db.dao.ChatDaoImpl;
import app.db.dao.ChatDaoImpl2;
import app.db.dao.ChatFiledDao;
import app.db.dao.ChatFiledDaoImpl;
import app.db.dao.CloudImageDao;
import app.db.dao.CloudImageDaoImpl;
import app.db.dao.CloudImageDaoImpl2;
import app.db.dao.DecorationDao;
import app.db.dao.DecorationGroupDao;
import app.db.dao.DiyMaterialDao;
import app.db.dao.DiyMaterialDaoImpl;
import app.db.dao.FaceDao;
import app.db.dao.FaceDaoImpl;
import app.db.dao.FilterDao;
import app.db.dao.FilterDaoImpl;
import app.db.dao.FilterExplainDao;
import app.db.dao.FilterGroupDaoImpl;
import app.db.dao.FilterGroupInfoDao;
import app.db.dao.FrDaoImpl;
import app.db.dao.ImageClassifyDao;
import app.db.dao.LookDaoImpl;
import app.db.dao.LookMaterialDao;
import app.db.dao.MakeupDaoImpl;
import app.db.dao.MakeupGroupDao;
import app.db.dao.MakeupGroupDaoImpl;
import app.db.dao.MakeupMaterialDao;
import app.db.dao.MakeupMaterialDaoImpl;
import app.db.dao.MakeupMaterialDaoImpl2;
import app.db.dao.MakeupStyleMaterialDao;
import app.db.dao.MakeupStyleMaterialRoomDao;
import app.db.dao.MontageDao;
import app.db.dao.MontageDaoImpl;
import app.db.dao.MosaicDao;
import app.db.dao.MosaicDaoImpl;
import app.db.dao.MosaicLocalDao;
import app.db.dao.PurchaseDao;
import app.db.dao.PurchaseDaoImpl;
import app.db.dao.PurchaseDaoImpl2;
import app.db.dao.StyleDaoImpl;

import com.elrovio.beautyfilter.FilterCategoryDao;
import com.elrovio.beautyfilter.FilterCategoryDaoImpl;
import com.elrovio.camera.makeup.MakeupCameraDaoImpl;
import com.elrovio.camera.makeup.MakeupDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the abstract DAO getters of MTBeautyplusDatabase and the three Room hooks:
 * clearAllTables, createInvalidationTracker and createOpenHelper. The only mutable state declared
 * here is the set of cached DAO fields, written only inside synchronized(this) blocks. The
 * connection field mDatabase and the callback list mCallbacks are inherited. The getter names do
 * not follow the table or DAO types they return, so each field comment below names the getter that
 * fills it and the implementation it holds.
 */
public final class MTBeautyplusDatabase_Impl extends MTBeautyplusDatabase {
  /**
   * Null until getBeautyDataDao first runs, then holds the CloudImageDaoImpl it built. volatile
   * makes an assignment made under the lock visible to the unlocked first null check in other
   * threads. Nothing in this class resets it, so clearAllTables leaves the cached instance in
   * place.
   */
  private volatile ArMaterialDao arMaterialDao;

  /**
   * Filled by getTemplateDao with an ArMaterialGroupDaoImpl. It stays null until that first call
   * and is never cleared afterwards.
   */
  private volatile ArMaterialGroupDao arMaterialGroupDao;

  /**
   * Filled by getMakeupDao with an ArMaterialPaidInfoDaoImpl. It is written only inside that
   * getter's synchronized block.
   */
  private volatile ArMaterialPaidInfoDao arMaterialPaidInfoDao;

  /**
   * Filled by getChatDao with a ChatDaoImpl2. This is separate from chatDao below, which holds a
   * ChatDaoImpl of a different interface.
   */
  private volatile ChatDao2 chatDao2;

  /**
   * Filled by getChatFiledDao with a ChatFiledDaoImpl. It is null until that first call.
   */
  private volatile ChatFiledDao chatFiledDao;

  /**
   * Filled by getLocalImageDao with a CloudImageDaoImpl2. This is distinct from arMaterialDao,
   * which holds a CloudImageDaoImpl.
   */
  private volatile CloudImageDao cloudImageDao;

  /**
   * Filled by getArDiyMaterialDao with a DiyMaterialDaoImpl. It is written once, under the lock.
   */
  private volatile DiyMaterialDao diyMaterialDao;

  /**
   * Filled by getArMaterialPaidInfoDao with a MakeupMaterialDaoImpl2, typed as ImageClassifyDao.
   */
  private volatile ImageClassifyDao imageClassifyDao;

  /**
   * Filled by getCloudImageDao with an ArDiyMaterialRoomDao. It is null until that first call.
   */
  private volatile ArDiyMaterialDao arDiyMaterialDao;

  /**
   * Filled by getFilterDao with a FaceDaoImpl. It is written once, under the lock.
   */
  private volatile FaceDao faceDao;

  /**
   * Filled by getMakeupEffectDao with a MakeupCameraDaoImpl from the camera makeup package.
   */
  private volatile MakeupDao makeupDao;

  /**
   * Filled by getSettingDao with a PurchaseDaoImpl2. This is distinct from decorationGroupDao,
   * which holds a PurchaseDaoImpl.
   */
  private volatile PurchaseDao purchaseDao;

  /**
   * Filled by getLookMaterialDao with a ChatDaoImpl. It is null until that first call.
   */
  private volatile ChatDao chatDao;

  /**
   * Filled by getArMaterialDao with a LookDaoImpl, typed as FilterExplainDao.
   */
  private volatile FilterExplainDao filterExplainDao;

  /**
   * Filled by getEffectItemDao with a MosaicDaoImpl. This is separate from mosaicLocalDao.
   */
  private volatile MosaicDao mosaicDao;

  /**
   * Filled by getEffectSubDao with a MontageDaoImpl. It is written once, under the lock.
   */
  private volatile MontageDao montageDao;

  /**
   * Filled by getDataDao with a MakeupDaoImpl, typed as MosaicLocalDao.
   */
  private volatile MosaicLocalDao mosaicLocalDao;

  /**
   * Filled by getMontageDao with a PurchaseDaoImpl, typed as DecorationGroupDao.
   */
  private volatile DecorationGroupDao decorationGroupDao;

  /**
   * Filled by getArDiyMaterialGroupDao with a StyleDaoImpl, typed as DecorationDao.
   */
  private volatile DecorationDao decorationDao;

  /**
   * Filled by getStickerDao with a FilterDaoImpl. It is null until that first call.
   */
  private volatile FilterDao filterDao;

  /**
   * Filled by getBeautyFilterDao with a FilterCategoryDaoImpl from the beauty filter package.
   */
  private volatile FilterCategoryDao filterCategoryDao;

  /**
   * Filled by getArMaterialGroupDao with a FilterGroupDaoImpl, typed as FilterGroupInfoDao.
   */
  private volatile FilterGroupInfoDao filterGroupInfoDao;

  /**
   * Filled by getMontageItemDao with a FrDaoImpl, typed as LookMaterialDao.
   */
  private volatile LookMaterialDao lookMaterialDao;

  /**
   * Filled by getFrDao with a MakeupGroupDaoImpl. It is written once, under the lock.
   */
  private volatile MakeupGroupDao makeupGroupDao;

  /**
   * Filled by getEffectDao with a MakeupMaterialDaoImpl. It is null until that first call.
   */
  private volatile MakeupMaterialDao makeupMaterialDao;

  /**
   * Filled by getEffectGroupDao with a MakeupStyleMaterialRoomDao. This is the last of the 26
   * cache fields, one for each getter at the end of the class.
   */
  private volatile MakeupStyleMaterialDao makeupStyleMaterialDao;

  /**
   * Deletes every row from all 26 entity tables but keeps the tables themselves and
   * room_master_table, so the schema and the stored identity hash survive. The deletes share one
   * transaction, so either every table is emptied or, if any statement throws, none is. After the
   * transaction ends, the write-ahead log is checkpointed and the file is vacuumed to give freed
   * pages back.
   */
  @Override
  public void clearAllTables() {
    // RoomDatabase fails fast here when called on the main thread, unless the builder allowed
    // main-thread queries. This keeps 26 deletes plus a VACUUM off the UI thread.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet. That runs the open
    // callback built in createOpenHelper, which creates, migrates or validates the tables before
    // any delete is issued.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than directly on _db, so Room's own
      // transaction bookkeeping, including invalidation tracking, runs alongside it.
      super.beginTransaction();
      // None of the tables declares a foreign key, so the order of these DELETEs does not matter
      // for constraints. A DELETE without a WHERE clause removes every row of its table.
      _db.execSQL("DELETE FROM `CLOUD_IMAGE`");
      _db.execSQL("DELETE FROM `AR_MATERIAL`");
      _db.execSQL("DELETE FROM `AR_MATERIAL_GROUP`");
      _db.execSQL("DELETE FROM `AR_MATERIAL_PAID_INFO`");
      _db.execSQL("DELETE FROM `CHAT_FILED`");
      _db.execSQL("DELETE FROM `LOCAL_IMAGE`");
      _db.execSQL("DELETE FROM `CHAT`");
      _db.execSQL("DELETE FROM `IMAGE_CLASSIFY`");
      _db.execSQL("DELETE FROM `AR_DIY_MATERIAL_GROUP`");
      _db.execSQL("DELETE FROM `AR_DIY_MATERIAL`");
      // MAKEUP_ENTITY, PURCHASE and the tables after it are emptied the same way. PURCHASE rows go
      // too, so nothing stored there survives a call to this method.
      _db.execSQL("DELETE FROM `MAKEUP_ENTITY`");
      _db.execSQL("DELETE FROM `PURCHASE`");
      _db.execSQL("DELETE FROM `FR_ENTITY`");
      _db.execSQL("DELETE FROM `MONTAGE_GROUP_ENTITY`");
      _db.execSQL("DELETE FROM `MONTAGE_MATERIAL_ENTITY`");
      _db.execSQL("DELETE FROM `FILTER_EXPLAIN`");
      _db.execSQL("DELETE FROM `MOSAIC_LOCAL_ENTITY`");
      _db.execSQL("DELETE FROM `NEW_FILTER`");
      _db.execSQL("DELETE FROM `FILTER_CATEGORY_INFO`");
      _db.execSQL("DELETE FROM `FILTER_GROUP_INFO`");
      _db.execSQL("DELETE FROM `DECORATIONGROUP`");
      _db.execSQL("DELETE FROM `DECORATION`");
      // LOOK_MATERIAL, MAKEUP_GROUP, MAKEUP_MATERIAL and MAKEUP_STYLE_MATERIAL use AUTOINCREMENT.
      // SQLite does not reset their counters on DELETE, so after this method the next inserted id
      // continues above the highest id ever used. For example, it is 101 if ids reached 100 before
      // the clear.
      _db.execSQL("DELETE FROM `LOOK_MATERIAL`");
      _db.execSQL("DELETE FROM `MAKEUP_GROUP`");
      _db.execSQL("DELETE FROM `MAKEUP_MATERIAL`");
      _db.execSQL("DELETE FROM `MAKEUP_STYLE_MATERIAL`");
      // Reached only when all 26 DELETEs succeeded. If one throws, this line is skipped,
      // endTransaction below rolls everything back, and the exception propagates after the finally
      // block.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, depending on whether setTransactionSuccessful ran. It must come
      // before the checkpoint and the VACUUM, which need the transaction closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction above closes only the inner level, so inTransaction stays true and
      // the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file so the pages freed by the deletes are returned and the
        // file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers of Room queries when any of these 26 tables changes.
   * Every table an observable query reads must appear in the list, spelled as in the CREATE
   * statements. A table left out would change without notifying anyone.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because none of the tables is an FTS table with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view name needs mapping to its underlying
    // tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names here match the CREATE, DROP, DELETE and validation lists one for one. The same 26
    // names appear in the same order in each.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CLOUD_IMAGE","AR_MATERIAL","AR_MATERIAL_GROUP","AR_MATERIAL_PAID_INFO","CHAT_FILED","LOCAL_IMAGE","CHAT","IMAGE_CLASSIFY","AR_DIY_MATERIAL_GROUP","AR_DIY_MATERIAL","MAKEUP_ENTITY","PURCHASE","FR_ENTITY","MONTAGE_GROUP_ENTITY","MONTAGE_MATERIAL_ENTITY","FILTER_EXPLAIN","MOSAIC_LOCAL_ENTITY","NEW_FILTER","FILTER_CATEGORY_INFO","FILTER_GROUP_INFO","DECORATIONGROUP","DECORATION","LOOK_MATERIAL","MAKEUP_GROUP","MAKEUP_MATERIAL","MAKEUP_STYLE_MATERIAL");
  }

  /**
   * Wires schema handling into the SQLite helper. RoomOpenHelper compares the stored schema
   * version and identity hash with the values given here, then calls the delegate to create,
   * migrate, drop or validate tables. The helper itself comes from the factory carried in the
   * configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 66 is the schema version RoomOpenHelper compares with the version stored in the database
    // file. When they differ it runs migrations, or dropAllTables and createAllTables on a
    // destructive fallback. Any change to the CREATE statements below needs this number raised and
    // a matching migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(66) {
      // Runs only for a database file that has no schema yet, or right after dropAllTables. Every
      // statement uses IF NOT EXISTS, so running it over tables that already exist does not fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is an INTEGER PRIMARY KEY without NOT NULL, which makes it SQLite's rowid alias. An
        // insert passing null for _id gets a fresh rowid, such as 8 when the largest existing _id
        // is 7. IMG_SCORE is the only other column that rejects null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CLOUD_IMAGE` (`_id` INTEGER, `USER_ID` TEXT, `IMG_ID` TEXT, `IMG_URL` TEXT, `IMG_SIZE` INTEGER, `IMG_PATH` TEXT, `IS_DOWNLOAD` INTEGER, `IMG_SCORE` REAL NOT NULL, PRIMARY KEY(`_id`))");
        // Here too _id is a nullable rowid alias. Apart from _id, every INTEGER column is NOT NULL
        // and every TEXT column is nullable, so an insert must supply all the numeric and flag
        // columns. The validation block for this table lists the same 84 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_MATERIAL` (`_id` INTEGER, `NUMBER` INTEGER NOT NULL, `SORT` INTEGER NOT NULL, `VERSION_CONTROL` INTEGER NOT NULL, `MIN_VERSION` TEXT, `MAX_VERSION` TEXT, `FILE_URL` TEXT, `FILE_SIZE` TEXT, `THUMBNAIL` TEXT, `PREVIEW_URL` TEXT, `IS_HOT` INTEGER NOT NULL, `HOT_SORT` INTEGER NOT NULL, `HOT_END_TIME` INTEGER NOT NULL, `INTERACTIVE` INTEGER NOT NULL, `AUTO_DOWNLOAD` INTEGER NOT NULL, `IS_NEW` INTEGER NOT NULL, `NEW_SORT` INTEGER NOT NULL, `RED_TIME` INTEGER NOT NULL, `NEW_END_TIME` INTEGER NOT NULL, `END_TIME` INTEGER NOT NULL, `WEIGHT` INTEGER NOT NULL, `AFTER_WEIGHT` INTEGER NOT NULL, `TITLE` TEXT, `BGM_FLAG` INTEGER NOT NULL, `DBG_ENABLE` INTEGER NOT NULL, `DBG_URL` TEXT, `DBG_NUMBER` TEXT, `IS_3D` INTEGER NOT NULL, `FEATURED_SORT` INTEGER NOT NULL, `IS_FEATURED` INTEGER NOT NULL, `IS_COLLECTED` INTEGER NOT NULL, `IS_DOWNLOAD` INTEGER NOT NULL, `IS_DOWNLOADING` INTEGER NOT NULL, `DOWNLOAD_TIME` INTEGER NOT NULL, `IS_HIDE_RED` INTEGER NOT NULL, `GROUP_NUMBER` INTEGER NOT NULL, `IS_BG_DOWNLOAD` INTEGER NOT NULL, `IS_BG_DOWNLOADING` INTEGER NOT NULL, `IS_3D_DOWNLOAD` INTEGER NOT NULL, `IS_3D_DOWNLOADING` INTEGER NOT NULL, `END_USE_TIME` INTEGER NOT NULL, `IS_DYE_HAIR` INTEGER NOT NULL, `IS_DYE_HAIR_DOWNLOAD` INTEGER NOT NULL, `IS_DYE_HAIR_DOWNLOADING` INTEGER NOT NULL, `COLLECTION_TIME` INTEGER NOT NULL, `IS_HUMAN_POSTURE` INTEGER NOT NULL, `IS_HUMAN_DOWNLOAD` INTEGER NOT NULL, `IS_HUMAN_DOWNLOADING` INTEGER NOT NULL, `AR_ONLINE_TEXT` TEXT, `IS_SWITCHING` INTEGER NOT NULL, `IS_PHYSICAL` INTEGER NOT NULL, `IS_TOUCH` INTEGER NOT NULL, `REGION_HOT_SORT` INTEGER NOT NULL, `IS_ANIMAL_DOWNLOAD` INTEGER NOT NULL, `IS_PET` INTEGER NOT NULL, `REDIRECT_TO` TEXT, `ENABLE_TEXT` INTEGER NOT NULL, `IS_AFTER_SHARE` INTEGER NOT NULL, `IS_SHARE_LOCK` INTEGER NOT NULL, `IS_SKELETAL` INTEGER NOT NULL, `IS_SKELETON_DOWNLOAD` INTEGER NOT NULL, `IS_FACE_3D_V2` INTEGER NOT NULL, `IS_NECK_LOCK_POINT` INTEGER NOT NULL, `IS_NECK_LOCK_DOWNLOAD` INTEGER NOT NULL, `IS_FACE_3D_V2_DOWNLOAD` INTEGER NOT NULL, `AR_CORE_TYPE` INTEGER NOT NULL, `HASH_TAG` TEXT, `MAKE_LEVEL` INTEGER NOT NULL, `BEAUTY_LEVEL` INTEGER NOT NULL, `AR_HELP_TITLE` TEXT, `AR_HELP_RULE` INTEGER NOT NULL, `AR_HELP_URL` TEXT, `AR_HELP_IS_DOWNLOAD` INTEGER NOT NULL, `AR_HELP_TIP_TYPE` INTEGER NOT NULL, `IP_COLOR_CODE` TEXT, `LOCATIONS` INTEGER NOT NULL, `IS_HAND_POSE` INTEGER NOT NULL, `IS_NEED_WATER_MARK` INTEGER NOT NULL, `IP_STROE_ID` INTEGER NOT NULL, `LOCK_CAMERA` INTEGER NOT NULL, `AR_CORE_ICON` TEXT, `ALLOW_MODELS` INTEGER NOT NULL, `LIMIT_SPECIFIC_MODELS` TEXT, `SHOW_AR_CORE_ICON` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Same pattern as AR_MATERIAL: a nullable _id rowid key, NOT NULL integers and nullable
        // text. Because no column is UNIQUE, two rows may share the same NUMBER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_MATERIAL_GROUP` (`_id` INTEGER, `NUMBER` INTEGER NOT NULL, `VERSION_CONTROL` INTEGER NOT NULL, `MIN_VERSION` TEXT, `MAX_VERSION` TEXT, `END_TIME` INTEGER NOT NULL, `ICON` TEXT, `TITLE` TEXT, `SORT` INTEGER NOT NULL, `GROUP_RED` INTEGER NOT NULL, `ONLINE_AT` INTEGER NOT NULL, `SEQUENCE` TEXT, `IS_RED` INTEGER NOT NULL, `IS_IP` INTEGER NOT NULL, `AD_SLOT_ID` TEXT, `IP_LOGO` TEXT, `LITERAL_ICON` INTEGER NOT NULL, `LITERAL` TEXT, PRIMARY KEY(`_id`))");
        // A nullable _id rowid key, with NUMBER, CATEGORY_NUMBER and IS_PAID required. GOODS_ID
        // and ITEMS may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_MATERIAL_PAID_INFO` (`_id` INTEGER, `NUMBER` INTEGER NOT NULL, `CATEGORY_NUMBER` INTEGER NOT NULL, `GOODS_ID` TEXT, `ITEMS` TEXT, `IS_PAID` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // No column carries NOT NULL, unlike the material tables, so even the integer UPLOAD_STATE
        // may be null. The validation block accordingly expects notNull false for all five
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CHAT_FILED` (`_id` INTEGER, `UID` TEXT, `TOKEN` TEXT, `IMAGE_PATH` TEXT, `UPLOAD_STATE` INTEGER, PRIMARY KEY(`_id`))");
        // Keyed by the text column IMG_ID. Text keys are not assigned by SQLite, so every insert
        // must supply a non-null IMG_ID. IMG_DATE is also required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_IMAGE` (`IMG_ID` TEXT NOT NULL, `IMG_PATH` TEXT, `IMG_SIZE` INTEGER, `IMG_DATE` INTEGER NOT NULL, `IMG_EDIT_RECORD` TEXT, PRIMARY KEY(`IMG_ID`))");
        // The key ID is declared REAL NOT NULL. Rows conflict when their IDs are equal as
        // floating-point numbers, so 3 and 3.0 name the same row. Every other column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CHAT` (`ID` REAL NOT NULL, `UID` TEXT, `CONTENT` TEXT, `ROLE` INTEGER, `TIME` TEXT, `CHAT_FAIL` INTEGER, `IMAGE` TEXT, `HASIMG` INTEGER, `UPLOAD_STATE` INTEGER, PRIMARY KEY(`ID`))");
        // Keyed by the text column PATH, declared second. CLASSIFICATION must not be null, while
        // GROUP_FEATURE may be.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IMAGE_CLASSIFY` (`CLASSIFICATION` INTEGER NOT NULL, `PATH` TEXT NOT NULL, `GROUP_FEATURE` TEXT, PRIMARY KEY(`PATH`))");
        // Unlike AR_MATERIAL_GROUP, _id here is declared NOT NULL. The validation block expects
        // notNull true for it, so the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_DIY_MATERIAL_GROUP` (`_id` INTEGER NOT NULL, `VERSION_CONTROL` INTEGER NOT NULL, `MIN_VERSION` TEXT, `MAX_VERSION` TEXT, `SORT` INTEGER NOT NULL, `END_TIME` INTEGER NOT NULL, `THUMBNAIL` TEXT, `NAME` TEXT, PRIMARY KEY(`_id`))");
        // _id is NOT NULL, as in its group table above. GROUP_NUMBER is a plain integer with no
        // foreign key, so nothing ties a row to an existing AR_DIY_MATERIAL_GROUP row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_DIY_MATERIAL` (`_id` INTEGER NOT NULL, `GROUP_NUMBER` INTEGER NOT NULL, `SORT` INTEGER NOT NULL, `THUMBNAIL` TEXT, `VERSION_CONTROL` INTEGER NOT NULL, `MIN_VERSION` TEXT, `MAX_VERSION` TEXT, `END_TIME` INTEGER NOT NULL, `IS_3D` INTEGER NOT NULL, `IS_HAIR_COLOR` INTEGER NOT NULL, `PART` INTEGER NOT NULL, `FILE_PATH` TEXT, `IS_MATERIAL_DOWNLOADED` INTEGER NOT NULL, `IS_3D_DOWNLOADED` INTEGER NOT NULL, `IS_HAIR_DOWNLOAD` INTEGER NOT NULL, `DOWNLOAD_TIME` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Column names in this table are lower case. Validation looks columns up by exact name, so
        // the names in the matching validation block must keep this spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_ENTITY` (`_id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `alpha` INTEGER NOT NULL, `default_alpha` INTEGER NOT NULL, `is_internal` INTEGER NOT NULL, `version_control` INTEGER NOT NULL, `min_version` TEXT, `max_version` TEXT, `red_end_time` INTEGER NOT NULL, `auto_download` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `icon` TEXT, `file` TEXT, `is_downloaded` INTEGER NOT NULL, `apply_model` INTEGER NOT NULL, `material_type` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `theme_color` TEXT, `suit_default_alpha` INTEGER NOT NULL, `filter_default_alpha` INTEGER NOT NULL, `corner_marker` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed by _ID. ACCESS_TOKEN and SKU are NOT NULL, so an insert leaving either null fails
        // with a constraint error. RECEIPT, SIGNATURE and ITEM_TYPE may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PURCHASE` (`_ID` INTEGER NOT NULL, `ACCESS_TOKEN` TEXT NOT NULL, `SKU` TEXT NOT NULL, `RECEIPT` TEXT, `SIGNATURE` TEXT, `ITEM_TYPE` TEXT, PRIMARY KEY(`_ID`))");
        // Keyed by id and uses camelCase column names. lastShowTime is stored as TEXT, not as an
        // integer time value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FR_ENTITY` (`id` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `color` INTEGER NOT NULL, `name` TEXT, `faceVerbsString` TEXT, `lastShowTime` TEXT, `scanCount` INTEGER NOT NULL, `askUserNameCount` INTEGER NOT NULL, `todayHasAsk` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the text column id, which must be supplied on insert. category_id is plain text
        // with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MONTAGE_GROUP_ENTITY` (`id` TEXT NOT NULL, `category_id` TEXT, `group_name` TEXT, `icon_url` TEXT, `group_type` INTEGER NOT NULL, `group_sort` INTEGER NOT NULL, `group_is_available` INTEGER NOT NULL, `group_gender` INTEGER NOT NULL, `group_is_new_girl` INTEGER NOT NULL, `group_is_new_man` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by text id, kept separate from the nullable material_id column. Nothing enforces
        // that either one is unique apart from the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MONTAGE_MATERIAL_ENTITY` (`id` TEXT NOT NULL, `material_id` TEXT, `category_id` TEXT, `material_name` TEXT, `icon_url` TEXT, `file_url` TEXT, `md5` TEXT, `material_type` INTEGER NOT NULL, `material_sort` INTEGER NOT NULL, `material_download_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `material_is_available` INTEGER NOT NULL, `material_gender` INTEGER NOT NULL, `material_is_new_girl` INTEGER NOT NULL, `material_is_new_man` INTEGER NOT NULL, `material_is_paid` INTEGER NOT NULL, `material_goods_id` TEXT, `material_sample_url` TEXT, `material_limit_version` TEXT, PRIMARY KEY(`id`))");
        // Keyed by NUMBER rather than _id, so inserting a row with an existing NUMBER conflicts
        // with the stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILTER_EXPLAIN` (`NUMBER` INTEGER NOT NULL, `VERSION_CONTROL` INTEGER NOT NULL, `MIN_VERSION` TEXT, `MAX_VERSION` TEXT, `SORT` INTEGER NOT NULL, `NAME` TEXT, `COLOR` TEXT, PRIMARY KEY(`NUMBER`))");
        // Keyed by the text column mosaic_id. download_type, is_available, status, sort and
        // is_paid are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MOSAIC_LOCAL_ENTITY` (`mosaic_id` TEXT NOT NULL, `download_type` INTEGER NOT NULL, `mosaic_name` TEXT, `mosaic_thumbnail` TEXT, `is_available` INTEGER NOT NULL, `status` INTEGER NOT NULL, `file` TEXT, `material_md5` TEXT, `sort` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, `goods_id` TEXT, `paid_icon` TEXT, PRIMARY KEY(`mosaic_id`))");
        // Keyed by FilterId. GroupId is a plain integer with no foreign key to FILTER_GROUP_INFO.
        // Every integer column is NOT NULL and every text column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NEW_FILTER` (`FilterId` INTEGER NOT NULL, `FilterThumbnail` TEXT, `FilterNewName` TEXT, `FilterOldName` TEXT, `FilterShopThumbnail` TEXT, `IsFilterRecommend` INTEGER NOT NULL, `FilterFileUrl` TEXT, `FilterSort` INTEGER NOT NULL, `CollectedState` INTEGER NOT NULL, `CollectedTime` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `DownloadState` INTEGER NOT NULL, `GroupId` INTEGER NOT NULL, `FilterDefaultAlpha` INTEGER NOT NULL, `AlphaInCamera` INTEGER NOT NULL, `NeedNewMode` INTEGER NOT NULL, `NeedBodyMask` INTEGER NOT NULL, `NeedHairMode` INTEGER NOT NULL, `ShowState` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`FilterId`))");
        // Keyed by CategoryId. Only CategoryName may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILTER_CATEGORY_INFO` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySort` INTEGER NOT NULL, `LockLocalState` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
        // Keyed by GroupId. CategoryId is an ordinary column without a foreign key, so a group may
        // refer to a category that has no row in FILTER_CATEGORY_INFO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILTER_GROUP_INFO` (`GroupId` INTEGER NOT NULL, `FilterCount` INTEGER NOT NULL, `GroupName` TEXT, `GroupDesc` TEXT, `GroupPaidState` INTEGER NOT NULL, `GroupThumbnail` TEXT, `GroupPaidInfo` TEXT, `isAvailable` INTEGER NOT NULL, `GroupSort` INTEGER NOT NULL, `GroupTag` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `DownloadType` INTEGER NOT NULL, `GroupPrice` TEXT, `CategoryId` INTEGER NOT NULL, `GroupColor` TEXT, PRIMARY KEY(`GroupId`))");
        // Keyed by the text column _id, which differs from the integer _id keys of the AR tables.
        // A group row must supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DECORATIONGROUP` (`_id` TEXT NOT NULL, `NAME` TEXT, `ICON` TEXT, `IS_AVAILABLE` INTEGER NOT NULL, `SORT` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed by text _id. CATEGORY_ID is free text with no constraint linking it to
        // DECORATIONGROUP.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DECORATION` (`_id` TEXT NOT NULL, `DOWNLOAD_TYPE` INTEGER NOT NULL, `NAME` TEXT, `ICON` TEXT, `IS_AVAILABLE` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `FILE` TEXT, `MATERIAL_MD5` TEXT, `SORT` INTEGER NOT NULL, `IS_RED` INTEGER NOT NULL, `CATEGORY_ID` TEXT, `IS_FEATURED` INTEGER NOT NULL, `IS_RECENT` INTEGER NOT NULL, `LOCAL_PATH` TEXT, PRIMARY KEY(`_id`))");
        // The key is declared inline as INTEGER PRIMARY KEY AUTOINCREMENT, so no PRIMARY KEY
        // clause follows the columns. AUTOINCREMENT makes ids strictly increasing and never
        // reused, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOOK_MATERIAL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `title` TEXT, `isInside` INTEGER NOT NULL, `url` TEXT, `packageSize` INTEGER NOT NULL, `icon` TEXT, `uiColor` TEXT, `downloadMode` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `materialMd5` TEXT, `isAvailable` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER NOT NULL)");
        // Another AUTOINCREMENT table. onlineId is a separate NOT NULL column without UNIQUE, so
        // two local rows may carry the same onlineId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_GROUP` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineId` INTEGER NOT NULL, `name` TEXT, `applyModel` TEXT, `moreStyle` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isInside` INTEGER NOT NULL, `status` INTEGER NOT NULL, `materialMd5` TEXT)");
        // The column `default` needs its backticks because DEFAULT is an SQL keyword. groupId is a
        // plain integer with no foreign key to MAKEUP_GROUP.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_MATERIAL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineId` INTEGER NOT NULL, `isInside` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, `applyModel` TEXT, `default` INTEGER NOT NULL, `icon` TEXT, `url` TEXT, `defaultAlpha` INTEGER NOT NULL, `downloadType` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        // Same AUTOINCREMENT key and backticked `default` column as MAKEUP_MATERIAL. styleConfig
        // is nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_STYLE_MATERIAL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `configType` INTEGER NOT NULL, `styleConfig` TEXT, `default` INTEGER NOT NULL, `isInside` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
        // room_master_table is not one of the entity tables. clearAllTables, dropAllTables and the
        // invalidation tracker leave it alone, so its row outlives both clearing and dropping.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row that holds the identity hash,
        // even when this runs again after dropAllTables. RoomOpenHelper reads the row on later
        // opens and compares it with the first hash passed to its constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b553a7a109c36619fc1d0532116069b2')");
      }

      // Called when RoomOpenHelper takes the destructive path instead of migrating. Each DROP uses
      // IF EXISTS, so a table missing from an older file does not stop the others from being
      // dropped. room_master_table is kept, and createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CLOUD_IMAGE`");
        _db.execSQL("DROP TABLE IF EXISTS `AR_MATERIAL`");
        _db.execSQL("DROP TABLE IF EXISTS `AR_MATERIAL_GROUP`");
        _db.execSQL("DROP TABLE IF EXISTS `AR_MATERIAL_PAID_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `CHAT_FILED`");
        _db.execSQL("DROP TABLE IF EXISTS `LOCAL_IMAGE`");
        _db.execSQL("DROP TABLE IF EXISTS `CHAT`");
        _db.execSQL("DROP TABLE IF EXISTS `IMAGE_CLASSIFY`");
        _db.execSQL("DROP TABLE IF EXISTS `AR_DIY_MATERIAL_GROUP`");
        _db.execSQL("DROP TABLE IF EXISTS `AR_DIY_MATERIAL`");
        _db.execSQL("DROP TABLE IF EXISTS `MAKEUP_ENTITY`");
        _db.execSQL("DROP TABLE IF EXISTS `PURCHASE`");
        _db.execSQL("DROP TABLE IF EXISTS `FR_ENTITY`");
        _db.execSQL("DROP TABLE IF EXISTS `MONTAGE_GROUP_ENTITY`");
        _db.execSQL("DROP TABLE IF EXISTS `MONTAGE_MATERIAL_ENTITY`");
        _db.execSQL("DROP TABLE IF EXISTS `FILTER_EXPLAIN`");
        _db.execSQL("DROP TABLE IF EXISTS `MOSAIC_LOCAL_ENTITY`");
        _db.execSQL("DROP TABLE IF EXISTS `NEW_FILTER`");
        _db.execSQL("DROP TABLE IF EXISTS `FILTER_CATEGORY_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `FILTER_GROUP_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `DECORATIONGROUP`");
        _db.execSQL("DROP TABLE IF EXISTS `DECORATION`");
        _db.execSQL("DROP TABLE IF EXISTS `LOOK_MATERIAL`");
        _db.execSQL("DROP TABLE IF EXISTS `MAKEUP_GROUP`");
        _db.execSQL("DROP TABLE IF EXISTS `MAKEUP_MATERIAL`");
        _db.execSQL("DROP TABLE IF EXISTS `MAKEUP_STYLE_MATERIAL`");
        // mCallbacks stays null when no callbacks were registered, so the guard avoids a
        // NullPointerException. The loop reads the size once and walks by index, notifying each
        // callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created database. It only forwards the event to the
      // registered callbacks, which can then seed rows into the empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration and after validation has passed. The
      // order inside matters: the connection and the tracker are set up before any callback sees
      // the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited field. Later RoomDatabase calls use it, and
        // it is assigned before the tracker below reads it.
        mDatabase = _db;
        // Prepares the invalidation tracker built by createInvalidationTracker on this connection.
        // It runs before the callbacks, so the tracker is in place by the time they touch the
        // database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It is paired with onPostMigrate, which has no work to undo
      // here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS synchronization triggers before migrations alter tables. None of the
        // tables created above is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each of the 26 tables in turn. It builds the expected TableInfo from the entity
      // definition and compares it with the TableInfo read back from the database. It returns at
      // the first mismatch, so later tables go unchecked, and only a full pass reaches the success
      // result at the end.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a notNull flag, a primary key position, a default
        // value and an origin. Position 1 marks the first key column and 0 a non-key column. For
        // example, _id here is ("INTEGER", false, 1) because the CREATE statement gives it no NOT
        // NULL. IMG_SCORE is ("REAL", true, 0).
        final HashMap<String, TableInfo.Column> _columnsCLOUDIMAGE = new HashMap<String, TableInfo.Column>(8);
        _columnsCLOUDIMAGE.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLOUDIMAGE.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLOUDIMAGE.put("IMG_ID", new TableInfo.Column("IMG_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLOUDIMAGE.put("IMG_URL", new TableInfo.Column("IMG_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLOUDIMAGE.put("IMG_SIZE", new TableInfo.Column("IMG_SIZE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLOUDIMAGE.put("IMG_PATH", new TableInfo.Column("IMG_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLOUDIMAGE.put("IS_DOWNLOAD", new TableInfo.Column("IS_DOWNLOAD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLOUDIMAGE.put("IMG_SCORE", new TableInfo.Column("IMG_SCORE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table in this schema declares a foreign key or an index.
        // An equality check against the database's actual keys and indices is part of the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLOUDIMAGE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLOUDIMAGE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLOUDIMAGE = new TableInfo("CLOUD_IMAGE", _columnsCLOUDIMAGE, _foreignKeysCLOUDIMAGE, _indicesCLOUDIMAGE);
        final TableInfo _existingCLOUDIMAGE = TableInfo.read(_db, "CLOUD_IMAGE");
        // The comparison covers the table name, each column's type, nullability and key position,
        // and the foreign key and index sets. A column present in the database but missing from
        // the map also counts as a difference.
        if (! _infoCLOUDIMAGE.equals(_existingCLOUDIMAGE)) {
          // The message names the table, followed in parentheses by the entity class text written
          // here, and then prints the expected and found descriptions. That output is what makes a
          // failed open diagnosable.
          return new RoomOpenHelper.ValidationResult(false, "CLOUD_IMAGE(com.renvozo.template.bean.CloudImage).\n"
                  + " Expected:\n" + _infoCLOUDIMAGE + "\n"
                  + " Found:\n" + _existingCLOUDIMAGE);
        }
        // The map capacity of 84 equals the number of columns put below, one for each column of
        // the AR_MATERIAL CREATE statement. A column added to one side but not the other fails
        // validation on the next open.
        final HashMap<String, TableInfo.Column> _columnsARMATERIAL = new HashMap<String, TableInfo.Column>(84);
        // As in CLOUD_IMAGE, _id is expected nullable with key position 1. This matches `_id`
        // INTEGER without NOT NULL in the CREATE statement.
        _columnsARMATERIAL.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("VERSION_CONTROL", new TableInfo.Column("VERSION_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("MIN_VERSION", new TableInfo.Column("MIN_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("MAX_VERSION", new TableInfo.Column("MAX_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("FILE_URL", new TableInfo.Column("FILE_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("FILE_SIZE", new TableInfo.Column("FILE_SIZE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("THUMBNAIL", new TableInfo.Column("THUMBNAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("PREVIEW_URL", new TableInfo.Column("PREVIEW_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_HOT", new TableInfo.Column("IS_HOT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("HOT_SORT", new TableInfo.Column("HOT_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("HOT_END_TIME", new TableInfo.Column("HOT_END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("INTERACTIVE", new TableInfo.Column("INTERACTIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AUTO_DOWNLOAD", new TableInfo.Column("AUTO_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_NEW", new TableInfo.Column("IS_NEW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("NEW_SORT", new TableInfo.Column("NEW_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("RED_TIME", new TableInfo.Column("RED_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("NEW_END_TIME", new TableInfo.Column("NEW_END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("END_TIME", new TableInfo.Column("END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("WEIGHT", new TableInfo.Column("WEIGHT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AFTER_WEIGHT", new TableInfo.Column("AFTER_WEIGHT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("BGM_FLAG", new TableInfo.Column("BGM_FLAG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("DBG_ENABLE", new TableInfo.Column("DBG_ENABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("DBG_URL", new TableInfo.Column("DBG_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("DBG_NUMBER", new TableInfo.Column("DBG_NUMBER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_3D", new TableInfo.Column("IS_3D", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("FEATURED_SORT", new TableInfo.Column("FEATURED_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_FEATURED", new TableInfo.Column("IS_FEATURED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_COLLECTED", new TableInfo.Column("IS_COLLECTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_DOWNLOAD", new TableInfo.Column("IS_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_DOWNLOADING", new TableInfo.Column("IS_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_HIDE_RED", new TableInfo.Column("IS_HIDE_RED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("GROUP_NUMBER", new TableInfo.Column("GROUP_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_BG_DOWNLOAD", new TableInfo.Column("IS_BG_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_BG_DOWNLOADING", new TableInfo.Column("IS_BG_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_3D_DOWNLOAD", new TableInfo.Column("IS_3D_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_3D_DOWNLOADING", new TableInfo.Column("IS_3D_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("END_USE_TIME", new TableInfo.Column("END_USE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_DYE_HAIR", new TableInfo.Column("IS_DYE_HAIR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_DYE_HAIR_DOWNLOAD", new TableInfo.Column("IS_DYE_HAIR_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_DYE_HAIR_DOWNLOADING", new TableInfo.Column("IS_DYE_HAIR_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("COLLECTION_TIME", new TableInfo.Column("COLLECTION_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_HUMAN_POSTURE", new TableInfo.Column("IS_HUMAN_POSTURE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_HUMAN_DOWNLOAD", new TableInfo.Column("IS_HUMAN_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_HUMAN_DOWNLOADING", new TableInfo.Column("IS_HUMAN_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_ONLINE_TEXT", new TableInfo.Column("AR_ONLINE_TEXT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_SWITCHING", new TableInfo.Column("IS_SWITCHING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_PHYSICAL", new TableInfo.Column("IS_PHYSICAL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_TOUCH", new TableInfo.Column("IS_TOUCH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("REGION_HOT_SORT", new TableInfo.Column("REGION_HOT_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_ANIMAL_DOWNLOAD", new TableInfo.Column("IS_ANIMAL_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_PET", new TableInfo.Column("IS_PET", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("REDIRECT_TO", new TableInfo.Column("REDIRECT_TO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("ENABLE_TEXT", new TableInfo.Column("ENABLE_TEXT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_AFTER_SHARE", new TableInfo.Column("IS_AFTER_SHARE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_SHARE_LOCK", new TableInfo.Column("IS_SHARE_LOCK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_SKELETAL", new TableInfo.Column("IS_SKELETAL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_SKELETON_DOWNLOAD", new TableInfo.Column("IS_SKELETON_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_FACE_3D_V2", new TableInfo.Column("IS_FACE_3D_V2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_NECK_LOCK_POINT", new TableInfo.Column("IS_NECK_LOCK_POINT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_NECK_LOCK_DOWNLOAD", new TableInfo.Column("IS_NECK_LOCK_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_FACE_3D_V2_DOWNLOAD", new TableInfo.Column("IS_FACE_3D_V2_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_CORE_TYPE", new TableInfo.Column("AR_CORE_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("HASH_TAG", new TableInfo.Column("HASH_TAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("MAKE_LEVEL", new TableInfo.Column("MAKE_LEVEL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("BEAUTY_LEVEL", new TableInfo.Column("BEAUTY_LEVEL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_HELP_TITLE", new TableInfo.Column("AR_HELP_TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_HELP_RULE", new TableInfo.Column("AR_HELP_RULE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_HELP_URL", new TableInfo.Column("AR_HELP_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_HELP_IS_DOWNLOAD", new TableInfo.Column("AR_HELP_IS_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_HELP_TIP_TYPE", new TableInfo.Column("AR_HELP_TIP_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IP_COLOR_CODE", new TableInfo.Column("IP_COLOR_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("LOCATIONS", new TableInfo.Column("LOCATIONS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_HAND_POSE", new TableInfo.Column("IS_HAND_POSE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IS_NEED_WATER_MARK", new TableInfo.Column("IS_NEED_WATER_MARK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("IP_STROE_ID", new TableInfo.Column("IP_STROE_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("LOCK_CAMERA", new TableInfo.Column("LOCK_CAMERA", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("AR_CORE_ICON", new TableInfo.Column("AR_CORE_ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("ALLOW_MODELS", new TableInfo.Column("ALLOW_MODELS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("LIMIT_SPECIFIC_MODELS", new TableInfo.Column("LIMIT_SPECIFIC_MODELS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIAL.put("SHOW_AR_CORE_ICON", new TableInfo.Column("SHOW_AR_CORE_ICON", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for AR_MATERIAL, matching its CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysARMATERIAL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesARMATERIAL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoARMATERIAL = new TableInfo("AR_MATERIAL", _columnsARMATERIAL, _foreignKeysARMATERIAL, _indicesARMATERIAL);
        final TableInfo _existingARMATERIAL = TableInfo.read(_db, "AR_MATERIAL");
        // A mismatch in any of the 84 columns, for example IS_PET read back as nullable, stops
        // validation here before AR_MATERIAL_GROUP is checked.
        if (! _infoARMATERIAL.equals(_existingARMATERIAL)) {
          return new RoomOpenHelper.ValidationResult(false, "AR_MATERIAL(com.renvozo.template.bean.ArMaterial).\n"
                  + " Expected:\n" + _infoARMATERIAL + "\n"
                  + " Found:\n" + _existingARMATERIAL);
        }
        // 18 columns. _id is again nullable with key position 1, and the integer flags are
        // expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsARMATERIALGROUP = new HashMap<String, TableInfo.Column>(18);
        _columnsARMATERIALGROUP.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("VERSION_CONTROL", new TableInfo.Column("VERSION_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("MIN_VERSION", new TableInfo.Column("MIN_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("MAX_VERSION", new TableInfo.Column("MAX_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("END_TIME", new TableInfo.Column("END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("ICON", new TableInfo.Column("ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("GROUP_RED", new TableInfo.Column("GROUP_RED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("ONLINE_AT", new TableInfo.Column("ONLINE_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("SEQUENCE", new TableInfo.Column("SEQUENCE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("IS_RED", new TableInfo.Column("IS_RED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("IS_IP", new TableInfo.Column("IS_IP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("AD_SLOT_ID", new TableInfo.Column("AD_SLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("IP_LOGO", new TableInfo.Column("IP_LOGO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("LITERAL_ICON", new TableInfo.Column("LITERAL_ICON", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALGROUP.put("LITERAL", new TableInfo.Column("LITERAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysARMATERIALGROUP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesARMATERIALGROUP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoARMATERIALGROUP = new TableInfo("AR_MATERIAL_GROUP", _columnsARMATERIALGROUP, _foreignKeysARMATERIALGROUP, _indicesARMATERIALGROUP);
        final TableInfo _existingARMATERIALGROUP = TableInfo.read(_db, "AR_MATERIAL_GROUP");
        // A mismatch here ends validation, so the remaining 22 tables are not checked.
        if (! _infoARMATERIALGROUP.equals(_existingARMATERIALGROUP)) {
          return new RoomOpenHelper.ValidationResult(false, "AR_MATERIAL_GROUP(com.renvozo.template.bean.ArMaterialGroup).\n"
                  + " Expected:\n" + _infoARMATERIALGROUP + "\n"
                  + " Found:\n" + _existingARMATERIALGROUP);
        }
        // 6 columns. GOODS_ID and ITEMS are the only nullable non-key columns.
        final HashMap<String, TableInfo.Column> _columnsARMATERIALPAIDINFO = new HashMap<String, TableInfo.Column>(6);
        _columnsARMATERIALPAIDINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALPAIDINFO.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALPAIDINFO.put("CATEGORY_NUMBER", new TableInfo.Column("CATEGORY_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALPAIDINFO.put("GOODS_ID", new TableInfo.Column("GOODS_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALPAIDINFO.put("ITEMS", new TableInfo.Column("ITEMS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARMATERIALPAIDINFO.put("IS_PAID", new TableInfo.Column("IS_PAID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysARMATERIALPAIDINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesARMATERIALPAIDINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoARMATERIALPAIDINFO = new TableInfo("AR_MATERIAL_PAID_INFO", _columnsARMATERIALPAIDINFO, _foreignKeysARMATERIALPAIDINFO, _indicesARMATERIALPAIDINFO);
        final TableInfo _existingARMATERIALPAIDINFO = TableInfo.read(_db, "AR_MATERIAL_PAID_INFO");
        if (! _infoARMATERIALPAIDINFO.equals(_existingARMATERIALPAIDINFO)) {
          return new RoomOpenHelper.ValidationResult(false, "AR_MATERIAL_PAID_INFO(com.renvozo.template.bean.ArMaterialPaidInfo).\n"
                  + " Expected:\n" + _infoARMATERIALPAIDINFO + "\n"
                  + " Found:\n" + _existingARMATERIALPAIDINFO);
        }
        // Every column is expected nullable, including the integer UPLOAD_STATE. This mirrors the
        // CREATE statement, which has no NOT NULL on any column of this table.
        final HashMap<String, TableInfo.Column> _columnsCHATFILED = new HashMap<String, TableInfo.Column>(5);
        _columnsCHATFILED.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHATFILED.put("UID", new TableInfo.Column("UID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHATFILED.put("TOKEN", new TableInfo.Column("TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHATFILED.put("IMAGE_PATH", new TableInfo.Column("IMAGE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHATFILED.put("UPLOAD_STATE", new TableInfo.Column("UPLOAD_STATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCHATFILED = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCHATFILED = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCHATFILED = new TableInfo("CHAT_FILED", _columnsCHATFILED, _foreignKeysCHATFILED, _indicesCHATFILED);
        final TableInfo _existingCHATFILED = TableInfo.read(_db, "CHAT_FILED");
        if (! _infoCHATFILED.equals(_existingCHATFILED)) {
          return new RoomOpenHelper.ValidationResult(false, "CHAT_FILED(com.renvozo.template.bean.ChatFiled).\n"
                  + " Expected:\n" + _infoCHATFILED + "\n"
                  + " Found:\n" + _existingCHATFILED);
        }
        // The text key IMG_ID is expected with notNull true and position 1. IMG_DATE is the only
        // other required column.
        final HashMap<String, TableInfo.Column> _columnsLOCALIMAGE = new HashMap<String, TableInfo.Column>(5);
        _columnsLOCALIMAGE.put("IMG_ID", new TableInfo.Column("IMG_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOCALIMAGE.put("IMG_PATH", new TableInfo.Column("IMG_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOCALIMAGE.put("IMG_SIZE", new TableInfo.Column("IMG_SIZE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOCALIMAGE.put("IMG_DATE", new TableInfo.Column("IMG_DATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOCALIMAGE.put("IMG_EDIT_RECORD", new TableInfo.Column("IMG_EDIT_RECORD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOCALIMAGE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOCALIMAGE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOCALIMAGE = new TableInfo("LOCAL_IMAGE", _columnsLOCALIMAGE, _foreignKeysLOCALIMAGE, _indicesLOCALIMAGE);
        final TableInfo _existingLOCALIMAGE = TableInfo.read(_db, "LOCAL_IMAGE");
        if (! _infoLOCALIMAGE.equals(_existingLOCALIMAGE)) {
          return new RoomOpenHelper.ValidationResult(false, "LOCAL_IMAGE(com.renvozo.template.bean.LocalImage).\n"
                  + " Expected:\n" + _infoLOCALIMAGE + "\n"
                  + " Found:\n" + _existingLOCALIMAGE);
        }
        // The key ID is expected with type "REAL", notNull true and position 1. A database holding
        // ID as INTEGER would fail this check.
        final HashMap<String, TableInfo.Column> _columnsCHAT = new HashMap<String, TableInfo.Column>(9);
        _columnsCHAT.put("ID", new TableInfo.Column("ID", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("UID", new TableInfo.Column("UID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("CONTENT", new TableInfo.Column("CONTENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("ROLE", new TableInfo.Column("ROLE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("TIME", new TableInfo.Column("TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("CHAT_FAIL", new TableInfo.Column("CHAT_FAIL", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("IMAGE", new TableInfo.Column("IMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("HASIMG", new TableInfo.Column("HASIMG", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHAT.put("UPLOAD_STATE", new TableInfo.Column("UPLOAD_STATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCHAT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCHAT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCHAT = new TableInfo("CHAT", _columnsCHAT, _foreignKeysCHAT, _indicesCHAT);
        final TableInfo _existingCHAT = TableInfo.read(_db, "CHAT");
        if (! _infoCHAT.equals(_existingCHAT)) {
          return new RoomOpenHelper.ValidationResult(false, "CHAT(com.renvozo.template.bean.Chat).\n"
                  + " Expected:\n" + _infoCHAT + "\n"
                  + " Found:\n" + _existingCHAT);
        }
        // PATH is the key at position 1 even though CLASSIFICATION is put first. The map is a
        // HashMap, so insertion order plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsIMAGECLASSIFY = new HashMap<String, TableInfo.Column>(3);
        _columnsIMAGECLASSIFY.put("CLASSIFICATION", new TableInfo.Column("CLASSIFICATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMAGECLASSIFY.put("PATH", new TableInfo.Column("PATH", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMAGECLASSIFY.put("GROUP_FEATURE", new TableInfo.Column("GROUP_FEATURE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMAGECLASSIFY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMAGECLASSIFY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMAGECLASSIFY = new TableInfo("IMAGE_CLASSIFY", _columnsIMAGECLASSIFY, _foreignKeysIMAGECLASSIFY, _indicesIMAGECLASSIFY);
        final TableInfo _existingIMAGECLASSIFY = TableInfo.read(_db, "IMAGE_CLASSIFY");
        if (! _infoIMAGECLASSIFY.equals(_existingIMAGECLASSIFY)) {
          return new RoomOpenHelper.ValidationResult(false, "IMAGE_CLASSIFY(com.renvozo.template.bean.ImageClassifyEntity).\n"
                  + " Expected:\n" + _infoIMAGECLASSIFY + "\n"
                  + " Found:\n" + _existingIMAGECLASSIFY);
        }
        // Unlike AR_MATERIAL_GROUP, _id is expected notNull true here. This matches the NOT NULL
        // in this table's CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsARDIYMATERIALGROUP = new HashMap<String, TableInfo.Column>(8);
        _columnsARDIYMATERIALGROUP.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIALGROUP.put("VERSION_CONTROL", new TableInfo.Column("VERSION_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIALGROUP.put("MIN_VERSION", new TableInfo.Column("MIN_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIALGROUP.put("MAX_VERSION", new TableInfo.Column("MAX_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIALGROUP.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIALGROUP.put("END_TIME", new TableInfo.Column("END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIALGROUP.put("THUMBNAIL", new TableInfo.Column("THUMBNAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIALGROUP.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysARDIYMATERIALGROUP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesARDIYMATERIALGROUP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoARDIYMATERIALGROUP = new TableInfo("AR_DIY_MATERIAL_GROUP", _columnsARDIYMATERIALGROUP, _foreignKeysARDIYMATERIALGROUP, _indicesARDIYMATERIALGROUP);
        final TableInfo _existingARDIYMATERIALGROUP = TableInfo.read(_db, "AR_DIY_MATERIAL_GROUP");
        if (! _infoARDIYMATERIALGROUP.equals(_existingARDIYMATERIALGROUP)) {
          return new RoomOpenHelper.ValidationResult(false, "AR_DIY_MATERIAL_GROUP(com.elrovio.camera.ardata.ArDiyMaterialGroup).\n"
                  + " Expected:\n" + _infoARDIYMATERIALGROUP + "\n"
                  + " Found:\n" + _existingARDIYMATERIALGROUP);
        }
        // 16 columns keyed by a NOT NULL _id. The download flags are all expected as required
        // integers.
        final HashMap<String, TableInfo.Column> _columnsARDIYMATERIAL = new HashMap<String, TableInfo.Column>(16);
        _columnsARDIYMATERIAL.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("GROUP_NUMBER", new TableInfo.Column("GROUP_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("THUMBNAIL", new TableInfo.Column("THUMBNAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("VERSION_CONTROL", new TableInfo.Column("VERSION_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("MIN_VERSION", new TableInfo.Column("MIN_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("MAX_VERSION", new TableInfo.Column("MAX_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("END_TIME", new TableInfo.Column("END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("IS_3D", new TableInfo.Column("IS_3D", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("IS_HAIR_COLOR", new TableInfo.Column("IS_HAIR_COLOR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("PART", new TableInfo.Column("PART", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("FILE_PATH", new TableInfo.Column("FILE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("IS_MATERIAL_DOWNLOADED", new TableInfo.Column("IS_MATERIAL_DOWNLOADED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("IS_3D_DOWNLOADED", new TableInfo.Column("IS_3D_DOWNLOADED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("IS_HAIR_DOWNLOAD", new TableInfo.Column("IS_HAIR_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARDIYMATERIAL.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysARDIYMATERIAL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesARDIYMATERIAL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoARDIYMATERIAL = new TableInfo("AR_DIY_MATERIAL", _columnsARDIYMATERIAL, _foreignKeysARDIYMATERIAL, _indicesARDIYMATERIAL);
        final TableInfo _existingARDIYMATERIAL = TableInfo.read(_db, "AR_DIY_MATERIAL");
        if (! _infoARDIYMATERIAL.equals(_existingARDIYMATERIAL)) {
          return new RoomOpenHelper.ValidationResult(false, "AR_DIY_MATERIAL(com.elrovio.camera.ardata.ArDiyMaterial).\n"
                  + " Expected:\n" + _infoARDIYMATERIAL + "\n"
                  + " Found:\n" + _existingARDIYMATERIAL);
        }
        // 24 lower-case columns keyed by _id. The names must match the CREATE statement exactly,
        // because lookup is by map key.
        final HashMap<String, TableInfo.Column> _columnsMAKEUPENTITY = new HashMap<String, TableInfo.Column>(24);
        _columnsMAKEUPENTITY.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("alpha", new TableInfo.Column("alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("default_alpha", new TableInfo.Column("default_alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("is_internal", new TableInfo.Column("is_internal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("version_control", new TableInfo.Column("version_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("min_version", new TableInfo.Column("min_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("max_version", new TableInfo.Column("max_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("red_end_time", new TableInfo.Column("red_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("auto_download", new TableInfo.Column("auto_download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("apply_model", new TableInfo.Column("apply_model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("material_type", new TableInfo.Column("material_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("theme_color", new TableInfo.Column("theme_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("suit_default_alpha", new TableInfo.Column("suit_default_alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("filter_default_alpha", new TableInfo.Column("filter_default_alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("corner_marker", new TableInfo.Column("corner_marker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPENTITY.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMAKEUPENTITY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMAKEUPENTITY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMAKEUPENTITY = new TableInfo("MAKEUP_ENTITY", _columnsMAKEUPENTITY, _foreignKeysMAKEUPENTITY, _indicesMAKEUPENTITY);
        final TableInfo _existingMAKEUPENTITY = TableInfo.read(_db, "MAKEUP_ENTITY");
        if (! _infoMAKEUPENTITY.equals(_existingMAKEUPENTITY)) {
          return new RoomOpenHelper.ValidationResult(false, "MAKEUP_ENTITY(com.elrovio.camera.makeup.MakeupEntity).\n"
                  + " Expected:\n" + _infoMAKEUPENTITY + "\n"
                  + " Found:\n" + _existingMAKEUPENTITY);
        }
        // The key column is spelled _ID in upper case. ACCESS_TOKEN and SKU are expected notNull
        // true.
        final HashMap<String, TableInfo.Column> _columnsPURCHASE = new HashMap<String, TableInfo.Column>(6);
        _columnsPURCHASE.put("_ID", new TableInfo.Column("_ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPURCHASE.put("ACCESS_TOKEN", new TableInfo.Column("ACCESS_TOKEN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPURCHASE.put("SKU", new TableInfo.Column("SKU", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPURCHASE.put("RECEIPT", new TableInfo.Column("RECEIPT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPURCHASE.put("SIGNATURE", new TableInfo.Column("SIGNATURE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPURCHASE.put("ITEM_TYPE", new TableInfo.Column("ITEM_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPURCHASE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPURCHASE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPURCHASE = new TableInfo("PURCHASE", _columnsPURCHASE, _foreignKeysPURCHASE, _indicesPURCHASE);
        final TableInfo _existingPURCHASE = TableInfo.read(_db, "PURCHASE");
        if (! _infoPURCHASE.equals(_existingPURCHASE)) {
          return new RoomOpenHelper.ValidationResult(false, "PURCHASE(com.elrovio.billing.Purchase).\n"
                  + " Expected:\n" + _infoPURCHASE + "\n"
                  + " Found:\n" + _existingPURCHASE);
        }
        // 9 camelCase columns keyed by id. lastShowTime is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsFRENTITY = new HashMap<String, TableInfo.Column>(9);
        _columnsFRENTITY.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("faceVerbsString", new TableInfo.Column("faceVerbsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("lastShowTime", new TableInfo.Column("lastShowTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("scanCount", new TableInfo.Column("scanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("askUserNameCount", new TableInfo.Column("askUserNameCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRENTITY.put("todayHasAsk", new TableInfo.Column("todayHasAsk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFRENTITY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFRENTITY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFRENTITY = new TableInfo("FR_ENTITY", _columnsFRENTITY, _foreignKeysFRENTITY, _indicesFRENTITY);
        final TableInfo _existingFRENTITY = TableInfo.read(_db, "FR_ENTITY");
        if (! _infoFRENTITY.equals(_existingFRENTITY)) {
          return new RoomOpenHelper.ValidationResult(false, "FR_ENTITY(com.elrovio.camera.fr.FREntity).\n"
                  + " Expected:\n" + _infoFRENTITY + "\n"
                  + " Found:\n" + _existingFRENTITY);
        }
        // The text key id is expected notNull true at position 1. category_id is expected as
        // nullable text.
        final HashMap<String, TableInfo.Column> _columnsMONTAGEGROUPENTITY = new HashMap<String, TableInfo.Column>(10);
        _columnsMONTAGEGROUPENTITY.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("group_type", new TableInfo.Column("group_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("group_sort", new TableInfo.Column("group_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("group_is_available", new TableInfo.Column("group_is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("group_gender", new TableInfo.Column("group_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("group_is_new_girl", new TableInfo.Column("group_is_new_girl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEGROUPENTITY.put("group_is_new_man", new TableInfo.Column("group_is_new_man", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMONTAGEGROUPENTITY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMONTAGEGROUPENTITY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMONTAGEGROUPENTITY = new TableInfo("MONTAGE_GROUP_ENTITY", _columnsMONTAGEGROUPENTITY, _foreignKeysMONTAGEGROUPENTITY, _indicesMONTAGEGROUPENTITY);
        final TableInfo _existingMONTAGEGROUPENTITY = TableInfo.read(_db, "MONTAGE_GROUP_ENTITY");
        if (! _infoMONTAGEGROUPENTITY.equals(_existingMONTAGEGROUPENTITY)) {
          return new RoomOpenHelper.ValidationResult(false, "MONTAGE_GROUP_ENTITY(com.elrovio.camera.montage.MontageGroupEntity).\n"
                  + " Expected:\n" + _infoMONTAGEGROUPENTITY + "\n"
                  + " Found:\n" + _existingMONTAGEGROUPENTITY);
        }
        // 19 columns. The text key id is distinct from the nullable material_id, and both md5 and
        // material_limit_version are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsMONTAGEMATERIALENTITY = new HashMap<String, TableInfo.Column>(19);
        _columnsMONTAGEMATERIALENTITY.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_id", new TableInfo.Column("material_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_name", new TableInfo.Column("material_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_type", new TableInfo.Column("material_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_sort", new TableInfo.Column("material_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_download_type", new TableInfo.Column("material_download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_is_available", new TableInfo.Column("material_is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_gender", new TableInfo.Column("material_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_is_new_girl", new TableInfo.Column("material_is_new_girl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_is_new_man", new TableInfo.Column("material_is_new_man", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_is_paid", new TableInfo.Column("material_is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_goods_id", new TableInfo.Column("material_goods_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_sample_url", new TableInfo.Column("material_sample_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMONTAGEMATERIALENTITY.put("material_limit_version", new TableInfo.Column("material_limit_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMONTAGEMATERIALENTITY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMONTAGEMATERIALENTITY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMONTAGEMATERIALENTITY = new TableInfo("MONTAGE_MATERIAL_ENTITY", _columnsMONTAGEMATERIALENTITY, _foreignKeysMONTAGEMATERIALENTITY, _indicesMONTAGEMATERIALENTITY);
        final TableInfo _existingMONTAGEMATERIALENTITY = TableInfo.read(_db, "MONTAGE_MATERIAL_ENTITY");
        if (! _infoMONTAGEMATERIALENTITY.equals(_existingMONTAGEMATERIALENTITY)) {
          return new RoomOpenHelper.ValidationResult(false, "MONTAGE_MATERIAL_ENTITY(com.elrovio.camera.montage.MontageMaterialEntity).\n"
                  + " Expected:\n" + _infoMONTAGEMATERIALENTITY + "\n"
                  + " Found:\n" + _existingMONTAGEMATERIALENTITY);
        }
        // NUMBER is the key at position 1, so this table has no _id column to check.
        final HashMap<String, TableInfo.Column> _columnsFILTEREXPLAIN = new HashMap<String, TableInfo.Column>(7);
        _columnsFILTEREXPLAIN.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTEREXPLAIN.put("VERSION_CONTROL", new TableInfo.Column("VERSION_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTEREXPLAIN.put("MIN_VERSION", new TableInfo.Column("MIN_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTEREXPLAIN.put("MAX_VERSION", new TableInfo.Column("MAX_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTEREXPLAIN.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTEREXPLAIN.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTEREXPLAIN.put("COLOR", new TableInfo.Column("COLOR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILTEREXPLAIN = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFILTEREXPLAIN = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFILTEREXPLAIN = new TableInfo("FILTER_EXPLAIN", _columnsFILTEREXPLAIN, _foreignKeysFILTEREXPLAIN, _indicesFILTEREXPLAIN);
        final TableInfo _existingFILTEREXPLAIN = TableInfo.read(_db, "FILTER_EXPLAIN");
        if (! _infoFILTEREXPLAIN.equals(_existingFILTEREXPLAIN)) {
          return new RoomOpenHelper.ValidationResult(false, "FILTER_EXPLAIN(com.renvozo.template.bean.FilterExplain).\n"
                  + " Expected:\n" + _infoFILTEREXPLAIN + "\n"
                  + " Found:\n" + _existingFILTEREXPLAIN);
        }
        // Keyed by mosaic_id. The five integer columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMOSAICLOCALENTITY = new HashMap<String, TableInfo.Column>(12);
        _columnsMOSAICLOCALENTITY.put("mosaic_id", new TableInfo.Column("mosaic_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("mosaic_name", new TableInfo.Column("mosaic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("mosaic_thumbnail", new TableInfo.Column("mosaic_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("material_md5", new TableInfo.Column("material_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("goods_id", new TableInfo.Column("goods_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMOSAICLOCALENTITY.put("paid_icon", new TableInfo.Column("paid_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMOSAICLOCALENTITY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMOSAICLOCALENTITY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMOSAICLOCALENTITY = new TableInfo("MOSAIC_LOCAL_ENTITY", _columnsMOSAICLOCALENTITY, _foreignKeysMOSAICLOCALENTITY, _indicesMOSAICLOCALENTITY);
        final TableInfo _existingMOSAICLOCALENTITY = TableInfo.read(_db, "MOSAIC_LOCAL_ENTITY");
        if (! _infoMOSAICLOCALENTITY.equals(_existingMOSAICLOCALENTITY)) {
          return new RoomOpenHelper.ValidationResult(false, "MOSAIC_LOCAL_ENTITY(com.elrovio.beautymain.data.MosaicLocalEntity).\n"
                  + " Expected:\n" + _infoMOSAICLOCALENTITY + "\n"
                  + " Found:\n" + _existingMOSAICLOCALENTITY);
        }
        // 20 columns keyed by FilterId. The lower-case tag column is expected required, like the
        // other integers.
        final HashMap<String, TableInfo.Column> _columnsNEWFILTER = new HashMap<String, TableInfo.Column>(20);
        _columnsNEWFILTER.put("FilterId", new TableInfo.Column("FilterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("FilterThumbnail", new TableInfo.Column("FilterThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("FilterNewName", new TableInfo.Column("FilterNewName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("FilterOldName", new TableInfo.Column("FilterOldName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("FilterShopThumbnail", new TableInfo.Column("FilterShopThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("IsFilterRecommend", new TableInfo.Column("IsFilterRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("FilterFileUrl", new TableInfo.Column("FilterFileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("FilterSort", new TableInfo.Column("FilterSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("CollectedState", new TableInfo.Column("CollectedState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("CollectedTime", new TableInfo.Column("CollectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("DownloadState", new TableInfo.Column("DownloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("FilterDefaultAlpha", new TableInfo.Column("FilterDefaultAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("AlphaInCamera", new TableInfo.Column("AlphaInCamera", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("NeedNewMode", new TableInfo.Column("NeedNewMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("NeedBodyMask", new TableInfo.Column("NeedBodyMask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("NeedHairMode", new TableInfo.Column("NeedHairMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("ShowState", new TableInfo.Column("ShowState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNEWFILTER.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNEWFILTER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNEWFILTER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNEWFILTER = new TableInfo("NEW_FILTER", _columnsNEWFILTER, _foreignKeysNEWFILTER, _indicesNEWFILTER);
        final TableInfo _existingNEWFILTER = TableInfo.read(_db, "NEW_FILTER");
        if (! _infoNEWFILTER.equals(_existingNEWFILTER)) {
          return new RoomOpenHelper.ValidationResult(false, "NEW_FILTER(com.renvozo.template.bean.Filter).\n"
                  + " Expected:\n" + _infoNEWFILTER + "\n"
                  + " Found:\n" + _existingNEWFILTER);
        }
        // 4 columns keyed by CategoryId. Only CategoryName is expected nullable.
        final HashMap<String, TableInfo.Column> _columnsFILTERCATEGORYINFO = new HashMap<String, TableInfo.Column>(4);
        _columnsFILTERCATEGORYINFO.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERCATEGORYINFO.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERCATEGORYINFO.put("CategorySort", new TableInfo.Column("CategorySort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERCATEGORYINFO.put("LockLocalState", new TableInfo.Column("LockLocalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILTERCATEGORYINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFILTERCATEGORYINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFILTERCATEGORYINFO = new TableInfo("FILTER_CATEGORY_INFO", _columnsFILTERCATEGORYINFO, _foreignKeysFILTERCATEGORYINFO, _indicesFILTERCATEGORYINFO);
        final TableInfo _existingFILTERCATEGORYINFO = TableInfo.read(_db, "FILTER_CATEGORY_INFO");
        if (! _infoFILTERCATEGORYINFO.equals(_existingFILTERCATEGORYINFO)) {
          return new RoomOpenHelper.ValidationResult(false, "FILTER_CATEGORY_INFO(com.elrovio.beautyfilter.FilterCategoryInfo).\n"
                  + " Expected:\n" + _infoFILTERCATEGORYINFO + "\n"
                  + " Found:\n" + _existingFILTERCATEGORYINFO);
        }
        // 15 columns keyed by GroupId. CategoryId is expected as a plain required integer at key
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsFILTERGROUPINFO = new HashMap<String, TableInfo.Column>(15);
        _columnsFILTERGROUPINFO.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("FilterCount", new TableInfo.Column("FilterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupName", new TableInfo.Column("GroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupDesc", new TableInfo.Column("GroupDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupPaidState", new TableInfo.Column("GroupPaidState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupThumbnail", new TableInfo.Column("GroupThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupPaidInfo", new TableInfo.Column("GroupPaidInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupSort", new TableInfo.Column("GroupSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupTag", new TableInfo.Column("GroupTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("DownloadType", new TableInfo.Column("DownloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupPrice", new TableInfo.Column("GroupPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILTERGROUPINFO.put("GroupColor", new TableInfo.Column("GroupColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILTERGROUPINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFILTERGROUPINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFILTERGROUPINFO = new TableInfo("FILTER_GROUP_INFO", _columnsFILTERGROUPINFO, _foreignKeysFILTERGROUPINFO, _indicesFILTERGROUPINFO);
        final TableInfo _existingFILTERGROUPINFO = TableInfo.read(_db, "FILTER_GROUP_INFO");
        if (! _infoFILTERGROUPINFO.equals(_existingFILTERGROUPINFO)) {
          return new RoomOpenHelper.ValidationResult(false, "FILTER_GROUP_INFO(com.renvozo.template.bean.FilterGroup).\n"
                  + " Expected:\n" + _infoFILTERGROUPINFO + "\n"
                  + " Found:\n" + _existingFILTERGROUPINFO);
        }
        // The text _id is the key, expected notNull true.
        final HashMap<String, TableInfo.Column> _columnsDECORATIONGROUP = new HashMap<String, TableInfo.Column>(5);
        _columnsDECORATIONGROUP.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATIONGROUP.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATIONGROUP.put("ICON", new TableInfo.Column("ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATIONGROUP.put("IS_AVAILABLE", new TableInfo.Column("IS_AVAILABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATIONGROUP.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDECORATIONGROUP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDECORATIONGROUP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDECORATIONGROUP = new TableInfo("DECORATIONGROUP", _columnsDECORATIONGROUP, _foreignKeysDECORATIONGROUP, _indicesDECORATIONGROUP);
        final TableInfo _existingDECORATIONGROUP = TableInfo.read(_db, "DECORATIONGROUP");
        if (! _infoDECORATIONGROUP.equals(_existingDECORATIONGROUP)) {
          return new RoomOpenHelper.ValidationResult(false, "DECORATIONGROUP(com.renvozo.template.bean.DecorationGroup).\n"
                  + " Expected:\n" + _infoDECORATIONGROUP + "\n"
                  + " Found:\n" + _existingDECORATIONGROUP);
        }
        // 14 columns keyed by text _id. CATEGORY_ID and LOCAL_PATH are expected as nullable text.
        final HashMap<String, TableInfo.Column> _columnsDECORATION = new HashMap<String, TableInfo.Column>(14);
        _columnsDECORATION.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("DOWNLOAD_TYPE", new TableInfo.Column("DOWNLOAD_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("ICON", new TableInfo.Column("ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("IS_AVAILABLE", new TableInfo.Column("IS_AVAILABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("FILE", new TableInfo.Column("FILE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("MATERIAL_MD5", new TableInfo.Column("MATERIAL_MD5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("IS_RED", new TableInfo.Column("IS_RED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("IS_FEATURED", new TableInfo.Column("IS_FEATURED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("IS_RECENT", new TableInfo.Column("IS_RECENT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDECORATION.put("LOCAL_PATH", new TableInfo.Column("LOCAL_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDECORATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDECORATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDECORATION = new TableInfo("DECORATION", _columnsDECORATION, _foreignKeysDECORATION, _indicesDECORATION);
        final TableInfo _existingDECORATION = TableInfo.read(_db, "DECORATION");
        if (! _infoDECORATION.equals(_existingDECORATION)) {
          return new RoomOpenHelper.ValidationResult(false, "DECORATION(com.renvozo.template.bean.Decoration).\n"
                  + " Expected:\n" + _infoDECORATION + "\n"
                  + " Found:\n" + _existingDECORATION);
        }
        // The inline AUTOINCREMENT key id is expected as INTEGER, notNull true, position 1, like
        // any other required integer key.
        final HashMap<String, TableInfo.Column> _columnsLOOKMATERIAL = new HashMap<String, TableInfo.Column>(18);
        _columnsLOOKMATERIAL.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("onlineId", new TableInfo.Column("onlineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("isInside", new TableInfo.Column("isInside", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("packageSize", new TableInfo.Column("packageSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("uiColor", new TableInfo.Column("uiColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("downloadMode", new TableInfo.Column("downloadMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("materialMd5", new TableInfo.Column("materialMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOOKMATERIAL.put("endedAt", new TableInfo.Column("endedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOOKMATERIAL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOOKMATERIAL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOOKMATERIAL = new TableInfo("LOOK_MATERIAL", _columnsLOOKMATERIAL, _foreignKeysLOOKMATERIAL, _indicesLOOKMATERIAL);
        final TableInfo _existingLOOKMATERIAL = TableInfo.read(_db, "LOOK_MATERIAL");
        if (! _infoLOOKMATERIAL.equals(_existingLOOKMATERIAL)) {
          return new RoomOpenHelper.ValidationResult(false, "LOOK_MATERIAL(com.renvozo.template.bean.LookMaterial).\n"
                  + " Expected:\n" + _infoLOOKMATERIAL + "\n"
                  + " Found:\n" + _existingLOOKMATERIAL);
        }
        // 10 columns. onlineId is expected required but is not part of the key, so its position is
        // 0.
        final HashMap<String, TableInfo.Column> _columnsMAKEUPGROUP = new HashMap<String, TableInfo.Column>(10);
        _columnsMAKEUPGROUP.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("onlineId", new TableInfo.Column("onlineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("applyModel", new TableInfo.Column("applyModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("moreStyle", new TableInfo.Column("moreStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("isInside", new TableInfo.Column("isInside", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPGROUP.put("materialMd5", new TableInfo.Column("materialMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMAKEUPGROUP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMAKEUPGROUP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMAKEUPGROUP = new TableInfo("MAKEUP_GROUP", _columnsMAKEUPGROUP, _foreignKeysMAKEUPGROUP, _indicesMAKEUPGROUP);
        final TableInfo _existingMAKEUPGROUP = TableInfo.read(_db, "MAKEUP_GROUP");
        if (! _infoMAKEUPGROUP.equals(_existingMAKEUPGROUP)) {
          return new RoomOpenHelper.ValidationResult(false, "MAKEUP_GROUP(com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup).\n"
                  + " Expected:\n" + _infoMAKEUPGROUP + "\n"
                  + " Found:\n" + _existingMAKEUPGROUP);
        }
        // The `default` column is looked up under the plain name default. The backticks in the
        // CREATE statement only quote the keyword and are not part of the name.
        final HashMap<String, TableInfo.Column> _columnsMAKEUPMATERIAL = new HashMap<String, TableInfo.Column>(15);
        _columnsMAKEUPMATERIAL.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("onlineId", new TableInfo.Column("onlineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("isInside", new TableInfo.Column("isInside", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("applyModel", new TableInfo.Column("applyModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("defaultAlpha", new TableInfo.Column("defaultAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("downloadType", new TableInfo.Column("downloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPMATERIAL.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMAKEUPMATERIAL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMAKEUPMATERIAL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMAKEUPMATERIAL = new TableInfo("MAKEUP_MATERIAL", _columnsMAKEUPMATERIAL, _foreignKeysMAKEUPMATERIAL, _indicesMAKEUPMATERIAL);
        final TableInfo _existingMAKEUPMATERIAL = TableInfo.read(_db, "MAKEUP_MATERIAL");
        if (! _infoMAKEUPMATERIAL.equals(_existingMAKEUPMATERIAL)) {
          return new RoomOpenHelper.ValidationResult(false, "MAKEUP_MATERIAL(com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial).\n"
                  + " Expected:\n" + _infoMAKEUPMATERIAL + "\n"
                  + " Found:\n" + _existingMAKEUPMATERIAL);
        }
        // The last table checked. Passing this block means all 26 tables matched their expected
        // definitions.
        final HashMap<String, TableInfo.Column> _columnsMAKEUPSTYLEMATERIAL = new HashMap<String, TableInfo.Column>(10);
        _columnsMAKEUPSTYLEMATERIAL.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("onlineId", new TableInfo.Column("onlineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("configType", new TableInfo.Column("configType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("styleConfig", new TableInfo.Column("styleConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("isInside", new TableInfo.Column("isInside", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAKEUPSTYLEMATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMAKEUPSTYLEMATERIAL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMAKEUPSTYLEMATERIAL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMAKEUPSTYLEMATERIAL = new TableInfo("MAKEUP_STYLE_MATERIAL", _columnsMAKEUPSTYLEMATERIAL, _foreignKeysMAKEUPSTYLEMATERIAL, _indicesMAKEUPSTYLEMATERIAL);
        final TableInfo _existingMAKEUPSTYLEMATERIAL = TableInfo.read(_db, "MAKEUP_STYLE_MATERIAL");
        if (! _infoMAKEUPSTYLEMATERIAL.equals(_existingMAKEUPSTYLEMATERIAL)) {
          return new RoomOpenHelper.ValidationResult(false, "MAKEUP_STYLE_MATERIAL(com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial).\n"
                  + " Expected:\n" + _infoMAKEUPSTYLEMATERIAL + "\n"
                  + " Found:\n" + _existingMAKEUPSTYLEMATERIAL);
        }
        // Reached only when every earlier comparison succeeded, so no message is given.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after migration, because onPreMigrate touches no tables that would need
      // restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b553a7a109c36619fc1d0532116069b2", "6b3e11ea839f8e7c088da7c3bc6c5a5f");
    // The helper configuration carries the context, the database name and the callback above.
    // RoomOpenHelper runs only through this callback, so every open passes through the create,
    // migrate and validate steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the caller that built the configuration decides
    // which SQLite helper implementation is created.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the FilterCategoryDao, creating a FilterCategoryDaoImpl on first use. After the first
   * call the unlocked volatile read returns the cached object without locking. The second null
   * check inside synchronized(this) means that if two threads both see null, only the first to
   * take the lock constructs one, and the other returns that same instance.
   */
  @Override
  public FilterCategoryDao getBeautyFilterDao() {
    if (filterCategoryDao != null) {
      return filterCategoryDao;
    } else {
      synchronized(this) {
        if(filterCategoryDao == null) {
          filterCategoryDao = new FilterCategoryDaoImpl(this);
        }
        return filterCategoryDao;
      }
    }
  }

  /**
   * Returns the FilterExplainDao, backed by a LookDaoImpl built on first call. It uses the same
   * check, lock and recheck sequence as getBeautyFilterDao.
   */
  @Override
  public FilterExplainDao getArMaterialDao() {
    if (filterExplainDao != null) {
      return filterExplainDao;
    } else {
      synchronized(this) {
        if(filterExplainDao == null) {
          filterExplainDao = new LookDaoImpl(this);
        }
        return filterExplainDao;
      }
    }
  }

  /**
   * Returns the FilterGroupInfoDao, backed by a FilterGroupDaoImpl. It is created once under the
   * lock and then read without locking.
   */
  @Override
  public FilterGroupInfoDao getArMaterialGroupDao() {
    if (filterGroupInfoDao != null) {
      return filterGroupInfoDao;
    } else {
      synchronized(this) {
        if(filterGroupInfoDao == null) {
          filterGroupInfoDao = new FilterGroupDaoImpl(this);
        }
        return filterGroupInfoDao;
      }
    }
  }

  /**
   * Returns the ImageClassifyDao, backed by a MakeupMaterialDaoImpl2. The inner null check keeps
   * concurrent first calls from building two instances.
   */
  @Override
  public ImageClassifyDao getArMaterialPaidInfoDao() {
    if (imageClassifyDao != null) {
      return imageClassifyDao;
    } else {
      synchronized(this) {
        if(imageClassifyDao == null) {
          imageClassifyDao = new MakeupMaterialDaoImpl2(this);
        }
        return imageClassifyDao;
      }
    }
  }

  /**
   * Returns the DiyMaterialDao, backed by a DiyMaterialDaoImpl. It is built on first call and
   * cached in diyMaterialDao.
   */
  @Override
  public DiyMaterialDao getArDiyMaterialDao() {
    if (diyMaterialDao != null) {
      return diyMaterialDao;
    } else {
      synchronized(this) {
        if(diyMaterialDao == null) {
          diyMaterialDao = new DiyMaterialDaoImpl(this);
        }
        return diyMaterialDao;
      }
    }
  }

  /**
   * Returns the DecorationDao, backed by a StyleDaoImpl. It is created once and shared by every
   * later caller.
   */
  @Override
  public DecorationDao getArDiyMaterialGroupDao() {
    if (decorationDao != null) {
      return decorationDao;
    } else {
      synchronized(this) {
        if(decorationDao == null) {
          decorationDao = new StyleDaoImpl(this);
        }
        return decorationDao;
      }
    }
  }

  /**
   * Returns the DecorationGroupDao, backed by a PurchaseDaoImpl. It is built under the lock on
   * first call and then read through the volatile field.
   */
  @Override
  public DecorationGroupDao getMontageDao() {
    if (decorationGroupDao != null) {
      return decorationGroupDao;
    } else {
      synchronized(this) {
        if(decorationGroupDao == null) {
          decorationGroupDao = new PurchaseDaoImpl(this);
        }
        return decorationGroupDao;
      }
    }
  }

  /**
   * Returns the LookMaterialDao, backed by a FrDaoImpl. The inner null check keeps the instance
   * single when several threads race on first use.
   */
  @Override
  public LookMaterialDao getMontageItemDao() {
    if (lookMaterialDao != null) {
      return lookMaterialDao;
    } else {
      synchronized(this) {
        if(lookMaterialDao == null) {
          lookMaterialDao = new FrDaoImpl(this);
        }
        return lookMaterialDao;
      }
    }
  }

  /**
   * Returns the MakeupGroupDao, backed by a MakeupGroupDaoImpl. It is cached in makeupGroupDao
   * after the first call.
   */
  @Override
  public MakeupGroupDao getFrDao() {
    if (makeupGroupDao != null) {
      return makeupGroupDao;
    } else {
      synchronized(this) {
        if(makeupGroupDao == null) {
          makeupGroupDao = new MakeupGroupDaoImpl(this);
        }
        return makeupGroupDao;
      }
    }
  }

  /**
   * Returns the MakeupMaterialDao, backed by a MakeupMaterialDaoImpl. It uses the same lazy build
   * under the database lock as the getters above.
   */
  @Override
  public MakeupMaterialDao getEffectDao() {
    if (makeupMaterialDao != null) {
      return makeupMaterialDao;
    } else {
      synchronized(this) {
        if(makeupMaterialDao == null) {
          makeupMaterialDao = new MakeupMaterialDaoImpl(this);
        }
        return makeupMaterialDao;
      }
    }
  }

  /**
   * Returns the MakeupStyleMaterialDao, backed by a MakeupStyleMaterialRoomDao. It is created once
   * and then returned without locking.
   */
  @Override
  public MakeupStyleMaterialDao getEffectGroupDao() {
    if (makeupStyleMaterialDao != null) {
      return makeupStyleMaterialDao;
    } else {
      synchronized(this) {
        if(makeupStyleMaterialDao == null) {
          makeupStyleMaterialDao = new MakeupStyleMaterialRoomDao(this);
        }
        return makeupStyleMaterialDao;
      }
    }
  }

  /**
   * Returns the MosaicDao, backed by a MosaicDaoImpl. It is built on first call and cached in
   * mosaicDao.
   */
  @Override
  public MosaicDao getEffectItemDao() {
    if (mosaicDao != null) {
      return mosaicDao;
    } else {
      synchronized(this) {
        if(mosaicDao == null) {
          mosaicDao = new MosaicDaoImpl(this);
        }
        return mosaicDao;
      }
    }
  }

  /**
   * Returns the MontageDao, backed by a MontageDaoImpl. Its creation is guarded by the same lock
   * and recheck as the other getters.
   */
  @Override
  public MontageDao getEffectSubDao() {
    if (montageDao != null) {
      return montageDao;
    } else {
      synchronized(this) {
        if(montageDao == null) {
          montageDao = new MontageDaoImpl(this);
        }
        return montageDao;
      }
    }
  }

  /**
   * Returns the MosaicLocalDao, backed by a MakeupDaoImpl. It is created once under the lock and
   * stored in mosaicLocalDao.
   */
  @Override
  public MosaicLocalDao getDataDao() {
    if (mosaicLocalDao != null) {
      return mosaicLocalDao;
    } else {
      synchronized(this) {
        if(mosaicLocalDao == null) {
          mosaicLocalDao = new MakeupDaoImpl(this);
        }
        return mosaicLocalDao;
      }
    }
  }

  /**
   * Returns the camera makeup MakeupDao, backed by a MakeupCameraDaoImpl. It is cached in
   * makeupDao after the first call.
   */
  @Override
  public MakeupDao getMakeupEffectDao() {
    if (makeupDao != null) {
      return makeupDao;
    } else {
      synchronized(this) {
        if(makeupDao == null) {
          makeupDao = new MakeupCameraDaoImpl(this);
        }
        return makeupDao;
      }
    }
  }

  /**
   * Returns the FilterDao, backed by a FilterDaoImpl. It is built on first use, and later calls
   * skip the lock.
   */
  @Override
  public FilterDao getStickerDao() {
    if (filterDao != null) {
      return filterDao;
    } else {
      synchronized(this) {
        if(filterDao == null) {
          filterDao = new FilterDaoImpl(this);
        }
        return filterDao;
      }
    }
  }

  /**
   * Returns the PurchaseDao, backed by a PurchaseDaoImpl2. The recheck inside the lock keeps a
   * single instance when first calls overlap.
   */
  @Override
  public PurchaseDao getSettingDao() {
    if (purchaseDao != null) {
      return purchaseDao;
    } else {
      synchronized(this) {
        if(purchaseDao == null) {
          purchaseDao = new PurchaseDaoImpl2(this);
        }
        return purchaseDao;
      }
    }
  }

  /**
   * Returns the ArMaterialDao, backed by a CloudImageDaoImpl. It is created once and cached in
   * arMaterialDao.
   */
  @Override
  public ArMaterialDao getBeautyDataDao() {
    if (arMaterialDao != null) {
      return arMaterialDao;
    } else {
      synchronized(this) {
        if(arMaterialDao == null) {
          arMaterialDao = new CloudImageDaoImpl(this);
        }
        return arMaterialDao;
      }
    }
  }

  /**
   * Returns the ArMaterialGroupDao, backed by an ArMaterialGroupDaoImpl. It uses the same lazy
   * build under synchronized(this).
   */
  @Override
  public ArMaterialGroupDao getTemplateDao() {
    if (arMaterialGroupDao != null) {
      return arMaterialGroupDao;
    } else {
      synchronized(this) {
        if(arMaterialGroupDao == null) {
          arMaterialGroupDao = new ArMaterialGroupDaoImpl(this);
        }
        return arMaterialGroupDao;
      }
    }
  }

  /**
   * Returns the ArMaterialPaidInfoDao, backed by an ArMaterialPaidInfoDaoImpl. It is built on
   * first call and then read without locking.
   */
  @Override
  public ArMaterialPaidInfoDao getMakeupDao() {
    if (arMaterialPaidInfoDao != null) {
      return arMaterialPaidInfoDao;
    } else {
      synchronized(this) {
        if(arMaterialPaidInfoDao == null) {
          arMaterialPaidInfoDao = new ArMaterialPaidInfoDaoImpl(this);
        }
        return arMaterialPaidInfoDao;
      }
    }
  }

  /**
   * Returns the ChatDao2, backed by a ChatDaoImpl2. This getter is distinct from
   * getLookMaterialDao, which returns a ChatDao backed by ChatDaoImpl.
   */
  @Override
  public ChatDao2 getChatDao() {
    if (chatDao2 != null) {
      return chatDao2;
    } else {
      synchronized(this) {
        if(chatDao2 == null) {
          chatDao2 = new ChatDaoImpl2(this);
        }
        return chatDao2;
      }
    }
  }

  /**
   * Returns the ChatFiledDao, backed by a ChatFiledDaoImpl. It is created once under the lock.
   */
  @Override
  public ChatFiledDao getChatFiledDao() {
    if (chatFiledDao != null) {
      return chatFiledDao;
    } else {
      synchronized(this) {
        if(chatFiledDao == null) {
          chatFiledDao = new ChatFiledDaoImpl(this);
        }
        return chatFiledDao;
      }
    }
  }

  /**
   * Returns the CloudImageDao, backed by a CloudImageDaoImpl2. It is cached in cloudImageDao after
   * the first call.
   */
  @Override
  public CloudImageDao getLocalImageDao() {
    if (cloudImageDao != null) {
      return cloudImageDao;
    } else {
      synchronized(this) {
        if(cloudImageDao == null) {
          cloudImageDao = new CloudImageDaoImpl2(this);
        }
        return cloudImageDao;
      }
    }
  }

  /**
   * Returns the ChatDao, backed by a ChatDaoImpl. The inner recheck means concurrent first callers
   * receive the same object.
   */
  @Override
  public ChatDao getLookMaterialDao() {
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  /**
   * Returns the ArDiyMaterialDao, backed by an ArDiyMaterialRoomDao. It is built on first use and
   * cached in arDiyMaterialDao.
   */
  @Override
  public ArDiyMaterialDao getCloudImageDao() {
    if (arDiyMaterialDao != null) {
      return arDiyMaterialDao;
    } else {
      synchronized(this) {
        if(arDiyMaterialDao == null) {
          arDiyMaterialDao = new ArDiyMaterialRoomDao(this);
        }
        return arDiyMaterialDao;
      }
    }
  }

  /**
   * Returns the FaceDao, backed by a FaceDaoImpl. It is the last of the 26 lazily built DAOs, each
   * cached in its own volatile field and created under the database object's lock.
   */
  @Override
  public FaceDao getFilterDao() {
    if (faceDao != null) {
      return faceDao;
    } else {
      synchronized(this) {
        if(faceDao == null) {
          faceDao = new FaceDaoImpl(this);
        }
        return faceDao;
      }
    }
  }
}
