// Stand-in for the push SDK (com.renvozo.pushkit): no push service is reached; it keeps the server URL it is given.
package com.renvozo.pushkit;

public class PushkitSettings {
    private static final PushkitSettings INSTANCE = new PushkitSettings();
    private String serverUrl;

    public static PushkitSettings getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(String url) {
        serverUrl = url;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
