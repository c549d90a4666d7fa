/*
 * Wraps one ad-SDK native ad slot for the AI beauty waiting screen. The constructor fetches the
 * slot and hooks up the caller's listener, and loadBanner either shows a cached ad in adView or
 * preloads one. release destroys the ad, so later loadBanner calls do nothing.
 */
package app.galdarix;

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
 * AI 美颜等待页的横幅广告：原生广告展示在 adView 中，第三方广告的视图放进同一个容器。
 */
class BannerAdHelper {

    private final Activity activity;
    private final ViewGroup container;
    private final NativeAdView adView;
    private NativeAd nativeAd;

    BannerAdHelper(Activity activity, ViewGroup container, NativeAdView adView, OnAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
        nativeAd = HWBusinessSDK.getNativeAd(activity.getString(R.string.ad_slot_ai_beauty_banner));
        nativeAd.setOnAdListener(listener);
    }

    /** show 为 true 时有缓存的广告直接展示，否则只预加载 */
    void loadBanner(boolean show) {
        if (nativeAd == null) {
            return;
        }
        // Without a cached ad, a show request only preloads, so nothing appears until a later call
        // finds the cache filled.
        if (show && nativeAd.hasCacheAd()) {
            nativeAd.show(activity, adView);
        } else {
            nativeAd.preload();
        }
    }

    void addAdView(AdData adData, View view) {
        if (view == null) {
            return;
        }
        // A view can have only one parent, so it is detached from any old parent before going into
        // adView, which then holds just this one child.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adView.removeAllViews();
        adView.addView(view);
    }

    /** 点击后继续展示下一条广告 */
    void showAd(AdData adData) {
        container.setVisibility(View.VISIBLE);
        loadBanner(true);
    }

    void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        adView.removeAllViews();
    }
}
