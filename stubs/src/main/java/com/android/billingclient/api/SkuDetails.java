// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): one product and its price as the store lists it.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    SkuDetails(String sku, String type, String price, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    @Override
    public String toString() {
        return "SkuDetails{" + sku + ", " + type + ", " + price + "}";
    }
}
