/*
 * Wraps an optional Android Bundle so that reads share the read lock of a ReentrantReadWriteLock
 * and writes take its exclusive write lock. Every accessor copes with a null bundle: puts do
 * nothing and gets return their default. Exceptions thrown inside an accessor are logged through
 * Debug.b and swallowed, so callers never see them.
 */
package com.elrovio.camera.datas;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renvozo.library.util.Debug.Debug;

import java.io.Serializable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <pre>
 * desc   :Bundle 的同步包装类
 * </pre>
 */
public class LockedBundle {

    private ReentrantReadWriteLock lock;

    Bundle bundle;

    public LockedBundle(@Nullable Bundle bundle) {
        this.bundle = bundle;
        lock = new ReentrantReadWriteLock();
    }

    /**
     * Copies every entry of the argument into the wrapped bundle under the write lock; despite its
     * name, dest is the source.
     */
    public void mergeBundle(Bundle dest) {
        lock.writeLock().lock();
        try {
            if (bundle != null) {
                bundle.putAll(dest);
            }
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void putBoolean(@Nullable String key, boolean value) {
        lock.writeLock().lock();
        try {
            if (bundle != null) {
                bundle.putBoolean(key, value);
            }
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * The return inside try runs after finally releases the lock; the trailing return null is
     * reached only when an exception was caught.
     */
    public Serializable getSerializable(@Nullable String key) {
        lock.readLock().lock();
        try {
            return bundle == null ? null : bundle.getSerializable(key);
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.readLock().unlock();
        }
        return null;
    }

    /**
     * Returns "" when the key is missing or the bundle is null; the getInt and getBoolean
     * shortcuts fall back to 0 and false in the same way.
     */
    public String getString(@Nullable String key) {
        return getStringOrDefault(key, "");
    }

    public void putSerializable(@Nullable String key, @Nullable Serializable value) {
        lock.writeLock().lock();
        try {
            if (bundle != null) {
                bundle.putSerializable(key, value);
            }
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void putString(@Nullable String key, @Nullable String value) {
        lock.writeLock().lock();
        try {
            if (bundle != null) {
                bundle.putString(key, value);
            }
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * For example, getIntOrDefault("k", 7) returns 7 for a null bundle, for a missing key, or when
     * reading throws.
     */
    public int getIntOrDefault(String key, int d) {
        lock.readLock().lock();
        try {
            return bundle == null ? d : bundle.getInt(key, d);
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.readLock().unlock();
        }
        return d;
    }

    public void putInt(@Nullable String key, int value) {
        lock.writeLock().lock();
        try {
            if (bundle != null) {
                bundle.putInt(key, value);
            }
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public boolean getBooleanOrDefault(String key, boolean d) {
        lock.readLock().lock();
        try {
            return bundle == null ? d : bundle.getBoolean(key, d);
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.readLock().unlock();
        }
        return d;
    }

    public int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    public boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    public String getStringOrDefault(@Nullable String key, String d) {
        lock.readLock().lock();
        try {
            return bundle == null ? d : bundle.getString(key, d);
        } catch (Exception e) {
            Debug.b(e);
        } finally {
            lock.readLock().unlock();
        }
        return d;
    }

    /**
     * Hands out the wrapped Bundle itself, so reads and writes made through it are not covered by
     * this class's lock.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
