// Stand-in for the vendor country-location SDK (com.renvozo.countrylocation, not served): the SIM country, read from the telephony service.
package com.renvozo.countrylocation.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class SimCountryUtils {
    /** 大写的 SIM 国家码，没有 SIM 时为 null */
    public static String getSimCountryCode(Context context) {
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        return TextUtils.isEmpty(iso) ? null : iso.toUpperCase(Locale.US);
    }
}
