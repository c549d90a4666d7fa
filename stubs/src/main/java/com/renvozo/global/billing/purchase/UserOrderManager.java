// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// the owned-orders provider. It keeps what the last read of Google Play returned and tells its listener.
package com.renvozo.global.billing.purchase;

import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.global.billing.purchase.listener.OnPurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public final class UserOrderManager {
    private static final Provider PROVIDER = new Provider();

    private UserOrderManager() {
    }

    public static Provider getProvider() {
        return PROVIDER;
    }

    public static final class Provider {
        private OnPurchasesUpdatedListener listener;
        private List<MTGPurchase> purchases = new ArrayList<>();

        public void setPurchasesUpdatedListener(OnPurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        /** The owned order with the latest purchase time, or null when nothing is owned. */
        public synchronized MTGPurchase getLatestPurchase() {
            MTGPurchase latest = null;
            for (MTGPurchase purchase : purchases) {
                if (latest == null || purchase.getPurchaseTime() > latest.getPurchaseTime()) {
                    latest = purchase;
                }
            }
            return latest;
        }

        public synchronized List<MTGPurchase> getPurchases() {
            return new ArrayList<>(purchases);
        }

        public void update(List<MTGPurchase> owned) {
            synchronized (this) {
                purchases = new ArrayList<>(owned);
            }
            OnPurchasesUpdatedListener l = listener;
            if (l != null) {
                l.onPurchasesUpdated(new ArrayList<>(owned));
            }
        }
    }
}
