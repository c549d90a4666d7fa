/*
 * Shows a native ad in the album page's ad slot through HWBusinessSDK and tracks whether one is on
 * screen. loadAd creates the NativeAd once, wraps the caller's OnAdListener so that a shown ad
 * sets the showing flag, and asks the SDK to draw into the ad view. hideAd and onAdClick clear
 * that flag, so the next loadAd draws a new ad instead of returning early.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elrovio.beautyplus.R;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;

/**
 * 相册页原生广告：在广告位开启时加载到广告视图，展示后由监听显示容器。
 */
public class AlbumAdManager {

    private final Activity activity;
    private final ViewGroup container;
    private final NativeAdView adView;
    private final OnAdListener listener;
    private NativeAd nativeAd;
    /**
     * True from the SDK's onShowed until hideAd or onAdClick; while it is true, loadAd(false) does
     * nothing.
     */
    private boolean showing;

    public AlbumAdManager(Activity activity, ViewGroup container, NativeAdView adView, OnAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
        this.listener = listener;
    }

    /** Shows an ad in the album's slot when the slot is open; force reloads a shown one. */
    public void loadAd(boolean force) {
        String slotId = activity.getString(R.string.ad_slot_album);
        // A closed slot always wins, even with force. An ad already on screen is kept unless force
        // is set.
        if (!HWBusinessSDK.isAdSlotOpen(slotId) || (showing && !force)) {
            return;
        }
        // The NativeAd and its wrapping listener are made once and reused by later loads,
        // including forced ones.
        if (nativeAd == null) {
            nativeAd = HWBusinessSDK.getNativeAd(slotId);
            nativeAd.setOnAdListener(new OnAdListener() {
                @Override
                public void onShowed(AdData adData) {
                    // The flag is set here rather than in loadAd, so a load that never shows
                    // leaves the next loadAd free to try again.
                    showing = true;
                    listener.onShowed(adData);
                }

                @Override
                public void onClick(AdData adData) {
                    listener.onClick(adData);
                }

                @Override
                public void onAddThirdPartyNativeAdView(AdData adData, View view) {
                    listener.onAddThirdPartyNativeAdView(adData, view);
                }
            });
        }
        // Runs on every accepted call, so a forced load re-shows into the same ad view.
        nativeAd.show(activity, adView);
    }

    public void hideAd() {
        showing = false;
        container.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return showing;
    }

    /** A third-party ad view goes into the ad view in place of its children. */
    public void addNativeAdView(AdData data, View view) {
        // A view can have only one parent, and addView throws if the view is still attached
        // elsewhere, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adView.removeAllViews();
        adView.addView(view);
    }

    /** A tap on the ad ends this ad; the next resume loads a new one. */
    public void onAdClick(AdData data) {
        showing = false;
    }
}
