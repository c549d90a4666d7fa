package com.elrovio.beautyplus.data;

/**
 * 活跃/保存次数统计记录，以 JSON 存在 SettingPrefs 里。
 */
public class ActiveDayRecord {
    /** 保存次数窗口的开始时间 */
    public long timestamp;
    /** 启动次数窗口的开始时间 */
    public long startTime;
    public int count;
    public boolean reported;
}
