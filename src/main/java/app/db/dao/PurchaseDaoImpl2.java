/*
 * Implements PurchaseDao over a RoomDatabase for PURCHASE rows keyed by a Long _ID. The
 * constructor builds three adapters, for insert-or-replace, delete by _ID and update by _ID, whose
 * binders copy six PurchaseInfo getters into positional parameters. Each write method runs its
 * adapter inside its own transaction. findById and getAllIds read through a pooled query and a
 * cursor, and release both in finally blocks. Null getter values bind as SQL NULL, and NULL cells
 * come back as null.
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

import com.elrovio.billing.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDaoImpl2 implements PurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseInfo> __insertionAdapterOfPurchaseInfo;

  private final EntityDeletionOrUpdateAdapter<PurchaseInfo> __deletionAdapterOfPurchaseInfo;

  private final EntityDeletionOrUpdateAdapter<PurchaseInfo> __updateAdapterOfPurchaseInfo;

  public PurchaseDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row that conflicts on its key, so storing the same purchase
    // again replaces the old row instead of failing.
    this.__insertionAdapterOfPurchaseInfo = new EntityInsertionAdapter<PurchaseInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PURCHASE` (`_ID`,`ACCESS_TOKEN`,`SKU`,`RECEIPT`,`SIGNATURE`,`ITEM_TYPE`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseInfo value) {
        // A null row ID binds NULL to _ID. The parameter order here must stay aligned with the
        // six-column INSERT list.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceipt());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSignature());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemType());
        }
      }
    };
    // Deletes by _ID only; the other fields of the passed PurchaseInfo are ignored.
    this.__deletionAdapterOfPurchaseInfo = new EntityDeletionOrUpdateAdapter<PurchaseInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PURCHASE` WHERE `_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseInfo value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
    // Rewrites all six columns of the row whose _ID equals parameter 7. UPDATE OR ABORT stops the
    // statement on a constraint conflict instead of replacing a row.
    this.__updateAdapterOfPurchaseInfo = new EntityDeletionOrUpdateAdapter<PurchaseInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PURCHASE` SET `_ID` = ?,`ACCESS_TOKEN` = ?,`SKU` = ?,`RECEIPT` = ?,`SIGNATURE` = ?,`ITEM_TYPE` = ? WHERE `_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseInfo value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceipt());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSignature());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemType());
        }
        // The WHERE key repeats the ID bound at parameter 1, so the row keeps its key. A null ID
        // matches nothing and updates no row.
        if (value.getRowId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRowId());
        }
      }
    };
  }

  // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
  // back.
  @Override
  public void insert(PurchaseInfo purchaseInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseInfo.insert(purchaseInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All updates share one transaction, so either every matching row is rewritten or, on an
  // exception, none are.
  @Override
  public void updateAll(Iterable<PurchaseInfo> purchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchaseInfo.handleMultiple(purchases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PurchaseInfo purchaseInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchaseInfo.handle(purchaseInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole iterable is inserted in one transaction; a failure on any element rolls back the
  // elements already written.
  @Override
  public void insertAll(Iterable<PurchaseInfo> purchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseInfo.insert(purchases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PurchaseInfo purchaseInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchaseInfo.handle(purchaseInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each element by _ID inside one transaction; a purchase whose _ID matches no row is
  // skipped without error.
  @Override
  public void deleteAll(Iterable<PurchaseInfo> purchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchaseInfo.handleMultiple(purchases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row whose _ID matches, as a PurchaseInfo, or null when none does. For
  // example, findById(7L) with no row 7 gives null, and a null rowId gives null too because _ID =
  // NULL is never true.
  @Override
  public PurchaseInfo findById(Long rowId) {
    final String _sql = "select * from PURCHASE where _ID=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rowId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before any row is read. A missing column throws
      // here.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_ID");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCESS_TOKEN");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "SKU");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIPT");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNATURE");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEM_TYPE");
      final PurchaseInfo _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        }
        final String _tmpAccessToken;
        // Text fields use getString directly because it yields null for a NULL cell. _ID goes
        // through isNull so that a NULL cell becomes null.
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _result = new PurchaseInfo(_tmpRowId,_tmpAccessToken,_tmpSku,_tmpReceipt,_tmpSignature,_tmpItemType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every _ID with no filter or ORDER BY, so the order is not guaranteed. NULL cells become
  // null elements.
  @Override
  public List<Long> getAllIds() {
    final String _sql = "select _ID from PURCHASE ";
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
}
