/*
 * Holds cache options for an HTTP request and, as soon as it is built, registers its cache and
 * data keys with the CacheManager singleton. A caller fills a Builder, calls build(), and hands
 * the result to HttpRequest. HttpRequest reads the flags to decide whether cached values are added
 * to a request, and whether the cache is opened, refreshed or written to after success or failure.
 * The registration happens in the constructor, so building a config changes the shared
 * CacheManager state even if the config is never used.
 */
package com.renvozo.mtlab.mtaibeautysdk.cache;

import android.text.TextUtils;

import com.renvozo.mtlab.mtaibeautysdk.manager.CacheManager;

public class CacheConfig {
    private String cacheKey;
    private String dataKey;
    private Params cacheParams;
    private Params dataParams;

    private boolean useCache;
    private boolean refresh;
    private boolean appendParams;
    private boolean autoLoad;
    private boolean logErrors;


    /**
     * Copies every builder field first and calls applyCache last, so the keys and params it reads
     * are already set.
     */
    public CacheConfig(Builder builder) {
        this.cacheKey = builder.cacheKey;
        this.dataKey = builder.dataKey;
        this.cacheParams = builder.cacheParams;
        this.dataParams = builder.dataParams;
        this.useCache = builder.useCache;
        this.refresh = builder.refresh;
        this.appendParams = builder.appendParams;
        this.logErrors = builder.logErrors;
        this.autoLoad = builder.autoLoad;
        applyCache();
    }

    /**
     * A null or empty key is skipped entirely. A key with non-empty params goes through the params
     * setter; otherwise only the key is set. For example, cacheKey "k" with params {a=1} calls
     * setCacheParams("k", {a=1}), while "k" with an empty map calls setCacheKey("k").
     */
    private void applyCache() {
        if (!TextUtils.isEmpty(this.cacheKey)) {
            if (this.cacheParams == null || this.cacheParams.getValues() == null || this.cacheParams.getValues().size() == 0) {
                CacheManager.getInstance().setCacheKey(this.cacheKey);
            } else {
                CacheManager.getInstance().setCacheParams(this.cacheKey, this.cacheParams.getValues());
            }
        }
        if (!TextUtils.isEmpty(this.dataKey)) {
            if (this.dataParams == null || this.dataParams.getValues() == null || this.dataParams.getValues().size() == 0) {
                CacheManager.getInstance().setDataKey(this.dataKey);
            } else {
                CacheManager.getInstance().setDataParams(this.dataKey, this.dataParams.getValues());
            }
        }
    }

    public void openCache(){
        CacheManager.getInstance().openCache();
    }
    public void closeCache(){
        CacheManager.getInstance().closeCache();
    }

    /**
     * Does nothing unless refresh was set; in that case it opens and then immediately closes the
     * cache, in that order.
     */
    public void refreshCache() {
        if (refresh) {
            CacheManager.getInstance().openCache();
            CacheManager.getInstance().closeCache();
        }
    }

    public boolean isLogErrors() {
        return logErrors;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isAppendParams() {
        return appendParams;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public static class Builder {
        private String cacheKey;
        private String dataKey;
        private Params cacheParams;
        private Params dataParams;
        private boolean useCache;
        private boolean refresh;
        private boolean logErrors;
        private boolean appendParams;
        /**
         * Only autoLoad defaults to true; every other flag starts false and both keys start null.
         */
        private boolean autoLoad=true;//默认自动加载缓存数据

        public Builder setDataKey(String dataKey) {
            this.dataKey = dataKey;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }


        public Builder setAppendParams(boolean appendParams) {
            this.appendParams = appendParams;
            return this;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder setDataParams(Params params) {
            this.dataParams = params;
            return this;
        }
        public Builder setCacheParams(Params params) {
            this.cacheParams = params;
            return this;
        }

        public Builder setLogErrors(boolean logErrors) {
            this.logErrors = logErrors;
            return this;
        }

        public Builder setRefresh(boolean refresh) {
            this.refresh = refresh;
            return this;
        }


        public CacheConfig build() {
            return new CacheConfig(this);
        }
    }
}
