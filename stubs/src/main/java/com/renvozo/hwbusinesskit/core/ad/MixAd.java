// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// the launch-slot ad that never fills; its wait time is the seconds the splash waits.
package com.renvozo.hwbusinesskit.core.ad;

import android.app.Activity;

import com.renvozo.hwbusinesskit.core.widget.BaseAdView;

public class MixAd extends BaseAd {

    public MixAd(String adSlotId) {
        super(adSlotId);
    }

    public int getAdWaitTime() {
        return 3;
    }

    public void show(Activity activity, BaseAdView adView) {
        preload();
    }
}
