/*
 * Keeps default-beauty-config bookkeeping in its own BasePreferences store. It holds string values
 * for the config key, the no-age key, the all-country config and a usage state, plus an int log
 * version and a change flag. All reads and writes go through one DefaultConfigPrefs, created
 * lazily from the first context given to getInstance. Methods that take a Context skip the write
 * or return "", 0, false or configNotUsedValue when it is null. User recognition is kept twice:
 * once in the store and once in a static snapshot that only cacheUserRecognized refreshes.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

import app.context.AppContextHolder;

public class DefaultConfigPrefs  extends BasePreferences {
    private static final String prefsName = " BEAUTYDEFAULTCONFIG";
    private static final String defaultConfigUseKey = "KEY_DEFAULT_CONFIGUSE";
    public static final String configNotUsedValue = "DEFAULT_CONFIG_NOT_USED";
    public static final String configUnuseKey = "KEY_DEFAULT_CONFIG_UNUSE";
    public static final String configUsingValue = "DEFAULT_CONFIG_USING";
    public static final String configMatchedValue = "DEFAULT_CONFIG_MACTHED";
    public static final String configUsedValue = "DEFAULT_CONFIG_USED";
    public static final String configDiscardValue = "DEFAULT_CONFIG_DISCARD";
    private static final String defaultConfigAllCountryKey = "default_config_all_country";
    public static final String defaultConfigPrefix = "default_config_";
    public static final String configKeyKey = "KEY_DEFAULT_CONFIG_KEY";

    public static final String defaultConfigNoAgeKey = "KEY_DEFAULT_CONFIG_NOAGE_KEY";
    public static final String changeDefaultConfigKey = "KEY_CHANGE_DEFAULT_CONFIG";
    public static final String logLastVersionDefaultConfigKey = "KEY_LOG_LAST_VERSION_DEFAULT_CONFIG";


    private static final String userRecognizedKey = " USER_IS_RECONIZED";


    private static DefaultConfigPrefs instance;



    /**
     * A static snapshot filled by cacheUserRecognized. It is false until that call, and
     * markUserRecognized does not update it.
     */
    private static boolean cachedUserRecognized;


    public DefaultConfigPrefs(Context context, String name) {
        super(context, name);
    }

    private static synchronized BasePreferences getInstance(Context context)
    {
        if (instance == null)
            instance = new DefaultConfigPrefs(context, prefsName);
        return instance;
    }

    /**
     * Delegates to apply() on the shared instance; none of the put methods in this class call it
     * themselves.
     */
    public static void applyChanges(Context context) {
        getInstance(context).apply();
    }

    public static String getConfigValue(Context context, String key) {
        if(context == null){
            return "";
        }
        // A missing key and a null context both yield the empty string, so callers cannot tell
        // them apart.
        return getInstance(context).getString(key, "");
    }

    public static void setConfigValue(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        getInstance(context).putString(key, value);
    }

    public static String getAllCountryConfig(Context context) {

        if (context == null) {
            return "";
        }

        return getInstance(context).getString(defaultConfigAllCountryKey, "");
    }

    public static String getConfigKey(Context context) {

        if (context == null) {
            return "";
        }

        return getInstance(context).getString(configKeyKey, "");
    }

    public static String getNoAgeConfigKey(Context context) {

        if (context == null) {
            return "";
        }

        return getInstance(context).getString(defaultConfigNoAgeKey, "");
    }

    public static void setNoAgeConfigKey(Context context, String value) {
        if (context == null) {
            return;
        }

        getInstance(context).putString(defaultConfigNoAgeKey, value);
    }


    public static int getLogLastVersion(Context context) {

        if (context == null) {
            return 0;
        }

        // Reads 0 when the context is null or when no version has been stored.
        return getInstance(context).getInt(logLastVersionDefaultConfigKey, 0);
    }

    public static void setChangeDefaultConfig(Context context, boolean isChangeDefaultConfig) {
        if (context == null) {
            return;
        }

        getInstance(context).putBoolean(changeDefaultConfigKey, isChangeDefaultConfig);
    }

    public static boolean isChangeDefaultConfig(Context context) {
        if(context == null){
            return false;
        }
        return getInstance(context).getBoolean(changeDefaultConfigKey, false);
    }

    public static void setLogLastVersion(Context context, int version) {
        if (context == null) {
            return;
        }

        getInstance(context).putInt(logLastVersionDefaultConfigKey, version);
    }

    public static void setAllCountryConfig(Context context, String value) {
        if(context == null)
            return;

        else
            getInstance(context).putString(defaultConfigAllCountryKey, value);
    }

    public static void setConfigKey(Context context, String value) {
        if(context == null)
            return;

        else
            getInstance(context).putString(configKeyKey, value);
    }

    /**
     * A null context returns configNotUsedValue, whereas an unset key returns the configUnuseKey
     * constant itself, so the two cases give different strings.
     */
    public static String getConfigUse(Context context) {
        if(context == null)
            return configNotUsedValue;

        else
            return getInstance(context).getString(defaultConfigUseKey, configUnuseKey);
    }

    public static void setConfigUse(Context context, String value) {
        if(context == null)
            return;

        else
            getInstance(context).putString(defaultConfigUseKey, value);
    }

    public static void cacheUserRecognized() {

        // Copies the stored flag into cachedUserRecognized. Call it again after markUserRecognized
        // if isUserRecognizedCached should reflect the new value.
        cachedUserRecognized = isUserRecognizedStored();
    }

    public static boolean isUserRecognizedStored() {

        return getInstance(AppContextHolder.getContext()).getBoolean(userRecognizedKey, false);
    }

    public static boolean isUserRecognizedCached() {

        return cachedUserRecognized;
    }

    public static void markUserRecognized() {

        // Writes only true; no method in this class stores false under this key.
        getInstance(AppContextHolder.getContext()).putBoolean(userRecognizedKey, true);
    }
}
