package com.elrovio.beautyplus.callback;

/**
 * Events of a page hosting an ad that can be removed by subscribing: the ad is closed, the ad
 * slot came back empty, or the user asks to remove ads through a subscription.
 */
public interface AdSubscribeCallback {

    void onAdDismissed();

    void onLoadEmpty();

    void openSubscribe(String productId);
}
