// Stand-in for the cloud-AI SDK's request cache manager (com.renvozo.mtlab.mtaibeautysdk.manager, not served):
// keeps the key/value data that requests append while caching is open.
package com.renvozo.mtlab.mtaibeautysdk.manager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, String> cacheData = new LinkedHashMap<>();
    private final Map<String, String> dataParams = new LinkedHashMap<>();
    private String cacheKey;
    private String dataKey;
    private boolean open;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void openCache() {
        open = true;
    }

    public synchronized void closeCache() {
        open = false;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void setCacheKey(String key) {
        cacheKey = key;
    }

    public synchronized void setCacheParams(String key, Map<String, String> params) {
        cacheKey = key;
        cacheData.putAll(params);
    }

    public synchronized void setDataKey(String key) {
        dataKey = key;
    }

    public synchronized void setDataParams(String key, Map<String, String> params) {
        dataKey = key;
        dataParams.putAll(params);
    }

    /** Stored only while the cache is open. */
    public synchronized void putCache(String key, String value) {
        if (open) {
            cacheData.put(key, value);
        }
    }

    public synchronized Map<String, String> getCacheData() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(cacheData));
    }

    public synchronized Map<String, String> getDataParams() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(dataParams));
    }

    public synchronized String getCacheKey() {
        return cacheKey;
    }

    public synchronized String getDataKey() {
        return dataKey;
    }
}
