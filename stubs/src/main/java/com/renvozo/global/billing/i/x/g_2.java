// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// the restore listener (renamed; also named iap.listener / purchase.listener OnRestorePurchaseListener).
package com.renvozo.global.billing.i.x;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

public interface g_2 {
    void onSuccess(List<MTGPurchase> purchases);

    void onError(int code);
}
