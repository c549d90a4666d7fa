package com.elrovio.beautyplus.ad;

/**
 * Answers of the remove-ad dialog: go to the subscription page, or the ad was removed (after a
 * share); onGoFunctionReset clears a pending function jump when the dialog leads away.
 */
public interface RemoveAdListener {

    void onSubscribe(String platform);

    void onAdRemoved();

    void onGoFunctionReset();
}
