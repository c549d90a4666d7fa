// Stand-in for the vendor feedback library's build/environment switches: a release build on the formal server.
// The pre-release and pre-IAP switches are internal-build tools and live for the process only. isTestVersion is
// always false, so it never stands in for a purchase.
package com.renvozo.template.feedback.util;

public final class VersionUtils {

    private static volatile boolean formalEnvironment = true;
    private static volatile boolean preIapEnvironment;

    private VersionUtils() {
    }

    public static boolean isTestVersion() {
        return false;
    }

    public static boolean isPreReleaseAvailable() {
        return false;
    }

    public static boolean isFormalEnvironment() {
        return formalEnvironment;
    }

    public static void setFormalEnvironment(boolean formal) {
        formalEnvironment = formal;
    }

    public static boolean isPreEnvironment() {
        return !formalEnvironment;
    }

    public static void setPreEnvironment(boolean pre) {
        formalEnvironment = !pre;
    }

    public static boolean isPreIapEnvironment() {
        return preIapEnvironment;
    }

    public static void setPreIapEnvironment(boolean pre) {
        preIapEnvironment = pre;
    }
}
