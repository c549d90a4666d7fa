package com.elrovio.billing.pro;

/**
 * 会员状态校验结果（GmsManager.verifyProState 的回调类型）。调用方不读取字段。
 */
public class PurchaseHistoryResult {
}
