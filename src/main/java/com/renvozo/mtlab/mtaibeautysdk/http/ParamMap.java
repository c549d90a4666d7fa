/*
 * Wraps the key/value pairs that HttpRequest sends as query fields or request headers; the Builder
 * collects them in a HashMap.
 */
package com.renvozo.mtlab.mtaibeautysdk.http;

import java.util.HashMap;
import java.util.Map;

public class ParamMap {
    private Map<String, String> params;

    public ParamMap(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static class Builder {
        Map<String, String> params = new HashMap<>();

        public Builder put(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        /**
         * Hands over the builder's map itself, so a repeated key keeps the last value and later
         * puts still reach the built instance.
         */
        public ParamMap build() {
            return new ParamMap(params);
        }
    }
}
