// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// a rewarded video that never fills, so no reward is ever granted.
package com.renvozo.hwbusinesskit.core.ad;

import android.app.Activity;

public class RewardedVideoAd extends BaseAd {

    public RewardedVideoAd(String adSlotId) {
        super(adSlotId);
    }

    public void show(Activity activity) {
        preload();
    }

    public void destroyShowedAd() {
    }
}
