package com.renvozo.ipstore.utils;

/**
 * 接收 IP 商店日志的监听（宿主通过 IpStore.Builder.setIpListener 注册）。
 */
public interface IpListener {
    void onLog(int priority, String tag, String message);
}
