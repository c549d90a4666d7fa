/*
 * Turns ad callbacks into confirm-page actions: a dismissed ad shows the auto-reply alert, and an
 * empty load is ignored.
 */
package com.elrovio.beautyplus.confirm;

import com.elrovio.beautyplus.callback.AdSubscribeCallback;

/**
 * 确认页对广告举报框的响应：举报（"隐藏"）后自动回复，"去广告"时去订阅。
 */
public interface ConfirmActionListener extends AdSubscribeCallback {

    void showAutoReplyAlert();

    @Override
    default void onAdDismissed() {
        showAutoReplyAlert();
    }

    @Override
    default void onLoadEmpty() {
    }
}
