package com.elrovio.util;

import android.content.Context;
import android.os.Build;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import app.context.AppContextHolder;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * 公共请求头（应用版本、渠道、语言、系统、设备）与请求参数签名。
 */
public final class HeaderUtil {

    private HeaderUtil() {
    }

    public static String getChannel() {
        return DeviceUtils.getChannel(AppContextHolder.getContext());
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("app_version", context == null ? "" : versionName(context));
        headers.put("channel", getChannel());
        headers.put("lang", context == null ? "" : LanguageUtil.getLanguage(context));
        headers.put("os_type", "android");
        headers.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("device_model", Build.MODEL == null ? "" : Build.MODEL);
        headers.put("gid", DeviceUtils.getDeviceId());
        return headers;
    }

    public static Map<String, String> getHeaders() {
        return getHeaders(AppContextHolder.getContext());
    }

    public static Map<String, String> getCommonHeaders() {
        return getHeaders();
    }

    public static Headers getOkHttpHeaders() {
        return Headers.of(getHeaders());
    }

    /** The params with "sign": the MD5 of the URL path and the params sorted by key. */
    public static Map<String, String> signParams(String url, Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        Map<String, String> signed = new LinkedHashMap<>(sorted);
        signed.put("sign", md5(sb.toString()));
        return signed;
    }

    /** A form body of the signed params. */
    public static RequestBody createRequestBody(String url, Map<String, String> params) {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : signParams(url, params).entrySet()) {
            b.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return b.build();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
