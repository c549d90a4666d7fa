/*
 * Builds a one-line message for a failed native library load, naming the expected library file,
 * whether it exists and the device's first supported ABI.
 */
package com.elrovio.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * 原生库加载失败时的说明：库文件应在的位置、是否存在、设备的 ABI。
 */
public class NativeLibUtils {

    public static String getLoadErrorMessage(Context context, String libName) {
        // System.mapLibraryName turns a bare name into the platform file name, for example foo
        // into libfoo.so.
        File lib = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(libName));
        return "load " + libName + " failed: " + lib.getAbsolutePath() + (lib.exists() ? " exists" : " missing")
                + ", abi " + (Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "unknown");
    }
}
