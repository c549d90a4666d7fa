/*
 * Implements the paid-info DAO against a RoomDatabase by binding entity getters to positional
 * parameters of prepared SQLite statements. The constructor builds three adapters for insert,
 * update and delete, each pairing one SQL string with a bind routine. Each write method runs one
 * adapter inside its own transaction. The two queries read a cursor and release the pooled
 * statement afterwards. The bind order in each adapter must match the column list of its SQL
 * string.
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

import com.renvozo.template.bean.ArMaterialPaidInfo;

import java.util.ArrayList;
import java.util.List;

public final class ArMaterialPaidInfoDaoImpl implements ArMaterialPaidInfoDao {
  /**
   * Supplies the statements, transactions and cursors used by every adapter and query here.
   */
  private final RoomDatabase __db;

  /**
   * Used for both single and batch inserts, so both follow the same REPLACE rule.
   */
  private final EntityInsertionAdapter<ArMaterialPaidInfo> __insertionAdapterOfArMaterialPaidInfo;

  private final EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo> __updateAdapterOfArMaterialPaidInfo;

  private final EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo> __deletionAdapterOfArMaterialPaidInfo;

  public ArMaterialPaidInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArMaterialPaidInfo = new EntityInsertionAdapter<ArMaterialPaidInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AR_MATERIAL_PAID_INFO` (`_id`,`NUMBER`,`CATEGORY_NUMBER`,`GOODS_ID`,`ITEMS`,`IS_PAID`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialPaidInfo value) {
        // The id is a boxed Long, and passing null to bindLong would throw on unboxing, so NULL is
        // bound explicitly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Number, category number and paid flag are bound without null checks; findById reads them
        // back as int.
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getCategoryNumber());
        if (value.getGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsId());
        }
        if (value.getItems() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItems());
        }
        stmt.bindLong(6, value.getIsPaid());
      }
    };
    this.__updateAdapterOfArMaterialPaidInfo = new EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo>(__db) {
      @Override
      public String createQuery() {
        // Parameter 7 is the WHERE key. The SET list rewrites _id with the same value, so an
        // entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `AR_MATERIAL_PAID_INFO` SET `_id` = ?,`NUMBER` = ?,`CATEGORY_NUMBER` = ?,`GOODS_ID` = ?,`ITEMS` = ?,`IS_PAID` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialPaidInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getCategoryNumber());
        if (value.getGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsId());
        }
        if (value.getItems() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItems());
        }
        stmt.bindLong(6, value.getIsPaid());
        // This repeats the id from parameter 1 for the WHERE clause. A null id gives `_id` = NULL,
        // which is never true, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__deletionAdapterOfArMaterialPaidInfo = new EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the entity's other fields play no part in which row is removed.
        return "DELETE FROM `AR_MATERIAL_PAID_INFO` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialPaidInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  /**
   * The whole batch shares one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the batch.
   */
  @Override
  public void insertAll(Iterable<ArMaterialPaidInfo> __iterable) {
    // Fails fast if this thread is inside a suspending transaction, which a blocking DAO call must
    // not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArMaterialPaidInfo.insert(__iterable);
      // The transaction commits only when this runs before endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ArMaterialPaidInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but that count is not passed back to the
      // caller.
      __updateAdapterOfArMaterialPaidInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ArMaterialPaidInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArMaterialPaidInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ArMaterialPaidInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArMaterialPaidInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(Iterable<ArMaterialPaidInfo> __iterable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update once per element inside the single transaction above, so the batch
      // commits or rolls back as a whole.
      __updateAdapterOfArMaterialPaidInfo.handleMultiple(__iterable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(Iterable<ArMaterialPaidInfo> __iterable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArMaterialPaidInfo.handleMultiple(__iterable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row whose _id equals key, or null when no row matches.
   */
  @Override
  public ArMaterialPaidInfo findById(Long key) {
    final String _sql = "select * from AR_MATERIAL_PAID_INFO where _id=?";
    // The statement is acquired from a pool sized for one argument and must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and _id=NULL never matches, so the result is null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than position, and each lookup throws if the result lacks
      // that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NUMBER");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "GOODS_ID");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMS");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PAID");
      final ArMaterialPaidInfo _result;
      // Only the first row is read; an empty result yields null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // _id is read as a Long so that a NULL column stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpCategoryNumber;
        _tmpCategoryNumber = _cursor.getInt(_cursorIndexOfCategoryNumber);
        final String _tmpGoodsId;
        _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        final String _tmpItems;
        _tmpItems = _cursor.getString(_cursorIndexOfItems);
        final int _tmpIsPaid;
        _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid);
        // The constructor arguments follow the table's column order.
        _result = new ArMaterialPaidInfo(_tmpId,_tmpNumber,_tmpCategoryNumber,_tmpGoodsId,_tmpItems,_tmpIsPaid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every _id in the order SQLite returns them; the query does not fix that order.
   */
  @Override
  public List<Long> getAllIds() {
    final String _sql = "select _id from AR_MATERIAL_PAID_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, and an empty table gives an empty list, not null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column, and a NULL id is kept as a null entry.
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
