package com.elrovio.util.common;

/**
 * A {@link CompareSortable} that comes from the online material lists.
 */
public interface OnlineCompareEntity<T> extends CompareSortable<T> {
}
