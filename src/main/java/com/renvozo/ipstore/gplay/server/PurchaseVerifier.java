/*
 * Posts a purchase's identifiers to the store server and returns the server's VerifyResult. When
 * no request can be made or no reply comes back, it returns a local result with code -1 instead.
 */
package com.renvozo.ipstore.gplay.server;

import androidx.annotation.WorkerThread;

import com.android.billingclient.api.Purchase;
import com.renvozo.ipstore.net.HttpClient;
import com.renvozo.ipstore.net.StoreApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 把 Google Play 购买凭证交给商店服务端校验；服务端不可达或不认可时校验不通过。
 */
public final class PurchaseVerifier {

    private PurchaseVerifier() {
    }

    @WorkerThread
    public static VerifyResult verify(Purchase purchase) {
        // Checked first because the request URL is built from the base URL.
        if (StoreApi.getBaseUrl() == null) {
            return new VerifyResult(-1, "store api not initialised");
        }
        Map<String, String> body = new HashMap<>(4);
        body.put("productId", purchase.getSku());
        body.put("purchaseToken", purchase.getPurchaseToken());
        body.put("orderId", purchase.getOrderId());
        body.put("packageName", purchase.getPackageName());
        VerifyResult result = HttpClient.postAs(StoreApi.getBaseUrl() + "/store/client/verify/google", body, VerifyResult.class);
        // A null reply becomes code -1, so callers always get a result, and its isSuccess is
        // false.
        return result != null ? result : new VerifyResult(-1, "verify request failed");
    }
}
