package com.elrovio.util.common;

/**
 * An entity kept both on the server and in the local database, so that {@link com.elrovio.util.ListComparator}
 * can merge the two lists. equals() says whether two entities are the same row.
 */
public interface CompareSortable<T> {

    /** Order of the merged list: negative when this comes before entity. */
    int onSortCompare(T entity);

    /**
     * Called on the server's copy with the stored copy of the same row. Copies the fields that are
     * kept locally and returns true when nothing the server sends has changed.
     */
    boolean onCompareLocal(T localEntity);

    /** Whether the stored row may be deleted once the server no longer lists it. */
    boolean isNeedRemove();
}
