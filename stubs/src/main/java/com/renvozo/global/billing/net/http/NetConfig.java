// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// the app's identity for the SDK's order server (the stand-in keeps it; it calls no server).
package com.renvozo.global.billing.net.http;

public abstract class NetConfig {
    public abstract String getAdId();

    public abstract String getAppKey();

    public abstract String getAppId();

    public abstract String getLanguage();

    public abstract String getAppsflyerId();

    public abstract String getFirebaseId();

    public abstract NetConstants.ServerType getServerType();
}
