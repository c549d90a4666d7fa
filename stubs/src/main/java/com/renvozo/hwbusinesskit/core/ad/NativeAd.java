// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// a native ad that never fills.
package com.renvozo.hwbusinesskit.core.ad;

import android.app.Activity;

import com.renvozo.hwbusinesskit.core.widget.BaseAdView;

public class NativeAd extends BaseAd {

    public NativeAd(String adSlotId) {
        super(adSlotId);
    }

    public String getAdStyle() {
        return "";
    }

    public void show(BaseAdView adView) {
        preload();
    }

    public void show(Activity activity, BaseAdView adView) {
        preload();
    }
}
