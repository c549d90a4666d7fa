/*
 * Implements MakeupMaterialDao on a Room database by mapping MakeupMaterial objects to rows of
 * MAKEUP_MATERIAL. The constructor builds three statement adapters: insert-or-replace, delete by
 * id and update by id. Each write method wraps one of these adapters in its own transaction. Reads
 * acquire a query, walk a cursor and build each entity column by column. A shared IdListConverter
 * stores the applyModel id list as one text column and parses it back on read.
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

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;

import app.db.converter.IdListConverter;

import java.util.ArrayList;
import java.util.List;

public final class MakeupMaterialDaoImpl implements MakeupMaterialDao {
    /**
     * One converter instance serves the insert and update adapters and both row readers, so the
     * list written and the list read use the same text format.
     */
    private final IdListConverter __idListConverter = new IdListConverter();

    private final RoomDatabase __db;

    /**
     * Writes with INSERT OR REPLACE. An id of 0 is stored as NULL through nullif.
     */
    private final EntityInsertionAdapter<MakeupMaterial> __insertionAdapterOfMakeupMaterial;

    /**
     * Matches rows by id alone, so the other fields of the passed entity do not matter for a
     * delete.
     */
    private final EntityDeletionOrUpdateAdapter<MakeupMaterial> __deletionAdapterOfMakeupMaterial;

    /**
     * Rewrites all fifteen columns of the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<MakeupMaterial> __updateAdapterOfMakeupMaterial;

    /**
     * Only SQL text and binding logic are set up here. No statement runs until a write method is
     * called.
     */
    public MakeupMaterialDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMakeupMaterial = new EntityInsertionAdapter<MakeupMaterial>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing id remove that row and write this
                // one in its place. nullif(?, 0) stores NULL instead of an id of 0, so an entity
                // left at id 0 is not written under key 0.
                return "INSERT OR REPLACE INTO `MAKEUP_MATERIAL` (`id`,`onlineId`,`isInside`,`groupId`,`name`,`applyModel`,`default`,`icon`,`url`,`defaultAlpha`,`downloadType`,`isDownloaded`,`sort`,`isAvailable`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupMaterial value) {
                // Indexes follow the column list above, e.g. 1 id, 4 groupId, 9 url, 15 status.
                // Reordering either the list or the binds means moving both together.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOnlineId());
                stmt.bindLong(3, value.isInside());
                stmt.bindLong(4, value.getGroupId());
                // bindString does not take null, so each nullable text field uses bindNull
                // instead.
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                final String _tmp;
                // The id list becomes one string through the converter. A null result is stored as
                // SQL NULL.
                _tmp = __idListConverter.idListToString(value.getApplyModel());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                stmt.bindLong(7, value.isDefault());
                if (value.getIcon() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIcon());
                }
                // Column 9 is url, filled from getConfigFile. The read paths pass the url column
                // back into the same constructor slot.
                if (value.getConfigFile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getConfigFile());
                }
                stmt.bindLong(10, value.getDefaultAlpha());
                stmt.bindLong(11, value.getDownloadType());
                stmt.bindLong(12, value.getDownloadedState());
                stmt.bindLong(13, value.getSort());
                stmt.bindLong(14, value.isAvailable());
                stmt.bindLong(15, value.getStatus());
            }
        };
        this.__deletionAdapterOfMakeupMaterial = new EntityDeletionOrUpdateAdapter<MakeupMaterial>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MAKEUP_MATERIAL` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupMaterial value) {
                // Only the id is bound, matching the single placeholder in the WHERE clause.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfMakeupMaterial = new EntityDeletionOrUpdateAdapter<MakeupMaterial>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure stop this statement and throw, undoing its
                // change. id is set to the entity's own id, so the key stays the same.
                return "UPDATE OR ABORT `MAKEUP_MATERIAL` SET `id` = ?,`onlineId` = ?,`isInside` = ?,`groupId` = ?,`name` = ?,`applyModel` = ?,`default` = ?,`icon` = ?,`url` = ?,`defaultAlpha` = ?,`downloadType` = ?,`isDownloaded` = ?,`sort` = ?,`isAvailable` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupMaterial value) {
                // Parameters 1 to 15 bind the same way as the insert adapter.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOnlineId());
                stmt.bindLong(3, value.isInside());
                stmt.bindLong(4, value.getGroupId());
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                final String _tmp;
                _tmp = __idListConverter.idListToString(value.getApplyModel());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                stmt.bindLong(7, value.isDefault());
                if (value.getIcon() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIcon());
                }
                if (value.getConfigFile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getConfigFile());
                }
                stmt.bindLong(10, value.getDefaultAlpha());
                stmt.bindLong(11, value.getDownloadType());
                stmt.bindLong(12, value.getDownloadedState());
                stmt.bindLong(13, value.getSort());
                stmt.bindLong(14, value.isAvailable());
                stmt.bindLong(15, value.getStatus());
                // The 16th parameter feeds the WHERE clause. An entity whose id has no row changes
                // nothing and raises no error.
                stmt.bindLong(16, value.getId());
            }
        };
    }

    @Override
    public void insert(final MakeupMaterial entity) {
        // Rejects calls made inside a suspending Room transaction before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMakeupMaterial.insert(entity);
            // Marking success is what lets endTransaction commit. If insert throws, this line is
            // skipped and the insert is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, so the transaction is always closed.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final MakeupMaterial entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An entity whose id has no row deletes nothing, without error.
            __deletionAdapterOfMakeupMaterial.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final Iterable<MakeupMaterial> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go in one transaction, so one failure rolls back the whole batch. An
            // empty iterable commits with no change.
            __insertionAdapterOfMakeupMaterial.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(final Iterable<MakeupMaterial> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the update once per entity inside the one transaction. The changed-row count it
            // returns is dropped, so missing ids pass silently.
            __updateAdapterOfMakeupMaterial.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final Iterable<MakeupMaterial> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each entity by id in one transaction, so either all deletes land or none do.
            __deletionAdapterOfMakeupMaterial.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final MakeupMaterial entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same single-row update as the batch path, with the changed-row count ignored.
            __updateAdapterOfMakeupMaterial.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MakeupMaterial> getActive() {
        // Only rows whose status is exactly 1 are returned. No ORDER BY is given, so row order is
        // whatever SQLite yields.
        final String _sql = "select * from makeup_material where status = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column makes
            // this throw IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "applyModel");
            final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Sized to the row count. No matching rows gives an empty list, never null.
            final List<MakeupMaterial> _result = new ArrayList<MakeupMaterial>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MakeupMaterial _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpOnlineId;
                _tmpOnlineId = _cursor.getInt(_cursorIndexOfOnlineId);
                final int _tmpIsInside;
                _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final List<Integer> _tmpApplyModel;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfApplyModel);
                // The stored text goes back through the same converter that wrote it, so
                // applyModel round-trips as a list of Integer.
                _tmpApplyModel = __idListConverter.stringToIdList(_tmp);
                final int _tmpDefault;
                _tmpDefault = _cursor.getInt(_cursorIndexOfDefault);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpIsDownloaded;
                _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpIsAvailable;
                _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                // Argument order differs from column order: groupId comes before name, and
                // isInside comes after it. For example, a row with id 5, onlineId 9, isInside 1,
                // groupId 2 and name "a" is passed as 5, 9, 2, "a", 1.
                _item = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpGroupId,_tmpName,_tmpIsInside,_tmpApplyModel,_tmpDefault,_tmpIcon,_tmpUrl,_tmpDefaultAlpha,_tmpDownloadType,_tmpIsDownloaded,_tmpSort,_tmpIsAvailable,_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees the cursor and
            // returns the query object to Room's pool, even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MakeupMaterial findById(final Integer id) {
        final String _sql = "select * from makeup_material where id = ?";
        // One bind slot, for the id compared in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL. Because id = NULL is never true in SQL, the method then returns
        // null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "applyModel");
            final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final MakeupMaterial _result;
            // Only the first matching row is read. With no match, the result is null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpOnlineId;
                _tmpOnlineId = _cursor.getInt(_cursorIndexOfOnlineId);
                final int _tmpIsInside;
                _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final List<Integer> _tmpApplyModel;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfApplyModel);
                _tmpApplyModel = __idListConverter.stringToIdList(_tmp);
                final int _tmpDefault;
                _tmpDefault = _cursor.getInt(_cursorIndexOfDefault);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpIsDownloaded;
                _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpIsAvailable;
                _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                // Same argument order as getActive: groupId before name, isInside after it.
                _result = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpGroupId,_tmpName,_tmpIsInside,_tmpApplyModel,_tmpDefault,_tmpIcon,_tmpUrl,_tmpDefaultAlpha,_tmpDownloadType,_tmpIsDownloaded,_tmpSort,_tmpIsAvailable,_tmpStatus);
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
    public List<Integer> getAllIds() {
        // Only the id column is selected, so it sits at cursor index 0.
        final String _sql = "select id from makeup_material";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // A NULL id comes back as a null element rather than 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            // The list keeps cursor order and is empty when the table has no rows.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
