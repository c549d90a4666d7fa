package com.elrovio.util.common;

/** A callback with two values. */
public interface BaseCallback2<A, B> {
    void callback(A a, B b);
}
