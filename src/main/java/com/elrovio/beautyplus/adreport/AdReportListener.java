/*
 * Page callbacks for ad reporting that also serve as ReportListener and AdSubscribeCallback:
 * default methods route an ad dismissal to onAlertAutoReply, a subscribe request's product id to
 * onSubscribeRequested, and ignore empty loads.
 */
package com.elrovio.beautyplus.adreport;

import com.elrovio.beautyplus.callback.AdSubscribeCallback;
import com.elrovio.camera.ReportListener;

/**
 * 广告举报的页面回调：举报入口、举报后的自动回复、去订阅、关闭页面上的弹窗。
 * 举报框（NetworkUtils.createReportDialog）的"隐藏"即自动回复，"去广告"即去订阅。
 */
public interface AdReportListener extends ReportListener, AdSubscribeCallback {

    void onAlertAutoReply();

    void onSubscribeRequested(String from);

    void dismissDialogs();

    @Override
    default void onAdDismissed() {
        onAlertAutoReply();
    }

    @Override
    default void onLoadEmpty() {
    }

    @Override
    default void openSubscribe(String productId) {
        onSubscribeRequested(productId);
    }
}
