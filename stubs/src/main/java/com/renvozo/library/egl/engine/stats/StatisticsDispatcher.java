// Stand-in for the GL library's statistics dispatcher (com.renvozo.library.egl.engine.stats): only the callback
// type that takes the engine's reports.
package com.renvozo.library.egl.engine.stats;

import java.util.Map;

public final class StatisticsDispatcher {

    private StatisticsDispatcher() {
    }

    public interface Callback {
        void onReportValue(String type, String key, String value);

        void onReportParams(String type, Map<String, String> params);
    }
}
