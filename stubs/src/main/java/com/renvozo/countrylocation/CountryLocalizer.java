// Stand-in for the vendor country-location SDK (com.renvozo.countrylocation, not served): locates the country from the sources asked for, in order: the SIM, then the
// time zone's locale. The IP lookup needs the vendor's server, so that source is skipped.
package com.renvozo.countrylocation;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.countrylocation.util.SimCountryUtils;

import java.util.Locale;

public class CountryLocalizer {
    private final Context context;
    private final LocalizerConfig config;
    private final Localizer.Type[] types;
    private LocalizerListener listener;

    public CountryLocalizer(Context context, LocalizerConfig config, Localizer.Type[] types) {
        this.context = context;
        this.config = config;
        this.types = types;
    }

    public void setListener(LocalizerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener == null) {
            return;
        }
        if (config != null && config.blocked) {
            listener.onCanceled();
            return;
        }
        for (Localizer.Type type : types) {
            String code = null;
            if (type == Localizer.Type.SIM) {
                code = SimCountryUtils.getSimCountryCode(context);
            } else if (type == Localizer.Type.TIMEZONE) {
                code = Locale.getDefault().getCountry();
            }
            if (!TextUtils.isEmpty(code)) {
                String upper = code.toUpperCase(Locale.US);
                listener.onSuccess(type, upper, new LocationBean(upper, new Locale("", upper).getDisplayCountry(Locale.ENGLISH), null));
                return;
            }
        }
        listener.onFailed();
    }
}
