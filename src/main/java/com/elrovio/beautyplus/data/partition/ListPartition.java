/*
 * Splits lists with a caller-supplied matcher. The constructor runs the split once. It keeps the
 * source entries that the matcher accepts, and the entries of the other list that match no source
 * entry, and the getters return those stored lists.
 */
package com.elrovio.beautyplus.data.partition;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListPartition<T> implements Partition<T> {

    private List<T> unmatched;
    private List<T> matched;
    private List<T> other;
    private List<T> source;

    private Partition.Matcher2 matcher;

    public ListPartition(List<T> source, List<T> other, @NonNull final Partition.Matcher2<T> matcher) {
        this.other = other;
        this.source = source;
        this.matcher = matcher;

        partition(source, other, matcher);
    }

    /**
     * Returns early with both results left null when source is null or empty, and matched stays
     * null when nothing is accepted. Example with equality matching: source [a, b, c] with a and c
     * accepted, and other [b, d], gives matched [a, c] and unmatched [d]. b is dropped because
     * every source entry is compared, accepted or not.
     */
    private void partition(List<T> source, List<T> other, @NonNull Partition.Matcher2 matcher) {
        if(source == null || source.isEmpty()) return;
        List<T> tmpMatched = new ArrayList<>();
        if(source != null) {
            for(T item : source) {
                if(matcher != null) {
                    if(matcher.accept(item)) {
                        tmpMatched.add(item);
                    }
                } else {
                    tmpMatched.add(item);
                }
            }
        }

        if(!tmpMatched.isEmpty()) {
            matched = new ArrayList<>(tmpMatched);
        }

        if(other == null || other.isEmpty()) return;
        unmatched = new ArrayList();
        // keep the entries of other that have no counterpart in source
        for(T item : other) {
            boolean unmatch = false;
            for(T s : source) {
                // A null matcher matches nothing here, so every entry of other is kept.
                if(this.matcher != null && this.matcher.matches(s, item)) {
                    unmatch = true;
                    break;
                }
            }
            if(!unmatch) {
                unmatched.add(item);
            }
        }
    }

    @Override
    public List<T> getMatched() {
        return matched;
    }

    @Override
    public List<T> getUnmatched() {
        return unmatched;
    }


}
