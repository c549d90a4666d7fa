/*
 * Answers questions about region, language, device and network. The country comes from a location
 * stored in private SharedPreferences by saveLocation; until one is stored, the country of the
 * first configured locale is used. Region checks take the upper-cased code from getCountryCode and
 * test it against fixed sets. Language checks compare the locale's language code. Device and
 * network checks either pass through to DeviceUtils or grade memory size.
 */
package com.elrovio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocationBean;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 设备所在地区、语言和能力的工具。
 * The located country is saved by CountryLocator (saveLocation); until then the SIM/locale country stands in.
 */
public final class DeviceUtil {

    private static final String PREFS = "device_location";
    private static final String KEY_CODE = "country_code";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_CITY = "city";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_TYPE = "location_type";

    /**
     * The sets hold upper-case codes. Every lookup in this class passes an upper-cased code,
     * either from getCountryCode or by upper-casing it in isEuCountry.
     */
    private static final Set<String> EU = new HashSet<>(Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES",
            "SE", "GB", "IS", "LI", "NO", "CH"));
    private static final Set<String> ASIA = new HashSet<>(Arrays.asList("CN", "TW", "HK", "MO", "JP", "KR", "TH", "VN",
            "ID", "MY", "SG", "PH", "IN", "KH", "LA", "MM", "BN"));
    private static final Set<String> AI_EFFECT_REGIONS = new HashSet<>(Arrays.asList("JP", "KR", "TW", "HK", "TH", "VN",
            "ID", "MY", "SG", "PH"));

    private DeviceUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale locale(Context context) {
        // The first entry of the resource configuration's locale list is used; a null context or
        // an empty list falls back to Locale.getDefault().
        if (context != null && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    // ---- location ----
    public static void saveLocation(Context context, LocationBean bean) {
        if (context == null || bean == null) {
            return;
        }
        // Coordinates are stored as strings made by String.valueOf and read back through parse.
        // apply updates the in-memory values at once, so later reads in this process see them.
        prefs(context).edit()
                .putString(KEY_CODE, bean.getCountry_code())
                .putString(KEY_COUNTRY, bean.getCountry())
                .putString(KEY_CITY, bean.getCity())
                .putString(KEY_LONGITUDE, String.valueOf(bean.getLongitude()))
                .putString(KEY_LATITUDE, String.valueOf(bean.getLatitude()))
                .apply();
    }

    public static void saveLocationType(Context context, Localizer.Type type) {
        if (context != null && type != null) {
            prefs(context).edit().putString(KEY_TYPE, type.name()).apply();
        }
    }

    public static Localizer.Type getLocationType(Context context) {
        // A null context, a missing value, or a stored name that matches no constant all give
        // TIMEZONE.
        String name = context == null ? null : prefs(context).getString(KEY_TYPE, null);
        if (name == null) {
            return Localizer.Type.TIMEZONE;
        }
        try {
            return Localizer.Type.valueOf(name);
        } catch (IllegalArgumentException e) {
            return Localizer.Type.TIMEZONE;
        }
    }

    public static boolean hasLocation(Context context) {
        // Only the country code decides whether a location counts as stored, and an empty code
        // counts as none.
        return context != null && !TextUtils.isEmpty(prefs(context).getString(KEY_CODE, null));
    }

    public static boolean hasCountryInfo(Context context) {
        return hasLocation(context);
    }

    /** The saved location, or one made from the device locale when none is saved yet. */
    public static LocationBean getLocation(Context context) {
        LocationBean bean = new LocationBean();
        if (hasLocation(context)) {
            SharedPreferences sp = prefs(context);
            bean.setCountry_code(sp.getString(KEY_CODE, ""));
            bean.setCountry(sp.getString(KEY_COUNTRY, ""));
            bean.setCity(sp.getString(KEY_CITY, ""));
            bean.setLongitude(parse(sp.getString(KEY_LONGITUDE, "0")));
            bean.setLatitude(parse(sp.getString(KEY_LATITUDE, "0")));
        } else {
            // With nothing stored, the locale stands in: its country code, its country name in
            // English, and an empty city, with the coordinates left at LocationBean's defaults.
            // For example, en_US gives "US" and "United States"; a locale with no country gives an
            // empty code.
            Locale l = locale(context);
            bean.setCountry_code(l.getCountry());
            bean.setCountry(l.getDisplayCountry(Locale.ENGLISH));
            bean.setCity("");
        }
        return bean;
    }

    /**
     * A null or unparseable string reads as 0.
     */
    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public static LocationBean getCountryInfo(Context context) {
        return getLocation(context);
    }

    public static String getCountryCode(Context context) {
        String code = getLocation(context).getCountry_code();
        // A null code becomes "". Locale.US keeps upper-casing independent of the device language.
        // An empty code matches no region set.
        return code == null ? "" : code.toUpperCase(Locale.US);
    }

    public static String getCountry(Context context) {
        return getCountryCode(context);
    }

    public static String getDeviceRegion(Context context) {
        // Unlike getCountryCode, this ignores the stored location and returns the locale's country
        // without changing its case.
        return locale(context).getCountry();
    }

    public static void cleanUp() {
    }

    // ---- regions ----
    public static boolean isEuCountry(String countryCode) {
        // The match ignores case, and a null code is false.
        return countryCode != null && EU.contains(countryCode.toUpperCase(Locale.US));
    }

    public static boolean isCcpaRegion(Context context) {
        return "US".equals(getCountryCode(context));
    }

    public static boolean isChina(Context context) {
        return "CN".equals(getCountryCode(context));
    }


    public static boolean isAsia(Context context) {
        return ASIA.contains(getCountryCode(context));
    }

    public static boolean isSupportedRegion(Context context) {
        return ASIA.contains(getCountryCode(context));
    }

    public static boolean isAiEffectRegion(Context context) {
        return AI_EFFECT_REGIONS.contains(getCountryCode(context));
    }

    /**
     * Ad checks stay on for every code outside the EU set, including an empty code when no country
     * is known.
     */
    public static boolean isAdCheckEnabled(Context context) {
        return !isEuCountry(getCountryCode(context));
    }

    // ---- language ----
    private static boolean lang(Context context, String language) {
        return language.equals(locale(context).getLanguage());
    }

    public static boolean isChineseLanguage(Context context) { return lang(context, "zh"); }
    public static boolean isJapanese(Context context) { return lang(context, "ja"); }
    public static boolean isKorean(Context context) { return lang(context, "ko"); }
    public static boolean isThai(Context context) { return lang(context, "th"); }
    public static boolean isVietnamese(Context context) { return lang(context, "vi"); }
    /**
     * Either language code counts, since Locale may report the legacy code "in" or the current
     * code "id".
     */
    public static boolean isIndonesian(Context context) { return lang(context, "in") || lang(context, "id"); }
    public static boolean isTagalog(Context context) { return lang(context, "tl") || lang(context, "fil"); }
    public static boolean isPortuguese(Context context) { return lang(context, "pt"); }
    /**
     * Either the country "IN" or the Hindi language is enough.
     */
    public static boolean isIndia(Context context) { return "IN".equals(getCountryCode(context)) || lang(context, "hi"); }

    public static boolean isTwitterAvailable(Context context) {
        // Needs a country other than "CN" and the named package installed, which DeviceUtils
        // checks through the package manager.
        return !isChina(context) && DeviceUtils.isAppInstalled(context, "com.twitter.android");
    }

    // ---- device ----
    public static boolean isLowEndDevice(Context context) { return DeviceUtils.isLowEndDevice(); }
    /**
     * This uses DeviceUtils' RAM test (the system low-RAM flag, or under 3 GB), not the memory
     * grade of getDeviceLevel.
     */
    public static boolean isLowEndDevice() { return DeviceUtils.isLowEndDevice(); }
    /**
     * High end means level 3, that is at least 6 GB by getDeviceLevel's grade.
     */
    public static boolean isHighEndDevice(Context context) { return getDeviceLevel(context) >= 3; }

    /** 1 low, 2 middle, 3 high, from the memory size. */
    public static int getDeviceLevel(Context context) {
        // The value is compared as bytes against 3 and 6 GiB: 4 GiB gives 2, 8 GiB gives 3.
        long mem = com.renvozo.library.util.display.DensityUtils.getMemory();
        long gb = 1024L * 1024 * 1024;
        if (mem < 3 * gb) return 1;
        if (mem < 6 * gb) return 2;
        return 3;
    }

    /** A low-end device is forced onto the light path. */
    public static boolean checkDevice(Context context) { return isLowEndDevice(context); }

    /**
     * These features are on exactly when the device is not low-end by DeviceUtils' RAM test.
     */
    public static boolean isAiEffectDevice(Context context) { return !isLowEndDevice(context); }
    public static boolean isSkinBeautyUnsupported(Context context) { return false; }
    public static boolean isSupportSmartBeauty(Context context) { return !isLowEndDevice(context); }
    public static boolean isDefaultEnabled(Context context) { return !isLowEndDevice(context); }
    public static boolean isEnabled() { return true; }
    public static boolean isEnabled(Context context) { return true; }
    public static boolean isArSupported() { return true; }
    public static boolean isArWatermarkSupported() { return true; }

    public static boolean isTablet(Context context) {
        // The large and xlarge screen-size buckets count as a tablet. The context must not be
        // null.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // ---- network ----
    public static boolean isNetworkConnected(Context context) { return DeviceUtils.isNetworkAvailable(context); }
    public static boolean isWifiConnected(Context context) { return DeviceUtils.isWifiConnected(context); }
    /**
     * True for any active network without Wi-Fi transport, since getNetworkType puts every other
     * transport under NETWORK_MOBILE.
     */
    public static boolean isMobileConnected(Context context) { return DeviceUtils.getNetworkType(context) == DeviceUtils.NETWORK_MOBILE; }
}
