// Stand-in for the push SDK (com.renvozo.pushkit): no push service is reached; a push channel (the local one, since no vendor channel registers).
package com.renvozo.pushkit.sdk.info;

public enum PushChannel {
    NONE(0), FCM(1);

    private final int pushChannelId;

    PushChannel(int id) {
        pushChannelId = id;
    }

    public int getPushChannelId() {
        return pushChannelId;
    }
}
