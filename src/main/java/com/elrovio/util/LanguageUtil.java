package com.elrovio.util;

import android.content.Context;

import java.util.Locale;

/**
 * 系统语言工具。
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    private static Locale locale(Context context) {
        if (context != null && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    /** The app language: "zh-Hans" / "zh-Hant" for Chinese, else the ISO language code. */
    public static String getLanguage(Context context) {
        Locale l = locale(context);
        String lang = l.getLanguage();
        if ("zh".equals(lang)) {
            String country = l.getCountry();
            boolean traditional = "Hant".equals(l.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
            return traditional ? "zh-Hant" : "zh-Hans";
        }
        if ("in".equals(lang)) {
            return "id";
        }
        return lang;
    }

    /** With withRegion, a non-Chinese language gets its country, e.g. "pt-BR". */
    public static String getLanguage(Context context, boolean withRegion) {
        String lang = getLanguage(context);
        String country = locale(context).getCountry();
        if (withRegion && !lang.startsWith("zh") && country != null && !country.isEmpty()) {
            return lang + "-" + country;
        }
        return lang;
    }

    public static String getLanguageCode(Context context) {
        return getLanguage(context);
    }

    public static boolean isVietnameseLanguage(Context context) {
        return "vi".equals(locale(context).getLanguage());
    }

    /** Languages the regional features are made for. */
    public static boolean isSupportedLanguage(Context context) {
        String lang = getLanguage(context);
        return lang.startsWith("zh") || "ja".equals(lang) || "ko".equals(lang) || "th".equals(lang)
                || "vi".equals(lang) || "id".equals(lang);
    }

    public static boolean shouldShowTwitter(Context context) {
        return !getLanguage(context).startsWith("zh");
    }

    public static boolean isShutterTipLanguage(Context context) {
        String lang = getLanguage(context);
        return "ja".equals(lang) || "ko".equals(lang);
    }

    public static boolean isShutterTipLocale(Context context) {
        String country = locale(context).getCountry();
        return "JP".equals(country) || "KR".equals(country);
    }
}
