/*
 * Mutable holder for an order id, product id and purchase time, like OrderInfo without its
 * acknowledgement and auto-renew flags; no setter checks its input.
 */
package com.elrovio.billing.pro;

public class PurchaseRecord {

    private String orderId;

    private String productId;

    private long purchaseTime;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
