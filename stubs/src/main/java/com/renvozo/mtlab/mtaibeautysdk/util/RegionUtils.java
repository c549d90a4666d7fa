// Stand-in for the vendor AI-beauty SDK's region helper (com.renvozo.mtlab.mtaibeautysdk.util, not served): the
// device's country, from the SIM when there is one, else from the locale.
package com.renvozo.mtlab.mtaibeautysdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class RegionUtils {

    public static String getRegion(Context context) {
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null && !TextUtils.isEmpty(telephony.getSimCountryIso())) {
                return telephony.getSimCountryIso().toUpperCase(Locale.US);
            }
        }
        return Locale.getDefault().getCountry();
    }
}
