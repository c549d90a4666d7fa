// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// the purchase flow listener (renamed; also named iap.listener.InitiatePurchaseListener and
// purchase.listener.OnPurchaseListener: a failure reaches onPurchaseError, and through it onError).
package com.renvozo.global.billing.i.x;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

public interface d_2 {
    void onOwnedGoods(MTGPurchase purchase);

    void onPurchaseSuccess(MTGPurchase purchase);

    void onVerifying(boolean verifying);

    default void onPurchaseError(int code) {
        onError(code);
    }

    default void onError(int code) {
    }
}
