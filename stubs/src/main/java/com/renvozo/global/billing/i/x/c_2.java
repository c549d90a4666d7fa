// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// the consume listener (renamed; also named iap.listener / purchase.listener ConsumeResponseListener).
package com.renvozo.global.billing.i.x;

public interface c_2 {
    void onConsumeResponse(int code);
}
