package com.elrovio.billing.pro;

/**
 * 一次购买的结果（BillingClient.purchase 的回调类型）。调用方不读取字段。
 */
public class PurchaseResult {
}
