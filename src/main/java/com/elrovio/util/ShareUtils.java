/*
 * Builds lists of share destinations and launches the sharing of a file to a chosen app.
 * getShareTargets and getShareTargetsWithMore read the saved region setting and the device
 * location, choose one of the private add helpers by country code, and fill a new list in display
 * order. The first method's lists use compact icons. The second method's lists use full icons and
 * always end with a More entry. shareToApp maps a tag string to a package name and a label, then
 * calls startShareIntent, which reports a missing app with a toast instead of throwing. No state
 * is kept between calls.
 */
package com.elrovio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.TextUtils;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.BaseShareFragment.SharePlatform;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.widget.ShareIconProvider;
import com.renvozo.countrylocation.LocationBean;

import java.util.ArrayList;

public class ShareUtils {

    /**
     * Tags match exactly and case-sensitively. A tag with no case here, such as Email or More,
     * falls through and nothing is launched, and a null tag makes the string switch throw
     * NullPointerException.
     */
    public static void shareToApp(Context context, String fileString, String tag) {
        switch (tag) {
            case "Instagram":
                startShareIntent(context, fileString, "com.instagram.android", "Instagram");
                break;
            case "Facebook":
                startShareIntent(context, fileString, "com.facebook.katana", "Facebook");
                break;
            case "Twitter":
                startShareIntent(context, fileString, "com.twitter.android", "Twitter");
                break;
            case "WhatsApp":
                startShareIntent(context, fileString, "com.whatsapp", "WhatsApp");
                break;
            case "WeChat":
                startShareIntent(context, fileString, "com.tencent.mm", "WeChat");
                break;
            // WeChat and WeChatMoments pass the same package and differ only in the label, which
            // startShareIntent uses only in its not-installed message.
            case "WeChatMoments":
                startShareIntent(context, fileString, "com.tencent.mm", "WeChatMoments");
                break;
            case "KakaoTalk":
                startShareIntent(context, fileString, "com.kakao.talk", "KakaoTalk");
                break;
            case "Line":
                startShareIntent(context, fileString, "jp.naver.line.android", "Line");
                break;
            case "Weibo":
                // Weibo's label comes from a string resource rather than a literal, so the
                // not-installed message shows the resource text.
                startShareIntent(context, fileString, "com.sina.weibo", context.getString(R.string.save_and_share_weibo));
                break;
            case "Migme":
                startShareIntent(context, fileString, "com.projectgoth", "Migme");
                break;
        }
    }

    /**
     * Used for US by getShareTargetsWithMore; the order of the add calls here is the display
     * order.
     */
    private static void addUsTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Instagram","com.instagram.android", ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook","com.facebook.katana", ShareIconProvider.getIcon("Facebook")));
        platforms.add(new SharePlatform("Twitter","com.twitter.android", ShareIconProvider.getIcon("Twitter")));
        platforms.add(new SharePlatform("WhatsApp","com.whatsapp", ShareIconProvider.getIcon("WhatsApp")));
    }
    /**
     * Two entries share the package com.tencent.mm; only their name strings tell them apart when
     * passed to shareToApp.
     */
    private static void addChinaTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("WeChatMoments","com.tencent.mm", ShareIconProvider.getIcon("WeChatMoments")));
        platforms.add(new SharePlatform("WeChat","com.tencent.mm", ShareIconProvider.getIcon("WeChat")));
        platforms.add(new SharePlatform("Weibo","com.sina.weibo", ShareIconProvider.getIcon("Weibo")));
        platforms.add(new SharePlatform("Instagram","com.instagram.android", ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook","com.facebook.katana", ShareIconProvider.getIcon("Facebook")));
    }
    private static void addJapanTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Line","jp.naver.line.android", ShareIconProvider.getIcon("Line")));
        platforms.add(new SharePlatform("Instagram","com.instagram.android", ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook","com.facebook.katana", ShareIconProvider.getIcon("Facebook")));
        // Email carries a null package and has no case in shareToApp, so passing this name there
        // launches nothing.
        platforms.add(new SharePlatform("Email", null,ShareIconProvider.getIcon("Email")));
        platforms.add(new SharePlatform("Twitter","com.twitter.android", ShareIconProvider.getIcon("Twitter")));
    }
    private static void addKoreaTargets(ArrayList<SharePlatform> platforms) {
        // KakaoTalk comes first, and Email comes last with a null package.
        platforms.add(new SharePlatform("KakaoTalk", "com.kakao.talk", ShareIconProvider.getIcon("KakaoTalk")));
        platforms.add(new SharePlatform("Line", "jp.naver.line.android", ShareIconProvider.getIcon("Line")));
        platforms.add(new SharePlatform("Instagram", "com.instagram.android", ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana", ShareIconProvider.getIcon("Facebook")));
        platforms.add(new SharePlatform("Email", null,ShareIconProvider.getIcon("Email")));
    }
    /**
     * This is the longest list, with seven entries, and the only country-specific list in
     * getShareTargetsWithMore that includes Migme.
     */
    private static void addMalaysiaTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("WhatsApp", "com.whatsapp",ShareIconProvider.getIcon("WhatsApp")));
        platforms.add(new SharePlatform("WeChat", "com.tencent.mm",ShareIconProvider.getIcon("WeChat")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getIcon("Facebook")));
        platforms.add(new SharePlatform("Line", "jp.naver.line.android",ShareIconProvider.getIcon("Line")));
        platforms.add(new SharePlatform("Twitter", "com.twitter.android",ShareIconProvider.getIcon("Twitter")));
        platforms.add(new SharePlatform("Migme", "com.projectgoth",ShareIconProvider.getIcon("Migme")));
    }
    private static void addMexicoTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getIcon("Facebook")));
        platforms.add(new SharePlatform("Twitter", "com.twitter.android",ShareIconProvider.getIcon("Twitter")));
        platforms.add(new SharePlatform("WhatsApp", "com.whatsapp",ShareIconProvider.getIcon("WhatsApp")));
    }
    /**
     * Same four entries in the same order as the US and Mexico lists.
     */
    private static void addBrazilTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getIcon("Facebook")));
        platforms.add(new SharePlatform("Twitter", "com.twitter.android",ShareIconProvider.getIcon("Twitter")));
        platforms.add(new SharePlatform("WhatsApp", "com.whatsapp",ShareIconProvider.getIcon("WhatsApp")));
    }

    /**
     * WhatsApp leads here, unlike the other full-icon lists that include it.
     */
    private static void addSingaporeTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("WhatsApp", "com.whatsapp",ShareIconProvider.getIcon("WhatsApp")));
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getIcon("Facebook")));
        platforms.add(new SharePlatform("WeChat", "com.tencent.mm",ShareIconProvider.getIcon("WeChat")));
        platforms.add(new SharePlatform("Twitter", "com.twitter.android",ShareIconProvider.getIcon("Twitter")));
    }
    /**
     * Uses compact icons, as does each list reachable from getShareTargets.
     */
    private static void addIndiaTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("WhatsApp", "com.whatsapp",ShareIconProvider.getCompactIcon("WhatsApp")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getCompactIcon("Facebook")));
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getCompactIcon("Instagram")));
    }
    private static void addIndonesiaTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("WhatsApp", "com.whatsapp",ShareIconProvider.getCompactIcon("WhatsApp")));
        platforms.add(new SharePlatform("Line", "jp.naver.line.android",ShareIconProvider.getCompactIcon("Line")));
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getCompactIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getCompactIcon("Facebook")));
    }
    /**
     * Compact counterpart used for JP by getShareTargets: three entries, without the Email and
     * Facebook entries of addJapanTargets.
     */
    private static void addJapanSimpleTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Line", "jp.naver.line.android",ShareIconProvider.getCompactIcon("Line")));
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getCompactIcon("Instagram")));
        platforms.add(new SharePlatform("Twitter", "com.twitter.android",ShareIconProvider.getCompactIcon("Twitter")));
    }
    /**
     * Compact counterpart used for KR by getShareTargets, dropping the Line and Email entries of
     * addKoreaTargets.
     */
    private static void addKoreaSimpleTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("KakaoTalk", "com.kakao.talk",ShareIconProvider.getCompactIcon("KakaoTalk")));
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getCompactIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getCompactIcon("Facebook")));
    }
    private static void addWhatsAppLineTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("WhatsApp", "com.whatsapp",ShareIconProvider.getCompactIcon("WhatsApp")));
        platforms.add(new SharePlatform("Line", "jp.naver.line.android",ShareIconProvider.getCompactIcon("Line")));
    }
    /**
     * Used for TH by getShareTargets; getShareTargetsWithMore has no Thailand case and gives TH
     * the default list.
     */
    private static void addThailandTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Line", "jp.naver.line.android",ShareIconProvider.getCompactIcon("Line")));
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getCompactIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getCompactIcon("Facebook")));
    }
    /**
     * Used by getShareTargetsWithMore when the region setting is empty, the location is null, or
     * the country code is unlisted; it gives five entries.
     */
    private static void addDefaultTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getIcon("Facebook")));
        platforms.add(new SharePlatform("Twitter", "com.twitter.android",ShareIconProvider.getIcon("Twitter")));
        platforms.add(new SharePlatform("Line", "jp.naver.line.android",ShareIconProvider.getIcon("Line")));
        platforms.add(new SharePlatform("Migme", "com.projectgoth",ShareIconProvider.getIcon("Migme")));
    }
    /**
     * Used by getShareTargets when the region setting is empty, the location is null, or the
     * country code is not one of its five codes.
     */
    private static void addFallbackTargets(ArrayList<SharePlatform> platforms) {
        platforms.add(new SharePlatform("Instagram", "com.instagram.android",ShareIconProvider.getCompactIcon("Instagram")));
        platforms.add(new SharePlatform("Facebook", "com.facebook.katana",ShareIconProvider.getCompactIcon("Facebook")));
        platforms.add(new SharePlatform("Twitter", "com.twitter.android",ShareIconProvider.getCompactIcon("Twitter")));
    }
    /**
     * Only ActivityNotFoundException is caught and turned into a toast. The tag is passed to
     * String.format with the share_app_not_installed text as the format, so for tag Line the app
     * name is inserted into that message.
     */
    public static void startShareIntent(Context context, String fileString, String packageName, String tag) {
        try {
            AppInstallChecker.shareToPackage(context, packageName, fileString);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(String.format(context.getString(R.string.share_app_not_installed),tag));
        }
    }

    /**
     * Builds and returns a new list on each call.
     */
    public static ArrayList<SharePlatform> getShareTargets() {
        ArrayList<SharePlatform> platforms = new ArrayList<>();
        // Location is read before the region check, even on the paths that return without using
        // it.
        LocationBean bean = DeviceUtil.getLocation(AppContextHolder.getContext());
        // An empty or null region setting overrides any location and yields the three fallback
        // entries.
        if (TextUtils.isEmpty(SettingPrefs.getRegionSetting(AppContextHolder.getContext()))) {
            addFallbackTargets(platforms);
            return platforms;
        }
        if (bean == null) {
            addFallbackTargets(platforms);
            return platforms;
        }
        // A non-null bean whose country code is null makes this string switch throw
        // NullPointerException. Codes compare case-sensitively, so jp falls to the default case.
        switch (bean.getCountry_code()) {
            case "ID":
                addIndonesiaTargets(platforms);
                break;
            case "IN":
                addIndiaTargets(platforms);
                break;
            case "TH":
                addThailandTargets(platforms);
                break;
            // For example JP yields Line, Instagram and Twitter, a three-entry list.
            case "JP":
                addJapanSimpleTargets(platforms);
                break;
            case "KR":
                addKoreaSimpleTargets(platforms);
                break;
            default:
                addFallbackTargets(platforms);
                break;
        }
        return platforms;
    }
    /**
     * Follows the same decision order as getShareTargets but covers more countries, and every path
     * ends by appending More.
     */
    public static ArrayList<SharePlatform> getShareTargetsWithMore() {
        ArrayList<SharePlatform> platforms = new ArrayList<>();
        LocationBean bean = DeviceUtil.getLocation(AppContextHolder.getContext());
        if (TextUtils.isEmpty(SettingPrefs.getRegionSetting(AppContextHolder.getContext()))) {
            // An empty region setting and a null location both lead to the five default entries.
            addDefaultTargets(platforms);
        } else if (bean == null) {
            addDefaultTargets(platforms);
        }
        else {
            switch (bean.getCountry_code()) {
                case "US":
                    addUsTargets(platforms);
                    break;
                case "BR":
                    addBrazilTargets(platforms);
                    break;
                case "MX":
                    addMexicoTargets(platforms);
                    break;
                case "CN":
                    addChinaTargets(platforms);
                    break;
                case "KR":
                    addKoreaTargets(platforms);
                    break;
                case "JP":
                    addJapanTargets(platforms);
                    break;
                case "SG":
                    addSingaporeTargets(platforms);
                    break;
                case "MY":
                    addMalaysiaTargets(platforms);
                    break;
                default:
                    addDefaultTargets(platforms);
                    break;
            }
        }
        // More has a null package and a drawable resource instead of a provider icon; CN, for
        // example, gives six entries: WeChatMoments, WeChat, Weibo, Instagram, Facebook, More.
        platforms.add(new SharePlatform("More", null,R.drawable.share_more_btn_bg_sel));
        return platforms;
    }


}
