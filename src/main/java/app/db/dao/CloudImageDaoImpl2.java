/*
 * Maps CloudImage objects to rows of the CLOUD_IMAGE table through Room and reads them back. The
 * constructor builds three statement adapters, one each for insert-or-replace, delete by _id and
 * update by _id. Every write method runs one adapter call inside its own transaction, which
 * commits only if that call returns without throwing. Read methods acquire a pooled query, bind
 * their argument, walk the cursor, and close the cursor and release the query in a finally block.
 * The _id value is the key shared by delete, update and findById.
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

import com.renvozo.template.bean.CloudImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the database handle and the three adapters, all set once in the
 * constructor and only read afterwards.
 */
public final class CloudImageDaoImpl2 implements CloudImageDao {
  private final RoomDatabase db;

  /**
   * Writes the whole row with INSERT OR REPLACE, so a row that conflicts with the new one is
   * removed and the new one is written instead of the insert failing.
   */
  private final EntityInsertionAdapter<CloudImage> insertAdapter;

  /**
   * Deletes by _id alone; the other fields of the passed image play no part.
   */
  private final EntityDeletionOrUpdateAdapter<CloudImage> deleteAdapter;

  /**
   * Rewrites every column of the row whose _id equals the image's id; the key is bound twice, once
   * in SET and once in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<CloudImage> updateAdapter;

  public CloudImageDaoImpl2(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<CloudImage>(db) {
      @Override
      public String createQuery() {
        // The eight placeholders are filled by position in bind below, so the column list and the
        // bind indexes must change together.
        return "INSERT OR REPLACE INTO `CLOUD_IMAGE` (`_id`,`USER_ID`,`IMG_ID`,`IMG_URL`,`IMG_SIZE`,`IMG_PATH`,`IS_DOWNLOAD`,`IMG_SCORE`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudImage value) {
        // A null field is bound as NULL rather than skipped, so every later index keeps its
        // position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getImgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgId());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        if (value.getImgSize() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getImgSize());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgPath());
        }
        // The download flag is stored as 0/1, or NULL when unknown
        final Integer _tmp;
        if (value.getIsDownload() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsDownload() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // The score is bound with no null check, unlike the other fields; a float such as 0.5 is
        // widened to double for the binding.
        stmt.bindDouble(8, value.getImgScore());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CloudImage>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CLOUD_IMAGE` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudImage value) {
        // A comparison with NULL is never true in SQL, so deleting an image whose id is null
        // removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CloudImage>(db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint failure throws, the caller's transaction is never marked
        // successful and rolls back.
        return "UPDATE OR ABORT `CLOUD_IMAGE` SET `_id` = ?,`USER_ID` = ?,`IMG_ID` = ?,`IMG_URL` = ?,`IMG_SIZE` = ?,`IMG_PATH` = ?,`IS_DOWNLOAD` = ?,`IMG_SCORE` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudImage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getImgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgId());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        if (value.getImgSize() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getImgSize());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgPath());
        }
        final Integer _tmp;
        if (value.getIsDownload() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsDownload() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        stmt.bindDouble(8, value.getImgScore());
        // The ninth placeholder is the WHERE key; because it equals the SET value, the row keeps
        // its key, and with a null id _id = NULL matches no row.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  /**
   * Returns the ids of one user's rows, highest id first; a null userId binds NULL, and user_id =
   * NULL matches nothing, so the result is an empty list.
   */
  @Override
  public List<Long> findIdsByUserId(String userId) {
    final String _sql = "select _id from CLOUD_IMAGE where user_id = ? order by _id desc";
    // The pooled statement is sized for one argument and must be released after use, which the
    // finally block does even when the query throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room's check that this blocking query is not run inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The row count only sizes the list up front; no rows give an empty list, never null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL _id is kept as a null element rather than dropped, so the list size equals the
        // row count.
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

  /**
   * Inserts each image under one transaction; if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the whole batch.
   */
  @Override
  public void insertAll(Iterable<CloudImage> cloudImages) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(cloudImages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The count that handle returns is discarded, so deleting an image that is not stored passes
   * silently.
   */
  @Override
  public void delete(CloudImage cloudImage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handle(cloudImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Single-image form of insertAll, with the same replace rule and its own transaction.
   */
  @Override
  public void insert(CloudImage cloudImage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(cloudImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * An image with no matching _id changes nothing and raises no error, since the affected count is
   * ignored.
   */
  @Override
  public void update(CloudImage cloudImage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(cloudImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All updates share one transaction, so a throw on any element rolls back the ones already
   * applied in this call.
   */
  @Override
  public void updateAll(Iterable<CloudImage> cloudImages) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(cloudImages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes each element by id in one transaction; elements with null or unknown ids change
   * nothing.
   */
  @Override
  public void deleteAll(Iterable<CloudImage> cloudImages) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(cloudImages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Loads the full row for one id, or returns null when no row matches, which includes a null id.
   */
  @Override
  public CloudImage findById(Long id) {
    final String _sql = "select * from CLOUD_IMAGE where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter; a missing
      // column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_ID");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_URL");
      final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_SIZE");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_PATH");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
      final int _cursorIndexOfImgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_SCORE");
      final CloudImage _result;
      // Only the first row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpImgId;
        _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        final Integer _tmpImgSize;
        if (_cursor.isNull(_cursorIndexOfImgSize)) {
          _tmpImgSize = null;
        } else {
          _tmpImgSize = _cursor.getInt(_cursorIndexOfImgSize);
        }
        final String _tmpImgPath;
        _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        final Boolean _tmpIsDownload;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        }
        // Any non-zero stored value reads as true: 1 or 2 give true, 0 gives false, and NULL stays
        // null.
        _tmpIsDownload = _tmp == null ? null : _tmp != 0;
        final float _tmpImgScore;
        _tmpImgScore = _cursor.getFloat(_cursorIndexOfImgScore);
        // The constructor takes the score before the path and the download flag, which is not the
        // table's column order, so these arguments must not be reordered to match the columns.
        _result = new CloudImage(_tmpId,_tmpUserId,_tmpImgId,_tmpImgUrl,_tmpImgSize,_tmpImgScore,_tmpImgPath,_tmpIsDownload);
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
   * Same shape as findIdsByUserId but over all rows and without ORDER BY, so the ids come in
   * whatever order SQLite returns.
   */
  @Override
  public List<Long> getAllIds() {
    final String _sql = "select _id from CLOUD_IMAGE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
