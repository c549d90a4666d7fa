package com.elrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elrovio.util.AppLaunchUtils;
import com.elrovio.util.common.AppInstallChecker;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.template.bean.ArMaterial;

/**
 * ARCore 支持检测：启动时检查一次设备是否支持 ARCore（系统声明 AR 相机能力）、ARCore 服务是否已安装；
 * AR Core 素材点击时可请求安装（打开应用市场）。
 */
public class ArCoreSupportUtil {

    public static final String ARCORE_PACKAGE = "com.google.ar.core";

    private static volatile boolean checked;
    private static volatile boolean supported;
    private static volatile boolean installed;

    public static boolean isChecked() {
        return checked;
    }

    public static void check() {
        Context context = BaseApplication.getApplication();
        supported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AR);
        installed = AppInstallChecker.isAppInstalled(context, ARCORE_PACKAGE);
        checked = true;
    }

    public static boolean isArCoreSupported() {
        if (!checked) {
            check();
        }
        return supported;
    }

    /**
     * Whether this device can run the material's ARCore version: ARCore is supported and the
     * material's model list, when it has one, names this model.
     */
    public static boolean isArCoreSupported(ArMaterial material) {
        if (!isArCoreSupported() || material == null) {
            return false;
        }
        String models = material.getLimitSpecificModels();
        return models == null || models.trim().isEmpty() || listsModel(models, Build.MODEL);
    }

    private static boolean listsModel(String models, String model) {
        for (String entry : models.split("[,;|\\n]")) {
            if (entry.trim().equals(model)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isArCoreInstalled() {
        if (!checked) {
            check();
        }
        return installed;
    }

    /** AR Core materials are off on devices that do not support ARCore. */
    public static boolean isArCoreForbidden() {
        return !isArCoreSupported();
    }

    /**
     * 0 when ARCore is installed and ready; 1 when the store page was opened for the install.
     */
    public static int requestInstall(Activity activity, boolean userRequestedInstall) {
        installed = AppInstallChecker.isAppInstalled(activity, ARCORE_PACKAGE);
        if (installed) {
            return 0;
        }
        if (userRequestedInstall) {
            AppLaunchUtils.openMarketPage(activity, ARCORE_PACKAGE);
        }
        return 1;
    }
}
