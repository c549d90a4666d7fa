// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// the listener names the purchase flow uses for the renamed interfaces in i.x.
package com.renvozo.global.billing.iap.listener

typealias ConsumeResponseListener = com.renvozo.global.billing.i.x.c_2
typealias InitiatePurchaseListener = com.renvozo.global.billing.i.x.d_2
typealias OnRestorePurchaseListener = com.renvozo.global.billing.i.x.g_2
