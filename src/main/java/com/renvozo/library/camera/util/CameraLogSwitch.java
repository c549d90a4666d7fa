/*
 * Holds a process-wide volatile flag that CameraLog ORs with its own debug flag to decide whether
 * debug and info lines print.
 */
package com.renvozo.library.camera.util;

/**
 * 临时打开相机日志：打开期间 CameraLog 输出 debug 级别，关闭后回到 CameraLog 自己的设置。
 */
public final class CameraLogSwitch {

    private static volatile boolean sEnabled;

    private CameraLogSwitch() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
