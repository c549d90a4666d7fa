/*
 * Decides what a tap on a social account row does. Offline, the view shows a no-network dialog. If
 * the platform's app is not installed, its web page opens. If the app is installed and its
 * per-platform flag is still true, a confirmation dialog appears and the platform is remembered.
 * Confirming clears the flag and launches the app, and later taps launch it directly. Launches use
 * a view intent restricted to the app's package, with the web address given to the view as a
 * fallback.
 */
package com.elrovio.beautyplus.setting.followus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.social.SocialUrls;
import com.elrovio.util.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;

public class FollowUsPresenter implements FollowUsContract.PresenterContract {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /**
     * Keys for flags stored in SettingPrefs: true, the default when unset, means ask before
     * opening the app; onDialogConfirmed sets the flag to false.
     */
    public static final String TWITTER_DIALOG_FLAG_KEY = "_dialog_twitter_show_flag";
    public static final String FACEBOOK_DIALOG_FLAG_KEY = "_dialog_facebook_show_flag";
    public static final String INSTAGRAM_DIALOG_FLAG_KEY = "_dialog_instagram_show_flag";

    private enum FollowPlatformEnum {
        TWITTER,
        FACEBOOK,
        INSTAGRAM,
        NONE
    }

    /**
     * Last platform whose installed app was requested, read by onDialogConfirmed. While it is
     * NONE, confirming does nothing.
     */
    private FollowPlatformEnum platform = FollowPlatformEnum.NONE;

    private Context context;
    private FollowUsContract.ViewContract view;

    public FollowUsPresenter(Context context, FollowUsContract.ViewContract view) {
        this.context = context;
        this.view = view;
    }

    private boolean isTwitterInstalled() {
        return DeviceUtils.isAppInstalled(context, TWITTER_PACKAGE);
    }

    private void openPlatform(FollowPlatformEnum platform) {
        if (view == null) {
            return;
        }

        if (NetworkUtils.isNetworkAvailable(context)) {
            final boolean installed;
            final String showDialogPrompt;
            final boolean showDialog;
            final String appAddress;
            final String clickOpenUrl;
            // Collects five values per platform: whether its app is installed, the dialog prompt,
            // whether to ask first, the in-app address, and the web address.
            switch (platform) {
                case FACEBOOK:
                    installed = isFacebookInstalled();
                    showDialogPrompt = context.getString(R.string.beutyplus_will_open_app_fbk);
                    // Defaults to true, so a device that has never confirmed gets the dialog.
                    showDialog = SettingPrefs.getBooleanByKey(context, FACEBOOK_DIALOG_FLAG_KEY, true);
                    appAddress = SocialUrls.getFacebookAppUrl(context);
                    clickOpenUrl = SocialUrls.getFacebookUrl(context);
                    break;
                case TWITTER:
                    installed = isTwitterInstalled();
                    showDialogPrompt = context.getString(R.string.beutyplus_will_open_app_twt);
                    showDialog = SettingPrefs.getBooleanByKey(context, TWITTER_DIALOG_FLAG_KEY, true);
                    appAddress = context.getString(R.string.twitter_app_attention_url);
                    clickOpenUrl = context.getString(R.string.twitter_attention_url);
                    break;
                case INSTAGRAM:
                    installed = isInstagramInstalled();
                    showDialogPrompt = context.getString(R.string.beutyplus_will_open_app_ins);
                    showDialog = SettingPrefs.getBooleanByKey(context, INSTAGRAM_DIALOG_FLAG_KEY, true);
                    appAddress = SocialUrls.getInstagramAppUrl(context);
                    clickOpenUrl = SocialUrls.getInstagramUrl(context);
                    break;
                default:
                    installed = false;
                    showDialogPrompt = null;
                    showDialog = false;
                    appAddress = null;
                    clickOpenUrl = null;
            }

            if (installed) {
                // Recorded only on the installed path, so that a later confirmation knows which
                // app to open.
                this.platform = platform;

                // Example: the app is installed and its flag is true, so the dialog is shown and
                // nothing launches until confirmation. Once the flag is false, the intent launches
                // right away, with clickOpenUrl as the fallback.
                if (showDialog) {
                    view.showOpenAppDialog(showDialogPrompt);
                } else {
                    Intent marketIntent;
                    switch (platform) {
                        case FACEBOOK:
                            marketIntent = buildIntent(FACEBOOK_PACKAGE, appAddress);
                            break;
                        case TWITTER:
                            marketIntent = buildIntent(TWITTER_PACKAGE, appAddress);
                            break;
                        case INSTAGRAM:
                            marketIntent = buildIntent(INSTAGRAM_PACKAGE, appAddress);
                            break;
                        default:
                            marketIntent = buildIntent(FACEBOOK_PACKAGE, appAddress);
                    }
                    view.openIntentOrWeb(marketIntent, clickOpenUrl);
                }

            } else {
                // Without the app, the web page opens directly and no dialog is shown, whatever
                // the flag says.
                view.openWebUrl(clickOpenUrl);
            }
        } else {
            view.showNoNetworkDialog();
        }
    }

    private boolean isFacebookInstalled() {
        return DeviceUtils.isAppInstalled(context, FACEBOOK_PACKAGE);
    }

    private boolean isInstagramInstalled() {
        return DeviceUtils.isAppInstalled(context, INSTAGRAM_PACKAGE);
    }

    @Override
    public void onLineClicked() {
        if (context == null) {
        }
    }

    @Override
    public void onFacebookClicked() {
        if (context == null) {
            return;
        }

        openPlatform(FollowPlatformEnum.FACEBOOK);
    }

    @Override
    public void onTwitterClicked() {
        if (context == null) {
            return;
        }
        openPlatform(FollowPlatformEnum.TWITTER);
    }

    @Override
    public void onInstagramClicked() {
        if (context == null) {
            return;
        }
        openPlatform(FollowPlatformEnum.INSTAGRAM);
    }

    /**
     * The addresses are looked up again here instead of being reused from openPlatform. For the
     * first case they come from string resources, while openPlatform reads the in-app address from
     * SocialUrls.
     */
    @Override
    public void onDialogConfirmed() {
        Intent marketIntent;
        String webAddress;
        switch (platform) {
            case FACEBOOK:
                // The flag is cleared before the launch, so the dialog stays off even if the
                // intent fails and the web fallback opens.
                SettingPrefs.putBooleanByKey(context, FACEBOOK_DIALOG_FLAG_KEY, false);
                marketIntent = buildIntent(FACEBOOK_PACKAGE,
                        context.getString(R.string.facebook_app_attention_url));
                webAddress = context.getString(R.string.join_facebook_fans_url);
                view.openIntentOrWeb(marketIntent, webAddress);
                break;
            case TWITTER:
                SettingPrefs.putBooleanByKey(context, TWITTER_DIALOG_FLAG_KEY, false);
                marketIntent = buildIntent(TWITTER_PACKAGE,
                        context.getString(R.string.twitter_app_attention_url));
                webAddress = context.getString(R.string.twitter_attention_url);
                view.openIntentOrWeb(marketIntent, webAddress);
                break;
            case INSTAGRAM:
                SettingPrefs.putBooleanByKey(context, INSTAGRAM_DIALOG_FLAG_KEY, false);
                marketIntent = buildIntent(INSTAGRAM_PACKAGE,
                        SocialUrls.getInstagramAppUrl(context));
                webAddress = SocialUrls.getInstagramUrl(context);
                view.openIntentOrWeb(marketIntent, webAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a view intent for the parsed app address, restricted to packageName so only that app
     * can resolve it. If it cannot be started, openIntentOrWeb falls back to the web address.
     */
    private Intent buildIntent(String packageName, String appAddress) {
        Uri uri = Uri.parse(appAddress);
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, uri);
        facebookIntent.setPackage(packageName);
        return facebookIntent;
    }
}
