// Stand-in for the country-location library's digest helper (com.renvozo.countrylocation.l.d_2, obfuscated):
// MD5 of a string's UTF-8 bytes as 32 lower-case hex digits.
package com.renvozo.countrylocation.l;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class d_2 {

    private d_2() {
    }

    public static String a(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
