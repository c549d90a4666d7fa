/*
 * Gives startup code the pending-startup state by delegating directly to SettingPrefs.
 */
package app.camera.settings;

/**
 * 与启动流程相关的版本状态。
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /** 同 SettingPrefs.isPendingStartup：证件照等流程挂起中的启动 */
    public static boolean isPendingStartup() {
        return SettingPrefs.isPendingStartup();
    }
}
