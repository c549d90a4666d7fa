package com.elrovio.beautyplus.setting.social;

import android.content.Context;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebConstants;

/**
 * 关注我们：Facebook、Instagram 的应用内链接与网页链接。
 */
public final class SocialUrls {

    private static final String INSTAGRAM_ACCOUNT = "beautyplus";

    private SocialUrls() {
    }

    public static String getFacebookAppUrl(Context context) {
        return context.getString(R.string.facebook_app_attention_url);
    }

    public static String getFacebookUrl(Context context) {
        return context.getString(R.string.join_facebook_fans_url);
    }

    public static String getInstagramAppUrl(Context context) {
        return WebConstants.INSTAGRAM_USER_URL + INSTAGRAM_ACCOUNT;
    }

    public static String getInstagramUrl(Context context) {
        return WebConstants.INSTAGRAM_HTTPS_URL + INSTAGRAM_ACCOUNT;
    }
}
