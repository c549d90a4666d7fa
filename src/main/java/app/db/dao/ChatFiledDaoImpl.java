package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renvozo.template.bean.ChatFiled;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Iterable;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatFiledDaoImpl implements ChatFiledDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatFiled> __insertionAdapterOfChatFiled;

  private final EntityDeletionOrUpdateAdapter<ChatFiled> __deletionAdapterOfChatFiled;

  private final EntityDeletionOrUpdateAdapter<ChatFiled> __updateAdapterOfChatFiled;

  public ChatFiledDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatFiled = new EntityInsertionAdapter<ChatFiled>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CHAT_FILED` (`_id`,`UID`,`TOKEN`,`IMAGE_PATH`,`UPLOAD_STATE`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatFiled value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        if (value.getUploadState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUploadState());
        }
      }
    };
    this.__deletionAdapterOfChatFiled = new EntityDeletionOrUpdateAdapter<ChatFiled>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CHAT_FILED` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatFiled value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChatFiled = new EntityDeletionOrUpdateAdapter<ChatFiled>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CHAT_FILED` SET `_id` = ?,`UID` = ?,`TOKEN` = ?,`IMAGE_PATH` = ?,`UPLOAD_STATE` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatFiled value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        if (value.getUploadState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUploadState());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ChatFiled item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatFiled.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Iterable<ChatFiled> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatFiled.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatFiled item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatFiled.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<ChatFiled> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatFiled.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatFiled item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatFiled.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Iterable<ChatFiled> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatFiled.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatFiled findById(final Long key) {
    final String _sql = "select * from CHAT_FILED where _id = ?";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
      final ChatFiled _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatFiled();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final Integer _tmpUploadState;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmpUploadState = null;
        } else {
          _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        }
        _result.setUploadState(_tmpUploadState);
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
  public List<Long> getAllIds() {
    final String _sql = "select _id from CHAT_FILED";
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

  @Override
  public List<ChatFiled> findByChatId(final String chatId) {
    final String _sql = "select * from CHAT_FILED where UID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
      final List<ChatFiled> _result = new ArrayList<ChatFiled>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatFiled _item;
        _item = new ChatFiled();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final Integer _tmpUploadState;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmpUploadState = null;
        } else {
          _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        }
        _item.setUploadState(_tmpUploadState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatFiled> findLikeChatId(final String chatId) {
    final String _sql = "select * from CHAT_FILED where UID like ? || '%%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
      final List<ChatFiled> _result = new ArrayList<ChatFiled>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatFiled _item;
        _item = new ChatFiled();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final Integer _tmpUploadState;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmpUploadState = null;
        } else {
          _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        }
        _item.setUploadState(_tmpUploadState);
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
