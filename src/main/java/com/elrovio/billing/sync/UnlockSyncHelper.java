/*
 * Talks to the billing backend for restoring purchases. It queries a manual unlock and stores the
 * returned VIP expiry in SubscribeStore, posts a purchase token with device details as a receipt
 * sync, and posts failure details as error reports. requestManualUnlock, uploadPurchaseRecord and
 * reportRecoveryErrorAsync move the blocking network work onto TaskExecutor, while
 * syncReceiptToServer and reportRecoveryError run on the caller's thread. A failed manual unlock
 * feeds reportRecoveryError with TYPE_MANUAL. The stored expiry is kept scaled by 1000 relative to
 * the server value: it is multiplied when saved and divided when sent.
 */
package com.elrovio.billing.sync;

import android.os.Build;
import android.text.TextUtils;

import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;

import com.elrovio.billing.BillingUrls;
import com.elrovio.billing.PurchaseInfo;
import com.elrovio.billing.bean.ManualUnlockStatusInfo;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.HeaderUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.c_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UnlockSyncHelper {

    /** 数据上报类型--恢复购买 */
    public static final int TYPE_RESTORE = 1;
    /** 数据上报类型--手动解锁 */
    public static final int TYPE_MANUAL = 2;
    /**
     * Equal to TYPE_RESTORE, so the analytics check in reportRecoveryError skips restore reports
     * and fires for manual ones.
     */
    private static final int TYPE_UNUSED = 1;

    /**
     * SOURCE retention means the compiler discards this annotation; it is not visible through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }
    private static final int HTTP_OK = 200;

    private static final String ACCESS_TOKEN_KEY = "access_token";
    private static final String APP_ID_KEY = "app_id";
    private static final String GID_KEY = "gid";
    private static final String PRODUCT_ID_KEY = "product_id";

    private static void saveOrderRecord(PurchaseInfo info) {
        // A null info or one with an empty order id is skipped silently and nothing is saved.
        if (info != null && !TextUtils.isEmpty(info.getOrderId())) {

            com.renvozo.room.database.BeautyplusDatabaseManager.getPurchaseInfoDao(AppContextHolder.getContext()).save(info);

        }
    }

    /**
     * 请求手动解锁
     */
    public static void requestManualUnlock() {
        // Everything below runs on an executor thread, so requestManualUnlock returns at once and
        // reports nothing to its caller.
        TaskExecutor.submit(new NamedTask("ManualUnlockTask") {
            @Override
            public void execute() {
                TestLog.log(">>>Manual Unlock start: " + BillingUrls.getManualUnlockUrl());
                Map<String, String> heads = HeaderUtil.getHeaders();

                HashMap<String, String> params = new HashMap<>(16);
                params.put(APP_ID_KEY, "YOUR_APP_ID");
                String gId = AnalyticsAgent.getEventPrefix();
                params.put(GID_KEY, gId);

                // gId is concatenated as-is, so a null event prefix becomes the text "null" in the
                // query.
                String url = BillingUrls.getManualUnlockUrl() + "?" + APP_ID_KEY + "=" + "YOUR_APP_ID" + "&" + GID_KEY + "=" + gId;

                com.renvozo.grace.http.d_2 request = new com.renvozo.grace.http.d_2("GET", url, heads);
                try {
                    com.renvozo.grace.http.e_2 httpResponse = com.renvozo.grace.http.b_2.c().a(request);

                    TestLog.log(">>>Manual Unlock result :" + httpResponse.a());

                    if (httpResponse != null && httpResponse.a() == HTTP_OK) {
                        String result = httpResponse.e();
                        TestLog.log(">>>Manual Unlock result :" + result);
                        ManualUnlockStatusInfo unlockStatusInfo = c_2.a().fromJson(result, ManualUnlockStatusInfo.class);

                        // An expiry of 0 leaves the stored expiry unchanged. The 1000L factor
                        // forces long arithmetic, so 1700000000 becomes 1700000000000, which is
                        // beyond int range.
                        if (unlockStatusInfo != null && unlockStatusInfo.getVip_expires_date() != 0) {
                            SubscribeStore.setSubExpiryTime(AppContextHolder.getContext(), (unlockStatusInfo.getVip_expires_date() * 1000L));
                        }
                    } else {
                        // A null response is reported with code -1 and a fixed message; otherwise
                        // the server's code and body are sent. Reporting happens synchronously on
                        // this same task thread.
                        if (httpResponse == null) {
                            reportRecoveryError(TYPE_MANUAL, -1, "Response is null");
                        } else {
                            reportRecoveryError(TYPE_MANUAL, httpResponse.a(), httpResponse.e());
                        }
                        TestLog.log(">>>Manual Unlock result not ok");
                    }
                } catch (Exception e) {
                    // Exceptions are reported with code -1, prefixed by a message that marks them
                    // as exceptions.
                    reportRecoveryError(TYPE_MANUAL, -1, "Manual Unlock from Server - Exception:" + e.getMessage());
                    TestLog.log(e.toString());
                }
            }
        });
    }

    /**
     * 过滤掉型号中的非可打印 ASCII 字符，结果为空时返回 UNKOWN
     *
     * @param model
     *         机型名
     */
    private static String sanitizeModelName(String model) {
        StringBuilder buf = new StringBuilder();

        int len = model.length();
        for (int i = 0; i < len; i++) {
            char c = model.charAt(i);
            if (c > 0x1F && c < 0x7F) {
                buf.append(c);
            } else {
                buf.append("");
            }
        }
        if (buf.length() == 0) {
            buf.append("UNKOWN");
        }

        return buf.toString();
    }

    public interface ListCallback {
        void onSuccess(List<String> purchaseRecords);
        void onFailure();
    }

    public interface StatusCallback {
        void onSuccess(String status);
        void onStatusChanged(String status);
        void onError(String requestStr);
    }

    /** 上报错误信息至服务器 */
    public static void reportRecoveryError(int type, int errCode, final String errMsg) {
        // An empty message drops the whole report, with neither analytics nor a network call.
        if (TextUtils.isEmpty(errMsg)) {
            return;
        }


        TestLog.log(">>>reportRecoveryError start: " + BillingUrls.getCollectRecoveryErrUrl());
        // With TYPE_UNUSED equal to 1, only non-restore types such as TYPE_MANUAL reach analytics.
        if (type != TYPE_UNUSED) {
            AnalyticsAgent.trackEventKeyValue("restore_server_fail", "失败原因", errMsg);
        }

        HashMap<String, String> params = new HashMap<>(16);
        params.put(ACCESS_TOKEN_KEY, "");
        params.put(APP_ID_KEY, "YOUR_APP_ID");
        params.put(GID_KEY, AnalyticsAgent.getEventPrefix());
        // equipment_id falls back to "" when the prefix is null; gid above is put without that
        // fallback.
        String eventPrex = AnalyticsAgent.getEventPrefix() == null ? "" :AnalyticsAgent.getEventPrefix();
        params.put("equipment_id",eventPrex);
        params.put("equipment", sanitizeModelName(Build.MODEL));
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("version", com.renvozo.library.k.d.a_2.b() + "");
        params.put("country_code", DeviceUtil.getCountryInfo(AppContextHolder.getContext()).getCountry_code());
        params.put("err_message", errMsg);
        params.put("err_code", String.valueOf(errCode));

        try {
            // A new client is built for every report, with 20 ms connect, read and write timeouts,
            // redirects followed and no retry. A timeout surfaces as an exception that is caught
            // below and only logged.
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.connectTimeout(20, TimeUnit.MILLISECONDS).readTimeout(20, TimeUnit.MILLISECONDS).writeTimeout(20, TimeUnit.MILLISECONDS)
                    .followRedirects(true).followSslRedirects(true).retryOnConnectionFailure(false);
            OkHttpClient client = okHttpClientBuilder.build();
            FormBody.Builder form = new FormBody.Builder();

            // Fields are copied from a HashMap, so their order in the form body is not fixed.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }

            // execute() blocks the calling thread. The outcome is only logged and is never
            // returned or retried.
            Response response = client.newCall(new Request.Builder().url(BillingUrls.getCollectRecoveryErrUrl()).headers(HeaderUtil.getOkHttpHeaders()).post(form.build()).build()).execute();
            if (response != null && response.isSuccessful()) {
                TestLog.log(">>>ReportRecoveryError result ok");
            } else {
                TestLog.log(">>>ReportRecoveryError result not ok");
            }
        } catch (Exception e) {
            TestLog.log(e.toString());
            e.printStackTrace();
        }
    }


    private static final String TAG_SYNC = "a";
    /**
     * 同步订阅信息到自己的后台.
     *
     * @param purchaseData  购买 token.
     */
    public static boolean syncReceiptToServer(String purchaseData) {
        String receipt, signature;

        // The method returns true only when the response code is 200. It returns false for an
        // empty token or any other result.
        if (TextUtils.isEmpty(purchaseData)) {
            return false;
        }

        TestLog.log(">>>Store2ServerSync start: " + BillingUrls.getVerifyReceiptGpUrl());

        HashMap<String, String> params = new HashMap<String, String>(16);
        params.put(ACCESS_TOKEN_KEY, purchaseData);
        String gId = AnalyticsAgent.getEventPrefix();
        params.put(GID_KEY, gId);
        receipt = "";
        signature = "";
        params.put("receipt", receipt);
        params.put("signature", signature);
        params.put(APP_ID_KEY, "YOUR_APP_ID");
        params.put("equipment", sanitizeModelName(Build.MODEL));
        params.put("equipment_id", gId);
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("version", com.renvozo.library.k.d.a_2.b() + "");
        params.put("country_code", DeviceUtil.getCountryInfo(AppContextHolder.getContext()).getCountry_code());
        // Integer division turns the stored value back into the server's scale, e.g. 1700000000999
        // becomes 1700000000.
        params.put("expiry_date", (SubscribeStore.getSubExpiryTime() / 1000) +"");

        Map<String, String> heads = HeaderUtil.getHeaders();

        // params is posted as-is, without passing through signParams as the subscription-info
        // request does.
        com.renvozo.grace.http.d_2 request = new com.renvozo.grace.http.d_2("POST",
                BillingUrls.getVerifyReceiptGpUrl(), heads,params);

        // This call has no try/catch here, so its exceptions reach the caller;
        // uploadPurchaseRecord catches them inside its task.
        com.renvozo.grace.http.e_2 httpResponse = com.renvozo.grace.http.b_2.c().a(request);

        if (httpResponse != null && httpResponse.a() == HTTP_OK) {
            TestLog.log(">>>Store2Server result :" + httpResponse.e());
            return true;
        } else {
            TestLog.log(">>>Store2Server result not ok ");
            if (httpResponse != null) {
                TestLog.log(">>>Store2Server code=" + httpResponse.a());
                TestLog.log(">>>Store2Server body=" + httpResponse.e());
            }

            return false;
        }
    }
    public static void uploadPurchaseRecord(final MTGPurchase purchase) {
        // A null purchase is ignored without queueing any task.
        if (null == purchase) {
            return;
        }
        try {
            TaskExecutor.submit(new NamedTask("购买记录存储到服务端") {
                @Override
                public void execute() {
                    try {
                        // The boolean result of the sync is discarded, so a failed upload is
                        // neither retried nor reported.
                        syncReceiptToServer(purchase.getPurchaseToken());

                    } catch (Exception e) {
                        e.printStackTrace();
                        Debug.d(TAG_SYNC, "购买记录存储服务器失败");
                    }
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void reportRecoveryErrorAsync(final int type, final int errCode, final String errMsg) {
        // Checking here as well avoids queueing a task that reportRecoveryError would reject
        // anyway.
        if (TextUtils.isEmpty(errMsg)) {
            return;
        }

        TaskExecutor.submit(new NamedTask("ReportRecoveryErrorTask") {
            @Override
            public void execute() {
                reportRecoveryError(type, errCode, errMsg);
            }
        });
    }
}
