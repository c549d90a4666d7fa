/*
 * Exposes the two lists that a split produces and the matcher contract that drives the split.
 */
package com.elrovio.beautyplus.data.partition;

import java.util.List;

public interface Partition<T> {
    List<T> getUnmatched();
    List<T> getMatched();

    interface Matcher2<R> {
        boolean accept(R entry);
        boolean matches(R entry1, R entry2);
    }
}
