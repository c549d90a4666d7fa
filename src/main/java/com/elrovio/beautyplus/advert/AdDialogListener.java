/*
 * Post-save ad dialog callbacks that also satisfy ReportListener and AdSubscribeCallback: defaults
 * turn onAdDismissed into onReportSubmitted, pass openSubscribe's product id to onSubscribeClick
 * as its deepLink, and ignore empty loads.
 */
package com.elrovio.beautyplus.advert;

import com.elrovio.beautyplus.callback.AdSubscribeCallback;
import com.elrovio.camera.ReportListener;

/**
 * 页面上保存后广告弹窗的事件：举报入口、举报提交、广告关闭、去订阅。
 * 举报框（NetworkUtils.createReportDialog）的"隐藏"即举报提交，"去广告"即去订阅。
 */
public interface AdDialogListener extends ReportListener, AdSubscribeCallback {

    void onAdDismiss();

    void onReportSubmitted();

    void onSubscribeClick(String deepLink);

    @Override
    default void onAdDismissed() {
        onReportSubmitted();
    }

    @Override
    default void onLoadEmpty() {
    }

    @Override
    default void openSubscribe(String productId) {
        onSubscribeClick(productId);
    }
}
