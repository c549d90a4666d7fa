// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// told each time the owned orders are read again.
package com.renvozo.global.billing.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

public interface OnPurchasesUpdatedListener {
    void onPurchasesUpdated(List<MTGPurchase> purchases);
}
