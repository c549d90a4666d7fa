// Stand-in for the ad SDK's loaded-ad description (com.renvozo.hwbusinesskit.core.bean.AdData). No ad is ever
// loaded by the stand-in SDK, so an AdData only carries what its creator sets.
package com.renvozo.hwbusinesskit.core.bean;

public class AdData {

    private String platform;
    private String adType;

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
