package com.elrovio.util;

import com.elrovio.util.common.CompareSortable;

import java.util.List;

/**
 * Syncs a list from the server into the stored list through {@link ListComparator}, handing the
 * rows to insert, update and delete to a callback (the callback writes them to its table).
 */
public final class DataSyncHelper {

    public interface Callback<T> extends ListComparator.Callback<T> {

        /** The rows the server added, changed and dropped; each list may be empty. */
        default void onSyncResult(List<T> insert, List<T> update, List<T> delete) {
        }

        @Override
        default void onResult(List<T> needDelete, List<T> needUpdate, List<T> needInsert, List<T> needRefresh) {
            onSyncResult(needInsert, needUpdate, needDelete);
        }
    }

    private DataSyncHelper() {
    }

    /** Compares newList (server) with oldList (stored) and returns the merged list in sort order. */
    public static <T extends CompareSortable<T>> List<T> sync(List<T> newList, List<T> oldList, Callback<T> callback) {
        return ListComparator.compare(newList, oldList, callback);
    }
}
