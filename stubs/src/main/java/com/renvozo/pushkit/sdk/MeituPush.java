// Stand-in for the push SDK (com.renvozo.pushkit): no push service is reached; it records what the app binds and reports, and never receives a message.
package com.renvozo.pushkit.sdk;

import android.content.Context;

import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;

import java.util.ArrayList;
import java.util.List;

public class MeituPush {
    private static InitOptions options;
    private static String gid;
    private static String country;
    private static int smallIcon;
    private static final List<PushInfo> clickedMessages = new ArrayList<>();

    public static void initAsync(InitOptions initOptions, boolean debug) {
        options = initOptions;
    }

    public static void initContextAndSmallIcon(Context context, int iconRes) {
        smallIcon = iconRes;
    }

    public static PushChannel getPushChannel() {
        return options == null ? PushChannel.NONE : PushChannel.FCM;
    }

    public static void bindGID(String id) {
        gid = id;
    }

    public static void bindCountry(String countryCode) {
        country = countryCode;
    }

    public static String getBoundCountry() {
        return country;
    }

    public static synchronized void requestMsgClick(PushInfo info, PushChannel channel) {
        clickedMessages.add(info);
    }

    public static synchronized List<PushInfo> getClickedMessages() {
        return new ArrayList<>(clickedMessages);
    }
}
