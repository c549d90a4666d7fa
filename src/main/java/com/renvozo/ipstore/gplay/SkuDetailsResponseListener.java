package com.renvozo.ipstore.gplay;

/**
 * The billing library's product details listener under the store's own name.
 */
public interface SkuDetailsResponseListener extends com.android.billingclient.api.SkuDetailsResponseListener {
}
