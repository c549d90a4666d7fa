package com.renvozo.ipstore.gplay;

/**
 * The billing library's consume listener under the store's own name.
 */
public interface ConsumeResponseListener extends com.android.billingclient.api.ConsumeResponseListener {
}
