/*
 * Sets the store's server address and installs the app and device details that HttpClient adds to
 * every GET, then builds product-detail requests on that address. init must run before any fetch,
 * because fetchProductDetails starts from baseUrl and only init installs the common parameters.
 * Both fetch methods do network I/O through HttpClient.getAs and return null when the request or
 * parsing fails.
 */
package com.renvozo.ipstore.net;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.renvozo.ipstore.core.models.ProductListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * IP 商店 API 类
 */
public class StoreApi {

    /**
     * 服务端网址
     */
    private static String baseUrl;

    /**
     * 禁用构造函数
     */
    private StoreApi() {
        throw new UnsupportedOperationException();
    }

    /**
     * 初始化 API 参数.
     *
     * @param sandbox    true 表示为测试环境，否则为生产环境
     * @param sandboxUrl 测试环境的地址
     * @param appKey     应用ID
     * @param packageName      包名
     * @param appVer     应用程序版本号
     * @param channel    包渠道 ID
     * @param arCore     true 表示为 AR 版本
     */
    public static void init(boolean sandbox, String sandboxUrl, String appKey,
                            String packageName, String appVer, String channel, boolean arCore) {
        // Sandbox mode uses sandboxUrl when given, otherwise a fixed test host; production always
        // uses the fixed live host.
        if (sandbox) {
            baseUrl = TextUtils.isEmpty(sandboxUrl) ? "https://api-pre.store.example" : sandboxUrl;
        } else {
            baseUrl = "https://api.store.example";
        }
        // Optional values are added only when non-empty, while sdkVersion, platform, arcore,
        // manufacturer and system are always set.
        Map<String, String> params = new HashMap<>(10);
        if (!TextUtils.isEmpty(appKey)) {
            params.put("appKey", appKey);
        }
        if (!TextUtils.isEmpty(appVer)) {
            params.put("appVersion", appVer);
        }
        params.put("sdkVersion", "0.1.0");
        if (!TextUtils.isEmpty(packageName)) {
            params.put("packageName", packageName);
        }
        params.put("platform", "Android");
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }
        params.put("arcore", String.valueOf(arCore));

        String country = Locale.getDefault().getCountry();
        if(!TextUtils.isEmpty(country)){
            params.put("locale", country);
        }
        // Spaces in the model name become underscores, so for example "Model X 2" is sent as
        // "Model_X_2".
        String model = Build.MODEL.replaceAll(" ", "_");;
        if (!TextUtils.isEmpty(model)) {
            params.put("model", model);
        }
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("system", Build.VERSION.SDK_INT + "");
        try {
            Locale locale = Locale.getDefault();
            // Language and country are joined with '-', so en and US give "en-US", and an empty
            // country leaves a trailing '-'. Any exception here just leaves lang out.
            params.put("lang", locale.getLanguage().replaceAll("#", "_") + "-" + locale.getCountry());
        } catch (Exception e) {}
        // Replaces, rather than merges with, any common parameters set before.
        HttpClient.setCommonParams(params);
    }

    /**
     * 获取服务器地址
     *
     * @return 服务器地址
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 获取产品信息
     *
     * @param productIds 产品 ID
     * @return 商品信息
     */
    @WorkerThread
    public static ProductListBean fetchProductDetails(String... productIds) {
        // IDs are joined with commas onto a fixed path, so IDs 3 and 7 give baseUrl +
        // "/store/client/get/details/5/3,7". deleteCharAt removes the trailing comma, or the
        // path's final '/' when no IDs are given.
        StringBuilder sbUrl = new StringBuilder(baseUrl);
        sbUrl.append("/store/client/get/details/5/");
        for (String pId : productIds) {
            sbUrl.append(pId);
            sbUrl.append(",");
        }
        sbUrl.deleteCharAt(sbUrl.length() - 1);
        // No per-call parameters are passed, so the query carries only the common parameters from
        // init.
        return HttpClient.getAs(sbUrl.toString(), null, ProductListBean.class);
    }

    /**
     * 获取全部有效产品的信息
     *
     * @param productIds 产品 ID 列表
     * @return 有效产品信息
     */
    @WorkerThread
    public static ProductListBean fetchProducts(List<String> productIds) {
        // Converts the list to an array and reuses the same request, so an empty list behaves as
        // it does in fetchProductDetails.
        return fetchProductDetails(productIds.toArray(new String[0]));
    }
}
