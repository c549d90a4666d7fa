/*
 * Process-wide registry that maps string keys to AdFilter instances; the single instance is
 * created on the first getInstance call.
 */
package com.elrovio.beautyplus.adfilter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 过滤器管理器
 */
public class AdFilterManager {
    public static AdFilterManager instance;

    private ConcurrentHashMap<String, AdFilter> filters = new ConcurrentHashMap<>();

    public static AdFilterManager getInstance() {
        if (instance == null) {
            synchronized (AdFilterManager.class) {
                if (instance == null) {
                    instance = new AdFilterManager();
                }
            }
        }
        return instance;
    }

    public void unregister(String key) {
        filters.remove(key);
    }

    public void register(String key, AdFilter filter) {
        // Registering under an existing key replaces the earlier filter; ConcurrentHashMap throws
        // NullPointerException on a null key or filter.
        filters.put(key, filter);
    }

    public AdFilter getFilter(String key) {
        // Returns null for a key that was never registered or has been unregistered.
        return filters.get(key);
    }

}
