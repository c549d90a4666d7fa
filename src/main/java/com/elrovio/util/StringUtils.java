/*
 * Small string helpers that tolerate null.
 */
package com.elrovio.util;

public class StringUtils {
    public static String nullToEmpty(String val) {
        return val == null ? "" : val;
    }

    /**
     * 不存在任何NullpointerException，并且在s和t都不为null的情况下的equals检查。
     */
    public static boolean equalsSafe(String s, String t) {
        // The same reference, including two nulls, counts as equal: (null, null) gives true and
        // (null, "a") gives false.
        if (s == t) {
            return true;
        }
        if (s == null || t == null) {
            return false;
        }
        return s.equals(t);
    }
}
