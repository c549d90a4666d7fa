// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// one store product with its price.
package com.renvozo.global.billing.product.data;

import com.android.billingclient.api.SkuDetails;

public class Product {
    private final SkuDetails skuDetails;

    public Product(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getProductId() {
        return skuDetails.getSku();
    }

    public String getProductType() {
        return skuDetails.getType();
    }

    public String getPrice() {
        return skuDetails.getPrice();
    }

    public long getPriceAmountMicros() {
        return skuDetails.getPriceAmountMicros();
    }

    @Override
    public String toString() {
        return "Product{" + getProductId() + ", " + getPrice() + "}";
    }
}
