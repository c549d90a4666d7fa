// Stand-in for the ad SDK's loaded-ad description (com.renvozo.hwbusinesskit.core.bean.AdData). No ad is ever
// loaded by the stand-in SDK, so an AdData only carries what its creator sets.
package com.renvozo.hwbusinesskit.core.bean;

public class AdData {

    private String platform;
    private String adType;
    private String adId;
    private String subPlatform;
    private String tag;
    private String url;
    private String action;
    private int showTimeSecond;

    public String getAdId() {
        return adId;
    }

    public String getSubPlatform() {
        return subPlatform;
    }

    public String getTag() {
        return tag;
    }

    /** Where a click on the ad leads. */
    public String getUrl() {
        return url;
    }

    public String getAction() {
        return action;
    }

    /** How long a launch ad shows before it can close itself, in seconds. */
    public int getShowTimeSecond() {
        return showTimeSecond;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
