/*
 * Mutable holder for one order's id, product id, acknowledgement and auto-renew flags and purchase
 * time, filled through setters and read through getters with no validation.
 */
package com.elrovio.billing.pro;

public class OrderInfo {

    private String orderId;

    private String productId;

    /**
     * Both flags default to false, purchaseTime to 0 and the ids to null until their setters run.
     */
    private boolean acknowledged;

    private boolean autoRenewing;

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

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}
