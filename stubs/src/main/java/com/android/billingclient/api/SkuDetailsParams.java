// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): product details request.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    List<String> skus = new ArrayList<>();
    String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skus;
    }

    public String getSkuType() {
        return skuType;
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus == null ? new ArrayList<>() : new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        /**
         * Unlike Play Billing, which throws when the type or SKU list is unset, this checks
         * nothing.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
