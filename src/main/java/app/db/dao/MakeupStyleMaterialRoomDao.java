/*
 * Stores and loads MakeupStyleMaterial objects in the MAKEUP_STYLE_MATERIAL table through Room.
 * The constructor creates three adapters once: insert-or-replace, delete by id and update by id.
 * Every write method wraps one adapter call in its own transaction on the shared database, so a
 * thrown exception rolls back the whole call. findById and getAllIds acquire a pooled query, read
 * the cursor and release both in a finally block. On insert, an id of 0 is sent as NULL, so an
 * entity carrying 0 does not write a literal 0 key.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial;

import java.util.ArrayList;
import java.util.List;

public final class MakeupStyleMaterialRoomDao implements MakeupStyleMaterialDao {

    /**
     * Shared by all three adapters and both queries; every transaction and read runs on it.
     */
    @NonNull private final RoomDatabase __database;
    /**
     * Used by insert and insertAll.
     */
    @NonNull private final EntityInsertionAdapter<MakeupStyleMaterial> __insertionAdapterOfMakeupStyleMaterial;
    /**
     * Used by delete and deleteAll; it matches rows by id only.
     */
    @NonNull private final EntityDeletionOrUpdateAdapter<MakeupStyleMaterial> __deletionAdapterOfMakeupStyleMaterial;
    /**
     * Used by update and updateAll.
     */
    @NonNull private final EntityDeletionOrUpdateAdapter<MakeupStyleMaterial> __updateAdapterOfMakeupStyleMaterial;

    public MakeupStyleMaterialRoomDao(@NonNull final RoomDatabase database) {
        this.__database = database;
        this.__insertionAdapterOfMakeupStyleMaterial = new EntityInsertionAdapter<MakeupStyleMaterial>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and passes other values through. Id 0
                // therefore stores NULL for the key, leaving its value to the table definition,
                // while id 5 stores 5 and, because of OR REPLACE, replaces any existing row 5.
                // `default` is backquoted because DEFAULT is an SQL keyword.
                return "INSERT OR REPLACE INTO `MAKEUP_STYLE_MATERIAL` (`id`,`onlineId`,`groupId`,`name`,`icon`,`configType`,`styleConfig`,`default`,`isInside`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final MakeupStyleMaterial entity) {
                // Binding positions follow the column list in createQuery: 1 is `id`, 2
                // `onlineId`, 3 `groupId`, and so on up to 10 `sort`. Changing the order on one side
                // only puts values into the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOnlineId());
                statement.bindLong(3, entity.getGroupId());
                // The text columns name, icon and styleConfig bind NULL for a null value; the
                // numeric fields at positions 2, 3, 6, 8, 9 and 10 are bound directly.
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcon());
                }
                statement.bindLong(6, entity.getConfigType());
                if (entity.getStyleConfig() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStyleConfig());
                }
                // The getter names differ from the column names here: isDefault() fills `default`
                // and getInside() fills `isInside`.
                statement.bindLong(8, entity.isDefault());
                statement.bindLong(9, entity.getInside());
                statement.bindLong(10, entity.getSort());
            }
        };
        this.__deletionAdapterOfMakeupStyleMaterial = new EntityDeletionOrUpdateAdapter<MakeupStyleMaterial>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so an entity whose id matches no row leaves the table
                // unchanged without error.
                return "DELETE FROM `MAKEUP_STYLE_MATERIAL` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final MakeupStyleMaterial entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfMakeupStyleMaterial = new EntityDeletionOrUpdateAdapter<MakeupStyleMaterial>(database) {
            @Override
            public String createQuery() {
                // OR ABORT turns a constraint violation into an exception for this statement.
                // Because id is set to the same value the WHERE clause matches, the key itself is
                // not changed.
                return "UPDATE OR ABORT `MAKEUP_STYLE_MATERIAL` SET `id` = ?,`onlineId` = ?,`groupId` = ?,`name` = ?,`icon` = ?,`configType` = ?,`styleConfig` = ?,`default` = ?,`isInside` = ?,`sort` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final MakeupStyleMaterial entity) {
                // Positions match the SET list. Unlike the insert, an id of 0 is bound here as 0
                // and not as NULL.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOnlineId());
                statement.bindLong(3, entity.getGroupId());
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcon());
                }
                statement.bindLong(6, entity.getConfigType());
                if (entity.getStyleConfig() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStyleConfig());
                }
                statement.bindLong(8, entity.isDefault());
                statement.bindLong(9, entity.getInside());
                statement.bindLong(10, entity.getSort());
                // WHERE clause key
                statement.bindLong(11, entity.getId());
            }
        };
    }

    @Override
    public void insertAll(final Iterable<MakeupStyleMaterial> materials) {
        // Fails before the transaction opens if this is called inside a suspending Room
        // transaction.
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // Any failing row skips setTransactionSuccessful, so endTransaction discards the rows
            // this call already inserted.
            __insertionAdapterOfMakeupStyleMaterial.insert(materials);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void updateAll(final Iterable<MakeupStyleMaterial> materials) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // Updates element by element; one aborting update rolls back the whole batch.
            __updateAdapterOfMakeupStyleMaterial.handleMultiple(materials);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void insert(final MakeupStyleMaterial material) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            __insertionAdapterOfMakeupStyleMaterial.insert(material);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void delete(final MakeupStyleMaterial material) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // handle runs the delete once, for this entity's id.
            __deletionAdapterOfMakeupStyleMaterial.handle(material);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void update(final MakeupStyleMaterial material) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // A conflict aborts and throws, so the success mark is skipped and the update is
            // rolled back.
            __updateAdapterOfMakeupStyleMaterial.handle(material);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final Iterable<MakeupStyleMaterial> materials) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // Either every listed row is deleted or, if one delete throws, none are.
            __deletionAdapterOfMakeupStyleMaterial.handleMultiple(materials);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public MakeupStyleMaterial findById(final Integer id) {
        // SQLite ignores case in table names, so the lowercase name reaches the same table the
        // adapters write to.
        final String _sql = "select * from makeup_style_material where id = ?";
        // Pooled query with one argument slot; it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and `id = NULL` matches no row, so the method then returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
        try {
            // Looked up once by name; a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
            final int _cursorIndexOfStyleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "styleConfig");
            final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
            final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final MakeupStyleMaterial _result;
            // Only the first matching row is read; no match yields null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpOnlineId;
                _tmpOnlineId = _cursor.getInt(_cursorIndexOfOnline);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpConfigType;
                _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
                final String _tmpStyleConfig;
                _tmpStyleConfig = _cursor.getString(_cursorIndexOfStyleConfig);
                final int _tmpDefault;
                _tmpDefault = _cursor.getInt(_cursorIndexOfDefault);
                final int _tmpIsInside;
                _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                // The argument order must match the constructor's parameter order. Since most
                // values are int, a mismatch compiles without error and fills the wrong fields.
                _result = new MakeupStyleMaterial(_tmpId,_tmpOnlineId,_tmpGroupId,_tmpName,_tmpIcon,_tmpConfigType,_tmpStyleConfig,_tmpDefault,_tmpIsInside,_tmpSort);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool, on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Integer> getAllIds() {
        // Lowercase table name again; it resolves to the same table regardless of case.
        final String _sql = "select id from makeup_style_material";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
        try {
            // Presized to the row count so the list does not grow while it is filled.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // A NULL id becomes a null element rather than 0, and other values are boxed as
                // Integer. An empty table gives an empty list.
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
