// Stand-in for the SNS SDK's response (com.renvozo.libmtsns.b.c.b_2, obfuscated): a result code and message.
package com.renvozo.libmtsns.b.c;

public class b_2 {

    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The result code; 0 means success. */
    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
