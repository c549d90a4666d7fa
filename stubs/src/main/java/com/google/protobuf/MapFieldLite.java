// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Equality and hash code come straight from LinkedHashMap here, so byte[] map values compare by
 * reference; protobuf's own MapFieldLite compares byte[] values by content.
 */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    private static final MapFieldLite<?, ?> EMPTY = new MapFieldLite<>();

    static {
        EMPTY.makeImmutable();
    }

    private boolean mutable = true;

    private MapFieldLite() {
    }

    private MapFieldLite(Map<K, V> map) {
        super(map);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> MapFieldLite<K, V> emptyMapField() {
        return (MapFieldLite<K, V>) EMPTY;
    }

    public boolean isMutable() {
        return mutable;
    }

    public void makeImmutable() {
        mutable = false;
    }

    public MapFieldLite<K, V> mutableCopy() {
        return new MapFieldLite<>(this);
    }

    public void mergeFrom(MapFieldLite<K, V> other) {
        putAll(other);
    }

    private void check() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override public V put(K key, V value) { check(); return super.put(key, value); }
    @Override public void putAll(Map<? extends K, ? extends V> m) { check(); super.putAll(m); }
    @Override public V remove(Object key) { check(); return super.remove(key); }
    @Override public void clear() { check(); super.clear(); }
}
