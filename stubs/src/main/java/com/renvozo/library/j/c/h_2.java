// Stand-in for the renamed (shrunk) camera-orientation quirk check of the camera SDK: whether the sensor of the
// given facing is mounted upside down on this device. No device quirk list ships here, so no device is listed.
package com.renvozo.library.j.c;

public class h_2 {

    public static boolean a(boolean front) {
        return false;
    }
}
