// Stand-in for the maker's utility library's key hasher (renamed class a_2 of com.renvozo.library.k,
// not served): a(key) turns a cache key into a file-name-safe name, the MD5 of the key in hex.
package com.renvozo.library.k;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class a_2 {

    private a_2() {
    }

    public static String a(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }
}
