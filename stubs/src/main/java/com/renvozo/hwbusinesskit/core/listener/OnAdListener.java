// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// the ad event callbacks, all no-ops by default.
package com.renvozo.hwbusinesskit.core.listener;

import android.view.View;

import com.renvozo.hwbusinesskit.core.bean.AdData;

public abstract class OnAdListener {

    /** An ad of the slot has loaded (never, here: nothing fills). */
    public void onLoaded(String platform) {
    }

    public void onShowed(AdData adData) {
    }

    public void onClick(AdData adData) {
    }

    public void onFailed(int code) {
    }

    public void onClosed(String adId) {
    }

    public void onAddThirdPartyNativeAdView(AdData adData, View view) {
    }

    public void onShowTimeUp() {
    }

    public void onRewardedCompleted() {
    }
}
