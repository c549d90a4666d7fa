package com.elrovio.util.common;

/**
 * 单值回调。
 */
public interface ValueCallback<T> {
    void onValue(T value);
}
