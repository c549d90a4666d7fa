/*
 * Immutable pair of a product id and the purchase token that shows it is owned; c builds one for
 * each requested product it finds owned.
 */
package com.renvozo.ipstore.core.models;

/**
 * 一个已拥有（有效）的商品：商品 id 与购买凭证。
 */
public class ValidProductsModel {
    private final String productId;
    private final String purchaseToken;

    public ValidProductsModel(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
