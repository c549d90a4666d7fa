// Stand-in for the vendor country-location SDK (com.renvozo.countrylocation, not served): locates the country from the sources asked for, in order: the SIM,
// the IP lookup (a GET of the config's URL, answered with a LocationBean's JSON fields) and the time zone's locale. The sources are tried off the main
// thread; the answer comes back on it.
package com.renvozo.countrylocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvozo.countrylocation.util.SimCountryUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        LocalizerListener to = listener;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (Localizer.Type type : types) {
                LocationBean bean = locate(type);
                if (bean != null && !TextUtils.isEmpty(bean.getCountry_code())) {
                    main.post(() -> to.onSuccess(type, bean.getCountry_code(), bean));
                    return;
                }
            }
            main.post(to::onFailed);
        }, "CountryLocalizer").start();
    }

    private LocationBean locate(Localizer.Type type) {
        if (type == Localizer.Type.IP) {
            return lookUp();
        }
        String code = type == Localizer.Type.SIM ? SimCountryUtils.getSimCountryCode(context)
                : type == Localizer.Type.TIMEZONE ? Locale.getDefault().getCountry() : null;
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        String upper = code.toUpperCase(Locale.US);
        return new LocationBean(upper, new Locale("", upper).getDisplayCountry(Locale.ENGLISH), null);
    }

    /** The location server's answer for this device's IP; null when there is none (no URL, an error, no country). */
    private LocationBean lookUp() {
        if (config == null || TextUtils.isEmpty(config.url)) {
            return null;
        }
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(config.timeout, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(config.url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            LocationBean bean = new Gson().fromJson(response.body().string(), LocationBean.class);
            if (bean != null && bean.getCountry_code() != null) {
                bean.setCountry_code(bean.getCountry_code().toUpperCase(Locale.US));
            }
            return bean;
        } catch (Exception e) {
            return null;
        }
    }
}
