/*
 * Adds nothing to Dialog beyond requiring a theme resource at construction, so all of its content
 * and window setup comes from whoever creates it.
 */
package com.elrovio.camera;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * 拍照确认页保存后展示原生广告的弹窗（由 NativeAdDialog.Builder / BannerAdDialog.Builder 组装）。
 */
public class AdvertPopDialog extends Dialog {

    public AdvertPopDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
