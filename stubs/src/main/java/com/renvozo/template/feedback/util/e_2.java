// Stand-in for the feedback SDK's region helper (renamed e_2 of com.renvozo.template.feedback.util):
// e() says whether the app uses the global material resources rather than a regional host. This
// build has no regional hosts, so it answers global unless a run sets otherwise.
package com.renvozo.template.feedback.util;

public class e_2 {

    private static volatile boolean global = true;

    public static boolean e() {
        return global;
    }

    public static void setGlobal(boolean isGlobal) {
        global = isGlobal;
    }
}
