// Stand-in for the vendor country-location SDK (com.renvozo.countrylocation, not served): the request settings. CountryLocalizer's IP
// lookup GETs the URL within the timeout, and a blocked config cancels the lookup; the other values are kept.
package com.renvozo.countrylocation;

public class LocalizerConfig {
    public final String url;
    public final String token;
    public final int businessId;
    public final String gid;
    public final String flavor;
    public final int timeout;
    public final boolean useCache;
    public final int debugLevel;
    public final boolean blocked;

    public LocalizerConfig(String url, String token, int businessId, String gid, String flavor, int timeout,
                           boolean useCache, int debugLevel, boolean blocked) {
        this.url = url;
        this.token = token;
        this.businessId = businessId;
        this.gid = gid;
        this.flavor = flavor;
        this.timeout = timeout;
        this.useCache = useCache;
        this.debugLevel = debugLevel;
        this.blocked = blocked;
    }
}
