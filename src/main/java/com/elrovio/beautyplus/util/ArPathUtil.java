package com.elrovio.beautyplus.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * AR路径相关
 */
public class ArPathUtil {


    /**
     * ar文件保存的路径
     */
    public static String getArFilesDir(@NonNull Context context) {
        // The path ends in a slash, so file names are appended directly.
        return getArMaterialDir(context) + "/ardiy_file/";
    }

    /**
     * AR data folder of earlier versions (the AR material folder), cleared on upgrade.
     */
    public static String getArDataPath(@NonNull Context context) {
        return getArMaterialDir(context);
    }

    /**
     * ar materials存放目录
     */
    private static String getArMaterialDir(@NonNull Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so a fixed path
        // under ANDROID_DATA_DIR is used.
        File arMaterialDir = context.getExternalFilesDir("ar_material");
        if (null == arMaterialDir) {
            arMaterialDir = new File(PathUtil.ANDROID_DATA_DIR + "/ar_material");
        }
        return arMaterialDir.getPath();
    }
}
