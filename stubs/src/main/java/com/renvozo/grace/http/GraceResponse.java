// Stand-in for the maker's HTTP library (com.renvozo.grace.http, not served): a response whose body was read.
package com.renvozo.grace.http;

public class GraceResponse {
    private final int code;
    private final String body;

    public GraceResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public String string() {
        return body;
    }
}
