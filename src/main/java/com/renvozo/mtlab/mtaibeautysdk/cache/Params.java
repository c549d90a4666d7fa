/*
 * Wraps a string map of cache parameters that CacheConfig hands to CacheManager.
 */
package com.renvozo.mtlab.mtaibeautysdk.cache;

import java.util.HashMap;
import java.util.Map;

public class Params {
    private Map<String, String> values;

    public Params(Map<String, String> values) {
        this.values = values;
    }

    public Map<String, String> getValues() {
        return values;
    }
    public static class Builder{
        Map<String, String> values = new HashMap<>();
        public Builder put(String key,String value){
            this.values.put(key,value);
            return this;
        }
        /**
         * Passes the builder's own map, not a copy, so later put calls on this builder change the
         * built Params.
         */
        public Params build(){
            return new Params(values);
        }
    }
}
