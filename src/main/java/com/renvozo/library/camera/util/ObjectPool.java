package com.renvozo.library.camera.util;

import java.util.ArrayDeque;

/**
 * 简单对象池：最多缓存 maxSize 个对象，线程安全。
 */
public class ObjectPool<T> {

    private final int maxSize;
    private final ArrayDeque<T> pool;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
        this.pool = new ArrayDeque<>(maxSize);
    }

    /**
     * Returns a pooled instance, or null when the pool is empty.
     */
    public synchronized T acquire() {
        return pool.pollFirst();
    }

    /**
     * Pools the instance unless the pool is full or already holds it.
     */
    public synchronized boolean release(T instance) {
        if (instance == null || pool.size() >= maxSize || pool.contains(instance)) {
            return false;
        }
        pool.addLast(instance);
        return true;
    }
}
