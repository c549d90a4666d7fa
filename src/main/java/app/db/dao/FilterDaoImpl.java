/*
 * Implements FilterDao over the NEW_FILTER table with Room's runtime helpers. The constructor
 * builds three statement adapters on one RoomDatabase: INSERT OR REPLACE, DELETE by FilterId and
 * UPDATE by FilterId. Every write method wraps one adapter call in its own transaction. The read
 * methods acquire a pooled RoomSQLiteQuery and run it through DBUtil, copying each cursor row into
 * a new Filter by column name. They always close the cursor and release the statement. Several
 * public methods are aliases for the same adapter call, such as upsert, insert, insertList and
 * insertAll.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvozo.template.bean.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set once in the constructor; the class holds no other state.
 */
public final class FilterDaoImpl implements FilterDao {
  /**
   * Database that every adapter and query runs against, so the transactions opened here also cover
   * the adapters' statements.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Filter rows with INSERT OR REPLACE; used by upsert and the three insert methods.
   */
  private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

  /**
   * Deletes by FilterId only; used by delete, deleteList and deleteAll.
   */
  private final EntityDeletionOrUpdateAdapter<Filter> __deletionAdapterOfFilter;

  /**
   * Rewrites every column of the row matching FilterId; used by update, updateFilter, updateList
   * and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<Filter> __updateAdapterOfFilter;

  public FilterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this statement fixes the bind indices below: placeholder n takes the nth
    // listed column, so index 13 is GroupId.
    this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NEW_FILTER` (`FilterId`,`FilterThumbnail`,`FilterNewName`,`FilterOldName`,`FilterShopThumbnail`,`IsFilterRecommend`,`FilterFileUrl`,`FilterSort`,`CollectedState`,`CollectedTime`,`InternalState`,`DownloadState`,`GroupId`,`FilterDefaultAlpha`,`AlphaInCamera`,`NeedNewMode`,`NeedBodyMask`,`NeedHairMode`,`ShowState`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        // Bind indices are 1-based; FilterId comes first because it is first in the column list.
        stmt.bindLong(1, value.getFilterId());
        // Each String field binds SQL NULL when it is null, since bindString does not accept a
        // null value.
        if (value.getFilterThumbnail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterThumbnail());
        }
        if (value.getFilterNewName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilterNewName());
        }
        if (value.getFilterOldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilterOldName());
        }
        if (value.getFilterShopThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilterShopThumbnail());
        }
        // IsFilterRecommend takes getFilterRecommend; column and getter names differ here, so
        // match by position, not by name.
        stmt.bindLong(6, value.getFilterRecommend());
        if (value.getFilterFileUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilterFileUrl());
        }
        stmt.bindLong(8, value.getFilterSort());
        stmt.bindLong(9, value.getCollectedState());
        // CollectedTime is the one value read back with getLong; the other numeric columns are
        // read with getInt.
        stmt.bindLong(10, value.getCollectedTime());
        stmt.bindLong(11, value.getInternalState());
        stmt.bindLong(12, value.getDownloadState());
        stmt.bindLong(13, value.getGroupId());
        stmt.bindLong(14, value.getFilterDefaultAlpha());
        stmt.bindLong(15, value.getAlphaInCamera());
        stmt.bindLong(16, value.getNeedNewMode());
        stmt.bindLong(17, value.getNeedBodyMask());
        // The NeedHairMode column is filled from getNeedHairMask, and the read methods put it back
        // through setNeedHairMask.
        stmt.bindLong(18, value.getNeedHairMask());
        // ShowState takes getNeedShow, and the read methods restore it with setNeedNeedShow's
        // counterpart setNeedShow.
        stmt.bindLong(19, value.getNeedShow());
        stmt.bindLong(20, value.getTag());
      }
    };
    this.__deletionAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed Filter have no effect on which
        // row is removed.
        return "DELETE FROM `NEW_FILTER` WHERE `FilterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        stmt.bindLong(1, value.getFilterId());
      }
    };
    // Binds 21 values: the 20 columns in insert order, then FilterId again for the WHERE clause.
    this.__updateAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw from this statement.
        // setTransactionSuccessful is then skipped, so the caller's transaction rolls back.
        return "UPDATE OR ABORT `NEW_FILTER` SET `FilterId` = ?,`FilterThumbnail` = ?,`FilterNewName` = ?,`FilterOldName` = ?,`FilterShopThumbnail` = ?,`IsFilterRecommend` = ?,`FilterFileUrl` = ?,`FilterSort` = ?,`CollectedState` = ?,`CollectedTime` = ?,`InternalState` = ?,`DownloadState` = ?,`GroupId` = ?,`FilterDefaultAlpha` = ?,`AlphaInCamera` = ?,`NeedNewMode` = ?,`NeedBodyMask` = ?,`NeedHairMode` = ?,`ShowState` = ?,`tag` = ? WHERE `FilterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        stmt.bindLong(1, value.getFilterId());
        if (value.getFilterThumbnail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterThumbnail());
        }
        if (value.getFilterNewName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilterNewName());
        }
        if (value.getFilterOldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilterOldName());
        }
        if (value.getFilterShopThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilterShopThumbnail());
        }
        stmt.bindLong(6, value.getFilterRecommend());
        if (value.getFilterFileUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilterFileUrl());
        }
        stmt.bindLong(8, value.getFilterSort());
        stmt.bindLong(9, value.getCollectedState());
        stmt.bindLong(10, value.getCollectedTime());
        stmt.bindLong(11, value.getInternalState());
        stmt.bindLong(12, value.getDownloadState());
        stmt.bindLong(13, value.getGroupId());
        stmt.bindLong(14, value.getFilterDefaultAlpha());
        stmt.bindLong(15, value.getAlphaInCamera());
        stmt.bindLong(16, value.getNeedNewMode());
        stmt.bindLong(17, value.getNeedBodyMask());
        stmt.bindLong(18, value.getNeedHairMask());
        stmt.bindLong(19, value.getNeedShow());
        stmt.bindLong(20, value.getTag());
        // This is the same id as index 1, so the row is matched by its current FilterId and keeps
        // it. An id with no row updates nothing and raises no error.
        stmt.bindLong(21, value.getFilterId());
      }
    };
  }

  /**
   * Runs the INSERT OR REPLACE adapter exactly like insert: a row with the same FilterId is
   * deleted and the new one inserted.
   */
  @Override
  public void upsert(final Filter entity) {
    // Room's guard against this blocking write running from a coroutine context that belongs to a
    // suspending transaction; it throws instead of touching the database.
    __db.assertNotSuspendingTransaction();
    // Begins before the adapter call so that its statement runs inside this transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilter.insert(entity);
      // Reached only when the insert did not throw; without this call endTransaction would roll
      // the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed; if
      // setTransactionSuccessful was skipped, the insert is undone.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<Filter> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one DELETE per element in this single transaction. With [a, b, c], a
      // failure on b also restores a.
      __deletionAdapterOfFilter.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Filter> getAll() {
    final String _sql = "select * from NEW_FILTER";
    // Takes a query object from Room's shared pool, sized for zero arguments; the finally block
    // must give it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null means no cancellation signal, so the
    // cursor stays open until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterId");
      final int _cursorIndexOfFilterThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterThumbnail");
      final int _cursorIndexOfFilterNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterNewName");
      final int _cursorIndexOfFilterOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterOldName");
      final int _cursorIndexOfFilterShopThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterShopThumbnail");
      final int _cursorIndexOfFilterRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFilterRecommend");
      final int _cursorIndexOfFilterFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterFileUrl");
      final int _cursorIndexOfFilterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterSort");
      final int _cursorIndexOfCollectedState = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedState");
      final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedTime");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterDefaultAlpha");
      final int _cursorIndexOfAlphaInCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "AlphaInCamera");
      final int _cursorIndexOfNeedNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedNewMode");
      final int _cursorIndexOfNeedBodyMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBodyMask");
      // The NeedHairMode column feeds the NeedHairMask field, mirroring how it is written.
      final int _cursorIndexOfNeedHairMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedHairMode");
      final int _cursorIndexOfShowState = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowState");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, the first
      // included.
      while (_cursor.moveToNext()) {
        final Filter _item;
        _item = new Filter();
        final int _tmpFilterId;
        _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
        _item.setFilterId(_tmpFilterId);
        final String _tmpFilterThumbnail;
        // getString returns null for a NULL column, so null strings come back as null.
        _tmpFilterThumbnail = _cursor.getString(_cursorIndexOfFilterThumbnail);
        _item.setFilterThumbnail(_tmpFilterThumbnail);
        final String _tmpFilterNewName;
        _tmpFilterNewName = _cursor.getString(_cursorIndexOfFilterNewName);
        _item.setFilterNewName(_tmpFilterNewName);
        final String _tmpFilterOldName;
        _tmpFilterOldName = _cursor.getString(_cursorIndexOfFilterOldName);
        _item.setFilterOldName(_tmpFilterOldName);
        final String _tmpFilterShopThumbnail;
        _tmpFilterShopThumbnail = _cursor.getString(_cursorIndexOfFilterShopThumbnail);
        _item.setFilterShopThumbnail(_tmpFilterShopThumbnail);
        final int _tmpFilterRecommend;
        // On Android's SQLite cursor, getInt reads a NULL value as 0.
        _tmpFilterRecommend = _cursor.getInt(_cursorIndexOfFilterRecommend);
        _item.setFilterRecommend(_tmpFilterRecommend);
        final String _tmpFilterFileUrl;
        _tmpFilterFileUrl = _cursor.getString(_cursorIndexOfFilterFileUrl);
        _item.setFilterFileUrl(_tmpFilterFileUrl);
        final int _tmpFilterSort;
        _tmpFilterSort = _cursor.getInt(_cursorIndexOfFilterSort);
        _item.setFilterSort(_tmpFilterSort);
        final int _tmpCollectedState;
        _tmpCollectedState = _cursor.getInt(_cursorIndexOfCollectedState);
        _item.setCollectedState(_tmpCollectedState);
        final long _tmpCollectedTime;
        // Read as a long so that values beyond the int range survive, matching the bindLong on
        // write.
        _tmpCollectedTime = _cursor.getLong(_cursorIndexOfCollectedTime);
        _item.setCollectedTime(_tmpCollectedTime);
        final int _tmpInternalState;
        _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
        _item.setInternalState(_tmpInternalState);
        final int _tmpDownloadState;
        _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
        _item.setDownloadState(_tmpDownloadState);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpFilterDefaultAlpha;
        _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
        _item.setFilterDefaultAlpha(_tmpFilterDefaultAlpha);
        final int _tmpAlphaInCamera;
        _tmpAlphaInCamera = _cursor.getInt(_cursorIndexOfAlphaInCamera);
        _item.setAlphaInCamera(_tmpAlphaInCamera);
        final int _tmpNeedNewMode;
        _tmpNeedNewMode = _cursor.getInt(_cursorIndexOfNeedNewMode);
        _item.setNeedNewMode(_tmpNeedNewMode);
        final int _tmpNeedBodyMask;
        _tmpNeedBodyMask = _cursor.getInt(_cursorIndexOfNeedBodyMask);
        _item.setNeedBodyMask(_tmpNeedBodyMask);
        final int _tmpNeedHairMask;
        _tmpNeedHairMask = _cursor.getInt(_cursorIndexOfNeedHairMask);
        _item.setNeedHairMask(_tmpNeedHairMask);
        final int _tmpNeedShow;
        _tmpNeedShow = _cursor.getInt(_cursorIndexOfShowState);
        _item.setNeedShow(_tmpNeedShow);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, even when a column lookup throws, so the cursor never outlives the
      // call.
      _cursor.close();
      // Returns the query object to the pool; it must not be used after release.
      _statement.release();
    }
  }

  @Override
  public void insertAll(final Iterable<Filter> arMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Iterable form inserts each element in turn under this one transaction. If any element
      // fails, all earlier inserts of the same call are rolled back.
      __insertionAdapterOfFilter.insert(arMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same statement and transaction pattern as insertAll, taking a List instead of an Iterable.
   */
  @Override
  public void insertList(final List<Filter> arMataterialList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilter.insert(arMataterialList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row form of the same INSERT OR REPLACE, identical in effect to upsert.
   */
  @Override
  public void insert(final Filter arMataterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilter.insert(arMataterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Filter arMaterial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so deleting an absent id
      // silently does nothing.
      __deletionAdapterOfFilter.handle(arMaterial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Identical to updateAll: every element goes through the UPDATE adapter in one transaction, and
   * one failure rolls back the whole list.
   */
  @Override
  public void updateList(final List<Filter> arMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilter.handleMultiple(arMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as update: one UPDATE by FilterId in its own transaction.
   */
  @Override
  public void updateFilter(final Filter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilter.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<Filter> arMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilter.handleMultiple(arMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as deleteList, but accepts any Iterable.
   */
  @Override
  public void deleteAll(final Iterable<Filter> arMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilter.handleMultiple(arMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Filter findById(Integer key) {
    final String _sql = "select * from NEW_FILTER where FilterId=?";
    // The pooled query is sized for one argument, which is filled with the key below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and FilterId = NULL is never true in SQL, so the lookup returns
    // null instead of throwing.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer key is unboxed and widened to the long bind.
      _statement.bindLong(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterId");
      final int _cursorIndexOfFilterThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterThumbnail");
      final int _cursorIndexOfFilterNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterNewName");
      final int _cursorIndexOfFilterOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterOldName");
      final int _cursorIndexOfFilterShopThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterShopThumbnail");
      final int _cursorIndexOfFilterRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFilterRecommend");
      final int _cursorIndexOfFilterFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterFileUrl");
      final int _cursorIndexOfFilterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterSort");
      final int _cursorIndexOfCollectedState = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedState");
      final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedTime");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterDefaultAlpha");
      final int _cursorIndexOfAlphaInCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "AlphaInCamera");
      final int _cursorIndexOfNeedNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedNewMode");
      final int _cursorIndexOfNeedBodyMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBodyMask");
      final int _cursorIndexOfNeedHairMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedHairMode");
      final int _cursorIndexOfShowState = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowState");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final Filter _result;
      // Only the first row is read; if there is none, the method returns null, so callers must
      // check for it.
      if (_cursor.moveToFirst()) {
        _result = new Filter();
        final int _tmpFilterId;
        _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
        _result.setFilterId(_tmpFilterId);
        final String _tmpFilterThumbnail;
        _tmpFilterThumbnail = _cursor.getString(_cursorIndexOfFilterThumbnail);
        _result.setFilterThumbnail(_tmpFilterThumbnail);
        final String _tmpFilterNewName;
        _tmpFilterNewName = _cursor.getString(_cursorIndexOfFilterNewName);
        _result.setFilterNewName(_tmpFilterNewName);
        final String _tmpFilterOldName;
        _tmpFilterOldName = _cursor.getString(_cursorIndexOfFilterOldName);
        _result.setFilterOldName(_tmpFilterOldName);
        final String _tmpFilterShopThumbnail;
        _tmpFilterShopThumbnail = _cursor.getString(_cursorIndexOfFilterShopThumbnail);
        _result.setFilterShopThumbnail(_tmpFilterShopThumbnail);
        final int _tmpFilterRecommend;
        _tmpFilterRecommend = _cursor.getInt(_cursorIndexOfFilterRecommend);
        _result.setFilterRecommend(_tmpFilterRecommend);
        final String _tmpFilterFileUrl;
        _tmpFilterFileUrl = _cursor.getString(_cursorIndexOfFilterFileUrl);
        _result.setFilterFileUrl(_tmpFilterFileUrl);
        final int _tmpFilterSort;
        _tmpFilterSort = _cursor.getInt(_cursorIndexOfFilterSort);
        _result.setFilterSort(_tmpFilterSort);
        final int _tmpCollectedState;
        _tmpCollectedState = _cursor.getInt(_cursorIndexOfCollectedState);
        _result.setCollectedState(_tmpCollectedState);
        final long _tmpCollectedTime;
        _tmpCollectedTime = _cursor.getLong(_cursorIndexOfCollectedTime);
        _result.setCollectedTime(_tmpCollectedTime);
        final int _tmpInternalState;
        _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
        _result.setInternalState(_tmpInternalState);
        final int _tmpDownloadState;
        _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
        _result.setDownloadState(_tmpDownloadState);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final int _tmpFilterDefaultAlpha;
        _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
        _result.setFilterDefaultAlpha(_tmpFilterDefaultAlpha);
        final int _tmpAlphaInCamera;
        _tmpAlphaInCamera = _cursor.getInt(_cursorIndexOfAlphaInCamera);
        _result.setAlphaInCamera(_tmpAlphaInCamera);
        final int _tmpNeedNewMode;
        _tmpNeedNewMode = _cursor.getInt(_cursorIndexOfNeedNewMode);
        _result.setNeedNewMode(_tmpNeedNewMode);
        final int _tmpNeedBodyMask;
        _tmpNeedBodyMask = _cursor.getInt(_cursorIndexOfNeedBodyMask);
        _result.setNeedBodyMask(_tmpNeedBodyMask);
        final int _tmpNeedHairMask;
        _tmpNeedHairMask = _cursor.getInt(_cursorIndexOfNeedHairMask);
        _result.setNeedHairMask(_tmpNeedHairMask);
        final int _tmpNeedShow;
        _tmpNeedShow = _cursor.getInt(_cursorIndexOfShowState);
        _result.setNeedShow(_tmpNeedShow);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _result.setTag(_tmpTag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as updateFilter; the row count from handle is ignored, so an id absent from the table
   * changes nothing.
   */
  @Override
  public void update(final Filter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilter.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> getAllIds() {
    // The query selects a single column, so the loop reads index 0 directly instead of looking it
    // up by name.
    final String _sql = "select FilterId from NEW_FILTER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id becomes a null element rather than 0, which getInt alone could not tell apart.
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
}
