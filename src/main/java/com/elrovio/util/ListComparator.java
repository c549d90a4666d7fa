package com.elrovio.util;

import com.elrovio.util.common.CompareSortable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Merges a list from the server into the stored list: what to delete, update and insert, and the
 * merged list in sort order.
 */
public final class ListComparator {

    public interface Callback<T> {
        /**
         * @param needDelete  stored rows the server dropped and that may go
         * @param needUpdate  rows on both sides whose server fields changed (the server's copies)
         * @param needInsert  rows only the server has
         * @param needRefresh rows on both sides that did not change (the server's copies, with
         *                    the local fields copied in)
         */
        void onResult(List<T> needDelete, List<T> needUpdate, List<T> needInsert, List<T> needRefresh);
    }

    private ListComparator() {
    }

    public static <T extends CompareSortable<T>> List<T> compare(List<T> newList, List<T> oldList, Callback<T> callback) {
        List<T> delete = new ArrayList<>();
        List<T> update = new ArrayList<>();
        List<T> insert = new ArrayList<>();
        List<T> refresh = new ArrayList<>();
        List<T> result = new ArrayList<>();
        List<T> olds = oldList == null ? Collections.emptyList() : oldList;
        List<T> news = newList == null ? Collections.emptyList() : newList;
        for (T item : news) {
            T local = find(olds, item);
            if (local == null) {
                insert.add(item);
            } else if (item.onCompareLocal(local)) {
                refresh.add(item);
            } else {
                update.add(item);
            }
            result.add(item);
        }
        for (T local : olds) {
            if (find(news, local) == null) {
                if (local.isNeedRemove()) {
                    delete.add(local);
                } else {
                    result.add(local);
                }
            }
        }
        Collections.sort(result, (a, b) -> a.onSortCompare(b));
        if (callback != null) {
            callback.onResult(delete, update, insert, refresh);
        }
        return result;
    }

    private static <T> T find(List<T> list, T item) {
        for (T t : list) {
            if (t.equals(item)) {
                return t;
            }
        }
        return null;
    }
}
