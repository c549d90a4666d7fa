/*
 * Tells whether two social apps are installed by looking up their fixed package names with
 * AppInstallChecker.isAppInstalled. That lookup gives false for a null context or an unknown
 * package.
 */
package com.elrovio.util;

import android.content.Context;

import com.elrovio.util.common.AppInstallChecker;

/**
 * Whether the social network apps the follow-us links open are installed.
 */
public final class SocialAppChecker {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";

    private SocialAppChecker() {
    }

    public static boolean isFacebookInstalled(Context context) {
        return AppInstallChecker.isAppInstalled(context, FACEBOOK_PACKAGE);
    }

    public static boolean isTwitterInstalled(Context context) {
        return AppInstallChecker.isAppInstalled(context, TWITTER_PACKAGE);
    }
}
