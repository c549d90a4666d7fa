/*
 * Fetches a subscription's details and the subscription configuration from the billing server,
 * turning each JSON body into a SubInfo or SubConfigInfo and handing it to a callback. The request
 * methods block on the calling thread. The async variants wrap them in a NamedTask submitted to
 * TaskExecutor, so their callbacks fire on whichever thread runs that task. Blank input, a null or
 * non-200 response, an empty body and any exception all end in onFailure.
 */
package com.elrovio.billing.sync;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;

import com.elrovio.billing.BillingUrls;
import com.elrovio.billing.bean.SubConfigInfo;
import com.elrovio.billing.bean.SubInfo;
import com.elrovio.util.HeaderUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.c_2;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionService {
    /**
     * Only this exact value counts as success; any other response code, including other 2xx codes,
     * takes the failure branch.
     */
    private static final int HTTP_OK = 200;

    private static final String PACKAGE_NAME_KEY = "package_name";
    private static final String PURCHASE_TOKEN_KEY = "purchase_token";
    private static final String PRODUCT_ID_KEY = "product_id";

    private static final String TAG = "SubsService";

    public interface InfoCallback {
        void onSuccess(SubInfo subInfo);
        void onFailure();
    }

    public interface ConfigCallback {
        void onSuccess(SubConfigInfo configInfo);
        void onFailure();
    }

    /**
     * When isAsync is false, the network call and the callback both happen before this method
     * returns.
     */
    public static void fetchSubscriptionInfo(String productId, String token, @NonNull InfoCallback infoCallback, boolean isAsync) {
        if (isAsync) {
            fetchSubscriptionInfoAsync(productId, token, infoCallback);
        } else {
            requestSubscriptionInfo(productId, token, infoCallback);
        }
    }

    public static void fetchSubscriptionInfoAsync(final String productId, final String token, @NonNull final InfoCallback infoCallback) {
        TaskExecutor.submit(new NamedTask("GetSubscriptionInfoTask") {
            @Override
            public void execute() {
                requestSubscriptionInfo(productId, token, infoCallback);
            }
        });
    }

    public static void requestSubscriptionInfo(String productId, String token, @NonNull InfoCallback infoCallback) {
        // TextUtils.isEmpty treats null and "" alike, so a missing product id or token fails at
        // once with no network request.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(token)) {
            infoCallback.onFailure();
            return;
        }

        String url = BillingUrls.getSubscriptionPlaystoreUrl();

        Debug.h(TAG, "Subs Info Start :" + url);

        HashMap<String, String> params = new HashMap<String, String>(8);
        params.put(PACKAGE_NAME_KEY, com.renvozo.library.k.d.a_2.a());
        params.put(PRODUCT_ID_KEY, productId);
        params.put(PURCHASE_TOKEN_KEY, token);

        Map<String, String> heads = HeaderUtil.getHeaders();

        // The request carries signMap rather than params, so any parameter change has to be made
        // before signParams runs or it will not be sent.
        Map<String, String> signMap = HeaderUtil.signParams(url, params);

        com.renvozo.grace.http.d_2 request = new com.renvozo.grace.http.d_2("POST",
                url, heads, signMap);
        try {
            com.renvozo.grace.http.e_2 httpResponse = com.renvozo.grace.http.b_2.c().a(request);
            // A null response and a non-200 result share this check; the log below guards against
            // null before reading the body.
            if (httpResponse != null && httpResponse.a() == HTTP_OK) {
                String result = httpResponse.e();
                Debug.h(TAG, "Subs Info Result : "  + result);
                if (!TextUtils.isEmpty(result)) {
                    // The parsed object is passed on without a null check, so onSuccess may
                    // receive null if parsing yields nothing.
                    SubInfo subsInfo = c_2.a().fromJson(result, SubInfo.class);
                    infoCallback.onSuccess(subsInfo);
                } else {
                    infoCallback.onFailure();
                }

            } else {
                Debug.h(TAG, "Subs Info Result : not ok = " + (httpResponse != null ? httpResponse.e() : ""));
                infoCallback.onFailure();
            }
        } catch (Exception e) {
            Debug.h(TAG, "Subs Info Result : exception = " + e.toString());
            e.printStackTrace();
            infoCallback.onFailure();
        }

    }

    public static void fetchSubsConfigAsync(@NonNull final ConfigCallback configCallback) {
        TaskExecutor.submit(new NamedTask("GetSubsManagementDataTask") {
            @Override
            public void execute() {
                requestSubsConfig(configCallback);
            }
        });
    }

    public static void requestSubsConfig(@NonNull ConfigCallback configCallback) {
        // The query string is built by hand as base?app_id=…&lang=…&country_code=…, in that order.
        // Values are appended exactly as returned, with no URL encoding.
        StringBuilder sb = new StringBuilder();
        sb.append(BillingUrls.getSubsUrl());
        //app id
        sb.append("?");
        sb.append("app_id");
        sb.append("=");
        sb.append("YOUR_APP_ID");
        //app language
        sb.append("&");
        sb.append("lang=");
        sb.append(LanguageUtil.getLanguage(AppContextHolder.getContext(), true));
        //country code
        sb.append("&");
        sb.append("country_code=");
        sb.append(DeviceUtil.getCountryInfo(AppContextHolder.getContext()).getCountry_code());


        Debug.h(TAG, "Subs Config Start : " + sb.toString());

        Map<String, String> heads = HeaderUtil.getHeaders();

        // Unlike the subscription-info request, this is a GET that carries only headers and no
        // signed parameters.
        com.renvozo.grace.http.d_2 request = new com.renvozo.grace.http.d_2("GET",
                sb.toString(), heads);
        try {
            com.renvozo.grace.http.e_2 httpResponse = com.renvozo.grace.http.b_2.c().a(request);

            // Same outcome rules as the info request: a null response, a non-200 code or an empty
            // body means onFailure.
            if (httpResponse != null && httpResponse.a() == HTTP_OK) {
                String result = httpResponse.e();
                Debug.h(TAG, "Subs Config Result : "  + result);
                if (!TextUtils.isEmpty(result)) {
                    SubConfigInfo subsConfig = c_2.a().fromJson(result, SubConfigInfo.class);
                    configCallback.onSuccess(subsConfig);
                } else {
                    configCallback.onFailure();
                }

            } else {
                Debug.h(TAG, "Subs Config Result : not ok = " + (httpResponse != null ? httpResponse.e() : ""));
                configCallback.onFailure();
            }
        } catch (Exception e) {
            Debug.h(TAG, "Subs Config Result : exception = " + e.toString());
            e.printStackTrace();
            configCallback.onFailure();
        }
    }
}
