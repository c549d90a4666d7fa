package com.renvozo.ipstore;

import android.content.Context;

import java.util.List;

/**
 * IP 地址管理
 */

public interface IpHostManager {

    int STRATEGY_FIRST = 0;
    int STRATEGY_SECOND = 1;
    int STRATEGY_THIRD = 2;

    /**
     * 获取 ip 列表
     */
    List<String> getIpList();

    /**
     * 设置 ip 列表
     */
    void setIpList(List<String> initList);

    /**
     * 添加 ip 地址
     */
    void addIps(String... ips);

    /**
     * 是否需要刷新 IP 列表
     */
    boolean shouldRefresh(Context context, int timeout, int retryCount);

    /**
     * 请求 IP 列表
     */
    void requestIps(int strategy, ResultListener ipsLoadInfo);

    /**
     * 删除 IP 地址
     *
     * @param ips 删除指定的 ip 列表
     */
    void removeIps(List<String> ips);

    /**
     * 删除 IP 地址
     *
     * @param ips 删除指定的 ip
     */
    void removeIps(String... ips);

    interface ResultListener {
        void onIpLoaded(String apiHost);

        void onIpListLoaded(List<String> ipList);
    }

    /**
     * 检查 IP 是否可用
     */
    boolean checkIp(Context context, String ip, int retry, int timeout);
}
