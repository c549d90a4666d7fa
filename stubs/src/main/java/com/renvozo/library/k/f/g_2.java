// Stand-in for the renamed (shrunk) display/density helper of the renvozo base library, with the members the code calls.
package com.renvozo.library.k.f;

import android.content.res.Resources;

public class g_2 {

    /** dp to px with the context's density, rounded. */
    public static int b(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px, rounded. */
    public static int b(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px, unrounded. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Screen width in pixels. */
    public static int m() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int l() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Total memory of the device in MB (MemTotal of /proc/meminfo), 0 when it can't be read. */
    public static long i() {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("\\D+", "")) / 1024L;
                }
            }
        } catch (Exception ignored) {
        }
        return 0L;
    }

    /** Whether the device takes the compact (CPU) beauty path: less than 3 GB of memory. */
    public static boolean r() {
        long memory = i();
        return memory > 0 && memory < 3 * 1024L;
    }

    /** dp to px with the context's density, unrounded. */
    public static float a(android.content.Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Width of the context's display in pixels. */
    public static int e(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Display density of the context (px per dp). */
    public static float b(android.content.Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Display density of the device (px per dp). */
    public static float b() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** Height-to-width ratio of the screen (long side over short side). */
    private static float screenRatio() {
        android.util.DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide <= 0 ? 0f : Math.max(dm.widthPixels, dm.heightPixels) / (float) shortSide;
    }

    /** Extra-long screen: 19.5:9 and longer (ratio 2.1 or more). */
    public static boolean t() {
        return screenRatio() >= 2.1f;
    }

    /** Long screen: 18:9 and longer (ratio 1.9 or more). */
    public static boolean p() {
        return screenRatio() >= 1.9f;
    }
}
