// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// product query listener.
package com.renvozo.global.billing.query.callback;

import com.renvozo.global.billing.product.data.Product;

import java.util.List;

public interface QueryProductsListener {
    void onSuccess(List<Product> products);

    void onError(int code);
}
