// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// an interstitial that never fills.
package com.renvozo.hwbusinesskit.core.ad;

public class InterstitialAd extends BaseAd {

    public InterstitialAd(String adSlotId) {
        super(adSlotId);
    }

    public boolean isPrepared() {
        return false;
    }

    public void preload(boolean force) {
        preload();
    }

    public void show() {
        preload();
    }
}
