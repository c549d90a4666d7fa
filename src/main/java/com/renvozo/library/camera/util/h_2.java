package com.renvozo.library.camera.util;

/**
 * The camera log under its renamed (shrunk) name: a() tells whether logging is on, b() writes an
 * error line. Both hand on to {@link CameraLog}.
 */
public class h_2 {

    public static boolean a() {
        return CameraLog.isEnabled();
    }

    public static void b(String tag, String msg) {
        CameraLog.e(tag, msg);
    }
}
