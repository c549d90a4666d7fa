/*
 * Maps FilterGroup objects to and from rows of the FILTER_GROUP_INFO table through a Room
 * database. The constructor builds three statement adapters (insert-or-replace, delete by GroupId,
 * and full-row update keyed by GroupId), and each write method runs one of them inside its own
 * transaction on the shared database handle. Read methods acquire a pooled query, run it, copy the
 * columns of each row into a new FilterGroup through its setters, and close the cursor and release
 * the query in a finally block. Several pairs of public methods run identical steps under
 * different names, so the write paths have more than one entry point.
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

import com.renvozo.template.bean.FilterGroup;

import java.util.ArrayList;
import java.util.List;

/** DAO implementation using Room. */
public final class FilterGroupDaoImpl implements FilterGroupInfoDao {

    /**
     * Database handle shared by every method; it supplies the transactions and runs the queries
     * and adapter statements.
     */
    private final RoomDatabase __db;
    /**
     * Compiled once per DAO instance and reused for every insert call, so the SQL and the bind
     * order below are written in one place for all insert paths.
     */
    private final EntityInsertionAdapter<FilterGroup> __insertionAdapterOfFilterGroup;
    /**
     * Adapter whose statement only needs the GroupId of the entity; all other fields are ignored
     * when deleting.
     */
    private final EntityDeletionOrUpdateAdapter<FilterGroup> __deletionAdapterOfFilterGroup;
    /**
     * Adapter that rewrites every column of the row whose GroupId matches the entity; used by
     * modifyGroup, update, updateAll and updateGroups.
     */
    private final EntityDeletionOrUpdateAdapter<FilterGroup> __updateAdapterOfFilterGroup;

    /**
     * All three adapters are bound to the same database passed in here, so their statements run on
     * the connection and transaction that the calling method opened.
     */
    public FilterGroupDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFilterGroup = new EntityInsertionAdapter<FilterGroup>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that breaks a uniqueness constraint is removed and the
                // new row written in its place, instead of the insert failing. The fifteen
                // placeholders follow the column list order, which bind must match index by index.
                return "INSERT OR REPLACE INTO `FILTER_GROUP_INFO` (`GroupId`,`FilterCount`,`GroupName`,`GroupDesc`,`GroupPaidState`,`GroupThumbnail`,`GroupPaidInfo`,`isAvailable`,`GroupSort`,`GroupTag`,`InternalState`,`DownloadType`,`GroupPrice`,`CategoryId`,`GroupColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FilterGroup filterGroup) {
                // Indexes are 1-based and follow the column list: 1 GroupId, 2 FilterCount, 3
                // GroupName, and so on up to 15 GroupColor. Swapping two bind calls would silently
                // store values in the wrong columns.
                statement.bindLong(1, filterGroup.getGroupId());
                statement.bindLong(2, filterGroup.getFilterCount());
                // String fields are checked for null because bindString does not accept null; a
                // null field is stored as SQL NULL instead.
                if (filterGroup.getGroupName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, filterGroup.getGroupName());
                }
                if (filterGroup.getGroupDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, filterGroup.getGroupDesc());
                }
                // Integer fields are bound directly with no null branch, so their getters are read
                // as numbers every time.
                statement.bindLong(5, filterGroup.getPaidState());
                if (filterGroup.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, filterGroup.getThumbnail());
                }
                // The getter and column names differ here: productId is stored in the
                // GroupPaidInfo column, and findAll and the other readers map it back the same
                // way.
                if (filterGroup.getProductId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, filterGroup.getProductId());
                }
                // The available value is stored in the isAvailable column.
                statement.bindLong(8, filterGroup.getAvailable());
                statement.bindLong(9, filterGroup.getGroupSort());
                statement.bindLong(10, filterGroup.getGroupTag());
                statement.bindLong(11, filterGroup.getInternalState());
                statement.bindLong(12, filterGroup.getDownloadType());
                if (filterGroup.getGroupPrice() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, filterGroup.getGroupPrice());
                }
                statement.bindLong(14, filterGroup.getCategoryId());
                if (filterGroup.getGroupColor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, filterGroup.getGroupColor());
                }
            }
        };
        this.__deletionAdapterOfFilterGroup = new EntityDeletionOrUpdateAdapter<FilterGroup>(__db) {
            @Override
            public String createQuery() {
                // Deletes by GroupId only; an entity whose GroupId matches no row deletes nothing
                // and raises no error.
                return "DELETE FROM `FILTER_GROUP_INFO` WHERE `GroupId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FilterGroup filterGroup) {
                statement.bindLong(1, filterGroup.getGroupId());
            }
        };
        this.__updateAdapterOfFilterGroup = new EntityDeletionOrUpdateAdapter<FilterGroup>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, so the calling method never reaches
                // setTransactionSuccessful and the surrounding transaction rolls back.
                return "UPDATE OR ABORT `FILTER_GROUP_INFO` SET `GroupId` = ?,`FilterCount` = ?,`GroupName` = ?,`GroupDesc` = ?,`GroupPaidState` = ?,`GroupThumbnail` = ?,`GroupPaidInfo` = ?,`isAvailable` = ?,`GroupSort` = ?,`GroupTag` = ?,`InternalState` = ?,`DownloadType` = ?,`GroupPrice` = ?,`CategoryId` = ?,`GroupColor` = ? WHERE `GroupId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FilterGroup filterGroup) {
                // The same fifteen bindings as the insert adapter, in the same order, followed by
                // a sixteenth for the WHERE clause.
                statement.bindLong(1, filterGroup.getGroupId());
                statement.bindLong(2, filterGroup.getFilterCount());
                if (filterGroup.getGroupName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, filterGroup.getGroupName());
                }
                if (filterGroup.getGroupDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, filterGroup.getGroupDesc());
                }
                statement.bindLong(5, filterGroup.getPaidState());
                if (filterGroup.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, filterGroup.getThumbnail());
                }
                if (filterGroup.getProductId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, filterGroup.getProductId());
                }
                statement.bindLong(8, filterGroup.getAvailable());
                statement.bindLong(9, filterGroup.getGroupSort());
                statement.bindLong(10, filterGroup.getGroupTag());
                statement.bindLong(11, filterGroup.getInternalState());
                statement.bindLong(12, filterGroup.getDownloadType());
                if (filterGroup.getGroupPrice() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, filterGroup.getGroupPrice());
                }
                statement.bindLong(14, filterGroup.getCategoryId());
                if (filterGroup.getGroupColor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, filterGroup.getGroupColor());
                }
                // GroupId is bound again for the WHERE clause, using the same value as index 1.
                // The row is found by the entity's current GroupId, so this path cannot move a row
                // to a new id; an entity with an id not in the table updates nothing.
                statement.bindLong(16, filterGroup.getGroupId());
            }
        };
    }

    @Override
    public List<FilterGroup> findAll() {
        // Reads every row with no ORDER BY, so the list order is whatever SQLite returns.
        final String _sql = "select * from FILTER_GROUP_INFO";
        // Acquires a query from Room's shared pool with zero bind arguments; it must be released
        // in the finally block to return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against a blocking query being made from inside a coroutine-based
        // transaction; it throws in that case before any query runs.
        __db.assertNotSuspendingTransaction();
        // Runs the query directly on the database; the cursor stays open until the finally block
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once before the loop and reused for every row. A missing
            // column throws here, before any object is built.
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfFilterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterCount");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupDesc");
            final int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidState");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupThumbnail");
            // GroupPaidInfo is read into productId, matching how the insert and update adapters
            // store it.
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidInfo");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
            final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupSort");
            final int _cursorIndexOfGroupTag = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTag");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadType");
            final int _cursorIndexOfGroupPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPrice");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupColor");
            // Sized to the cursor's row count so the list does not regrow; with no rows the method
            // returns an empty list, never null.
            final List<FilterGroup> _result = new ArrayList<FilterGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FilterGroup _item = new FilterGroup();
                // Integer columns are read with getInt and string columns with getString, so each
                // setter receives the type its field was bound with on insert.
                _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _item.setFilterCount(_cursor.getInt(_cursorIndexOfFilterCount));
                _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
                _item.setGroupDesc(_cursor.getString(_cursorIndexOfGroupDesc));
                _item.setPaidState(_cursor.getInt(_cursorIndexOfPaidState));
                _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _item.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
                _item.setGroupSort(_cursor.getInt(_cursorIndexOfGroupSort));
                _item.setGroupTag(_cursor.getInt(_cursorIndexOfGroupTag));
                _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _item.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _item.setGroupPrice(_cursor.getString(_cursorIndexOfGroupPrice));
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setGroupColor(_cursor.getString(_cursorIndexOfGroupColor));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement frees the result set first; both
            // run even if a column lookup or setter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Accepts any Object and casts it; anything that is not a FilterGroup throws
     * ClassCastException before the database is touched. Otherwise the same as modifyGroup.
     */
    public void updateGroupEntity(Object group) {
        modifyGroup((FilterGroup) group);
    }

    /**
     * Casts and forwards to saveGroup, so it inserts with the same replace-on-conflict behavior.
     */
    public void insertGroupEntity(Object group) {
        saveGroup((FilterGroup) group);
    }

    /**
     * Runs a single update in its own transaction; the steps are identical to update.
     */
    @Override
    public void modifyGroup(FilterGroup filterGroup) {
        __db.assertNotSuspendingTransaction();
        // Writes follow one pattern: begin, run the adapter, mark success, and end in finally.
        // endTransaction commits only if setTransactionSuccessful was reached, so an exception
        // from the adapter rolls the write back.
        __db.beginTransaction();
        try {
            // The number of rows changed that handle returns is discarded, so callers cannot tell
            // whether a row matched.
            __updateAdapterOfFilterGroup.handle(filterGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so either all rows are written or, if any insert
     * throws, none are. Identical to insertAll apart from the parameter type.
     */
    @Override
    public void insertGroups(List<FilterGroup> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is inserted with the replace-on-conflict statement; two elements in the
            // list that conflict on a uniqueness constraint leave only the later one stored.
            __insertionAdapterOfFilterGroup.insert(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes each group by its GroupId in one transaction; an empty list runs no statement and
     * commits an empty transaction.
     */
    @Override
    public void deleteGroups(List<FilterGroup> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete statement once per element; groups whose id is absent
            // are skipped without error.
            __deletionAdapterOfFilterGroup.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same row mapping as findAll, limited to rows whose InternalState column is 1.
     */
    @Override
    public List<FilterGroup> findActiveGroups() {
        // The filter value is written into the SQL rather than bound, which is why the query is
        // acquired with zero arguments below.
        final String _sql = "select * from FILTER_GROUP_INFO where InternalState = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfFilterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterCount");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupDesc");
            final int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidState");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupThumbnail");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidInfo");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
            final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupSort");
            final int _cursorIndexOfGroupTag = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTag");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadType");
            final int _cursorIndexOfGroupPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPrice");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupColor");
            final List<FilterGroup> _result = new ArrayList<FilterGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FilterGroup _item = new FilterGroup();
                _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _item.setFilterCount(_cursor.getInt(_cursorIndexOfFilterCount));
                _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
                _item.setGroupDesc(_cursor.getString(_cursorIndexOfGroupDesc));
                _item.setPaidState(_cursor.getInt(_cursorIndexOfPaidState));
                _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _item.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
                _item.setGroupSort(_cursor.getInt(_cursorIndexOfGroupSort));
                _item.setGroupTag(_cursor.getInt(_cursorIndexOfGroupTag));
                _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _item.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _item.setGroupPrice(_cursor.getString(_cursorIndexOfGroupPrice));
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setGroupColor(_cursor.getString(_cursorIndexOfGroupColor));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-row insert with replace-on-conflict; the steps are identical to saveGroup.
     */
    @Override
    public void insert(FilterGroup filterGroup) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilterGroup.insert(filterGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Full-row update keyed by GroupId, with the same steps as modifyGroup.
     */
    @Override
    public void update(FilterGroup filterGroup) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFilterGroup.handle(filterGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the one row with this entity's GroupId, inside its own transaction.
     */
    @Override
    public void delete(FilterGroup filterGroup) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFilterGroup.handle(filterGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same insert-or-replace as insert, called by insertGroupEntity after its cast.
     */
    @Override
    public void saveGroup(FilterGroup filterGroup) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilterGroup.insert(filterGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Accepts any Iterable and inserts all elements in one transaction; same all-or-nothing
     * behavior as insertGroups.
     */
    @Override
    public void insertAll(Iterable<FilterGroup> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilterGroup.insert(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each element by its own GroupId in one transaction; an abort on any element rolls
     * back the updates of all earlier elements too.
     */
    @Override
    public void updateAll(Iterable<FilterGroup> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFilterGroup.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Batch delete over any Iterable; same steps as deleteGroups.
     */
    @Override
    public void deleteAll(Iterable<FilterGroup> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFilterGroup.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of updateAll with the same steps and rollback behavior.
     */
    @Override
    public void updateGroups(List<FilterGroup> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFilterGroup.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public FilterGroup findById(Integer groupId) {
        // One bind argument is declared both here in the SQL and in the acquire call below; the
        // two counts must agree.
        final String _sql = "select * from FILTER_GROUP_INFO where GroupId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id is bound as SQL NULL. Because GroupId = NULL is never true in SQL, a null id
        // matches no row and the method returns null.
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfFilterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterCount");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupDesc");
            final int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidState");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupThumbnail");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidInfo");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
            final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupSort");
            final int _cursorIndexOfGroupTag = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTag");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadType");
            final int _cursorIndexOfGroupPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPrice");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupColor");
            final FilterGroup _result;
            // Only the first row is read; if more than one row has this GroupId the rest are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new FilterGroup();
                _result.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _result.setFilterCount(_cursor.getInt(_cursorIndexOfFilterCount));
                _result.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
                _result.setGroupDesc(_cursor.getString(_cursorIndexOfGroupDesc));
                _result.setPaidState(_cursor.getInt(_cursorIndexOfPaidState));
                _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _result.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
                _result.setGroupSort(_cursor.getInt(_cursorIndexOfGroupSort));
                _result.setGroupTag(_cursor.getInt(_cursorIndexOfGroupTag));
                _result.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _result.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _result.setGroupPrice(_cursor.getString(_cursorIndexOfGroupPrice));
                _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _result.setGroupColor(_cursor.getString(_cursorIndexOfGroupColor));
            } else {
                // No matching row gives null rather than an exception, so callers must check the
                // result.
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
        // Selects the single GroupId column, so it is read by index 0 below instead of looked up
        // by name.
        final String _sql = "select GroupId from FILTER_GROUP_INFO";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // A NULL GroupId is kept as a null element instead of being converted, so the
                // returned list can contain nulls and has one entry per row.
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
