// Stand-in for protobuf-lite 3.0 (com.google.protobuf), which the in-tree com.google.{rpc,type,api} messages
// call partly by R8-renamed names the served jar lacks. Only the used subset, with the real wire format.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The R8-renamed Internal; j_2 is ProtobufList (D() isModifiable, l() makeImmutable). */
public final class z0 {
    private z0() {
    }

    public interface j_2<E> extends List<E> {
        boolean D();

        void l();

        j_2<E> mutableCopyWithCapacity(int capacity);
    }

    static final class ProtobufArrayList<E> extends ArrayList<E> implements j_2<E> {
        static final ProtobufArrayList<Object> EMPTY = new ProtobufArrayList<>(0);

        static {
            EMPTY.l();
        }

        private boolean modifiable = true;

        ProtobufArrayList(int capacity) {
            super(capacity);
        }

        ProtobufArrayList(Collection<E> items) {
            super(items);
        }

        private void check() {
            if (!modifiable) {
                throw new UnsupportedOperationException();
            }
        }

        @Override public boolean D() { return modifiable; }
        @Override public void l() { modifiable = false; }

        @Override
        public j_2<E> mutableCopyWithCapacity(int capacity) {
            // Too small a capacity becomes size() here; protobuf's ProtobufArrayList throws
            // IllegalArgumentException instead.
            ProtobufArrayList<E> copy = new ProtobufArrayList<>(Math.max(capacity, size()));
            copy.addAll(this);
            return copy;
        }

        /**
         * addAll at an index is unguarded here; protobuf's AbstractProtobufList throws
         * UnsupportedOperationException for it once immutable.
         */
        @Override public boolean add(E e) { check(); return super.add(e); }
        @Override public void add(int i, E e) { check(); super.add(i, e); }
        @Override public boolean addAll(Collection<? extends E> c) { check(); return super.addAll(c); }
        @Override public E set(int i, E e) { check(); return super.set(i, e); }
        @Override public E remove(int i) { check(); return super.remove(i); }
        @Override public boolean remove(Object o) { check(); return super.remove(o); }
        @Override public void clear() { check(); super.clear(); }
    }
}
