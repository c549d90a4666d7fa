// Stand-in for the maker's performance-monitoring SDK (com.renvozo.library.optimus.apm, not served). No APM server
// is reachable: each upload is written to the log (tag "Apm") instead.
package com.renvozo.library.optimus.apm;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

public class ApmClient {
    private final Context context;

    private ApmClient(Context context) {
        this.context = context;
    }

    public void upload(String logType, JSONObject data, List<File> files, Object callback) {
        Log.i("Apm", logType + " " + data);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ApmClient build() {
            return new ApmClient(context);
        }
    }
}
