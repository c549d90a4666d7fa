package com.elrovio.billing.bean;

/**
 * 订阅信息（Play 订阅查询接口的 JSON）。调用方只把它交给回调，不读取字段。
 */
public class SubInfo {
}
