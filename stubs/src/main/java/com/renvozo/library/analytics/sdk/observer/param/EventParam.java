// Stand-in for the analytics SDK's event parameter type (com.renvozo.library.analytics.sdk.observer.param):
// one key/value pair of a tracked event.
package com.renvozo.library.analytics.sdk.observer.param;

public final class EventParam {

    private EventParam() {
    }

    public static class Param {
        public final String key;
        public final String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
