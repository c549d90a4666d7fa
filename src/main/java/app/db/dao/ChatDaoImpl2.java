/*
 * Implements ChatDao2 against a RoomDatabase, using statements whose binders copy Chat fields into
 * positional parameters and cursor loops that copy rows back into Chat values. The constructor
 * builds three adapters that the write methods share: insert-or-replace, delete by ID and update
 * by ID. Each write runs inside a transaction, so a batch either commits together or rolls back as
 * a whole. Reads acquire a pooled query, bind the key, walk the cursor and release both in a
 * finally block. Nullable boxed fields map to SQL NULL in both directions, and the Boolean
 * chatFail is stored as integer 1 or 0.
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

import com.renvozo.template.bean.Chat;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDaoImpl2 implements ChatDao2 {
  // Database handle that opens the transactions and runs every query; the three adapters are bound
  // to it as well.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  private final EntityDeletionOrUpdateAdapter<Chat> __deletionAdapterOfChat;

  private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

  public ChatDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes a row that conflicts on its key and writes the new one, so
    // inserting an existing Chat again overwrites it. The bind order below must match the
    // nine-column list in this text.
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CHAT` (`ID`,`UID`,`CONTENT`,`ROLE`,`TIME`,`CHAT_FAIL`,`IMAGE`,`HASIMG`,`UPLOAD_STATE`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, value.id);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.role == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.role);
        }
        if (value.time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.time);
        }
        // chatFail is a Boolean but its column holds an integer: true binds 1, false binds 0 and
        // null binds NULL. findById reverses this mapping.
        final Integer _tmp;
        if (value.chatFail == null) {
          _tmp = null;
        } else {
          _tmp = value.chatFail ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.image == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image);
        }
        if (value.hasimg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.hasimg);
        }
        if (value.uploadState == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.uploadState);
        }
      }
    };
    // Deletes match on ID alone, so only the key of the passed Chat matters; an ID with no
    // matching row deletes nothing.
    this.__deletionAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CHAT` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, value.id);
        }
      }
    };
    // UPDATE OR ABORT rewrites all nine columns of the row whose ID equals parameter 10. A
    // constraint conflict aborts the statement instead of replacing a row.
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CHAT` SET `ID` = ?,`UID` = ?,`CONTENT` = ?,`ROLE` = ?,`TIME` = ?,`CHAT_FAIL` = ?,`IMAGE` = ?,`HASIMG` = ?,`UPLOAD_STATE` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, value.id);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.role == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.role);
        }
        if (value.time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.time);
        }
        final Integer _tmp;
        if (value.chatFail == null) {
          _tmp = null;
        } else {
          _tmp = value.chatFail ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.image == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image);
        }
        if (value.hasimg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.hasimg);
        }
        if (value.uploadState == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.uploadState);
        }
        // The WHERE key repeats the ID bound at parameter 1, so the row keeps its key. A null ID
        // matches no row and updates nothing.
        if (value.id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.id);
        }
      }
    };
  }

  // Runs the UID query on the calling thread and collects column 0 of each result row into a list.
  @Override
  public List<Float> findIdsByUid(String uid) {
    final String _sql = "select ID  from CHAT where UID = ? order by UID desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Throws if a suspending transaction is active, because this blocking read must not run inside
    // one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from getCount. A NULL ID cell becomes a null element through the isNull
      // check rather than through a primitive read.
      final List<Float> _result = new ArrayList<Float>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Float _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getFloat(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every element is inserted inside one transaction. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
  @Override
  public void insertAll(Iterable<Chat> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching chat's ID in its own transaction. The affected-row count from handle
  // is not returned.
  @Override
  public void delete(Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Chat message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChat.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update statement once per element inside a single transaction. Elements whose ID
  // matches no row are passed over without error.
  @Override
  public void updateAll(Iterable<Chat> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChat.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each element by ID in one transaction; an exception part-way rolls back the deletions
  // already made.
  @Override
  public void deleteAll(Iterable<Chat> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChat.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one Chat by ID. Column positions are resolved by name first, then only the first row
  // is mapped, and an empty result returns null. For example, key 3.0 with no such row gives null,
  // and a null key also gives null because ID = NULL is never true.
  @Override
  public Chat findById(Float key) {
    final String _sql = "select * from CHAT where ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if any of these columns is absent from the result, so a
      // mismatched schema fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "ROLE");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfChatFail = CursorUtil.getColumnIndexOrThrow(_cursor, "CHAT_FAIL");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfHasimg = CursorUtil.getColumnIndexOrThrow(_cursor, "HASIMG");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
      final Chat _result;
      if(_cursor.moveToFirst()) {
        final Float _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getFloat(_cursorIndexOfId);
        }
        final String _tmpUid;
        // Text columns skip the isNull check because getString returns null for a NULL cell.
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Integer _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final Boolean _tmpChatFail;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChatFail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChatFail);
        }
        // Any non-zero integer reads back as true, so 1 gives true, 0 gives false and NULL gives
        // null.
        _tmpChatFail = _tmp == null ? null : _tmp != 0;
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final Integer _tmpHasimg;
        if (_cursor.isNull(_cursorIndexOfHasimg)) {
          _tmpHasimg = null;
        } else {
          _tmpHasimg = _cursor.getInt(_cursorIndexOfHasimg);
        }
        final Integer _tmpUploadState;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmpUploadState = null;
        } else {
          _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        }
        _result = new Chat(_tmpId,_tmpUid,_tmpContent,_tmpRole,_tmpTime,_tmpChatFail,_tmpImage,_tmpHasimg,_tmpUploadState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same loop as findIdsByUid, but with zero bind slots and no ORDER BY, so every ID is returned
  // in no guaranteed order.
  @Override
  public List<Float> getAllIds() {
    final String _sql = "select ID from CHAT";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Float> _result = new ArrayList<Float>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Float _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getFloat(0);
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
