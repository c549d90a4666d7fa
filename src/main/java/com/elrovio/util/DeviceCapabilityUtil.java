/*
 * Grades the device from 1 to 3 twice over, once by total RAM and once by CPU core count. Both
 * grades are measured once and cached in static fields. The combined level is the lower of the
 * two. Every query calls detect first, so callers need no set-up call.
 */
package com.elrovio.util;

import android.app.ActivityManager;
import android.content.Context;

import app.context.AppContextHolder;

/**
 * 设备性能分级：按内存和 CPU 核数分为低、中、高三档（1/2/3）。
 */
public final class DeviceCapabilityUtil {

    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MID = 2;
    public static final int LEVEL_HIGH = 3;

    private static final long GB = 1024L * 1024 * 1024;

    /**
     * Zero means not detected yet. A run of detect always sets memoryLevel to 1, 2 or 3, and that
     * is what its early return checks.
     */
    private static int memoryLevel;
    private static int cpuLevel;
    private static long totalMemory;

    private DeviceCapabilityUtil() {
    }

    /** Reads memory and CPU once; later calls do nothing. */
    public static synchronized void detect() {
        if (memoryLevel != 0) {
            return;
        }
        Context context = AppContextHolder.getContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            totalMemory = info.totalMem;
        }
        // With no context, or when the system reports no total, the VM's maximum heap size stands
        // in for total memory.
        if (totalMemory <= 0) {
            totalMemory = Runtime.getRuntime().maxMemory();
        }
        // A device with 4 GB is at least 3 GB but under 6 GB, so it gets level 2; exactly 6 GB
        // gives level 3.
        memoryLevel = totalMemory < 3 * GB ? LEVEL_LOW : totalMemory < 6 * GB ? LEVEL_MID : LEVEL_HIGH;
        int cores = Runtime.getRuntime().availableProcessors();
        // Six cores give level 2, eight or more give level 3, and two give level 1.
        cpuLevel = cores < 4 ? LEVEL_LOW : cores < 8 ? LEVEL_MID : LEVEL_HIGH;
    }

    public static int getDeviceLevel() {
        detect();
        // The weaker side decides: 8 GB (3) with 4 cores (2) gives level 2.
        return Math.min(memoryLevel, cpuLevel);
    }

    /** Where the level came from: 1 = measured on the device. */
    public static int getDeviceLevelSource() { return 1; }

    /** No CPU model table is consulted, so no mapping ever fails. */
    public static int getCpuMappingFailedCode() { return 0; }

    public static boolean isLowEndDevice() { return getDeviceLevel() == LEVEL_LOW; }
    public static boolean isLowLevelDevice() { return isLowEndDevice(); }
    public static boolean isLowPerformanceDevice() { return isLowEndDevice(); }
    public static boolean isMidEndDevice() { return getDeviceLevel() == LEVEL_MID; }
    public static boolean isHighEndDevice() { return getDeviceLevel() == LEVEL_HIGH; }

    /**
     * These check a single side. Because the combined level is a minimum, a low memory or low CPU
     * grade also makes the device low-end overall.
     */
    public static boolean isLowMemoryDevice() { detect(); return memoryLevel == LEVEL_LOW; }

    public static boolean isLowCpuDevice() { detect(); return cpuLevel == LEVEL_LOW; }
    public static boolean isMidEndCpu() { detect(); return cpuLevel == LEVEL_MID; }
    public static boolean isHighEndCpu() { detect(); return cpuLevel == LEVEL_HIGH; }
}
