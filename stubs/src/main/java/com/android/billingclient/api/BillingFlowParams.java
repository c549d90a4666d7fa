// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): purchase flow request.
package com.android.billingclient.api;

public final class BillingFlowParams {
    SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
