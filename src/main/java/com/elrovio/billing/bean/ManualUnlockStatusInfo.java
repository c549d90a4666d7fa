package com.elrovio.billing.bean;

/**
 * 手动解锁结果（解锁接口的 JSON）。vip_expires_date 为会员到期时间（Unix 秒），0 表示未解锁。
 */
public class ManualUnlockStatusInfo {
    private long vip_expires_date;

    public long getVip_expires_date() {
        return vip_expires_date;
    }
}
