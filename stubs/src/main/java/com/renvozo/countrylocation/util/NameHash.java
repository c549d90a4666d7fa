// Stand-in for the maker's location library helper (com.renvozo.countrylocation.util, not served):
// a stable file name for a key (hex MD5).
package com.renvozo.countrylocation.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class NameHash {
    private NameHash() {
    }

    public static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }
}
