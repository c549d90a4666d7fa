// Stand-in for the maker's HTTP SDK (com.renvozo.grace.http, renamed classes, not served), handing on to OkHttp:
// a response: a() the status code, e() the body text.
package com.renvozo.grace.http;

import java.util.List;
import java.util.Map;

public class e_2 {
    private final int code;
    private final Map<String, List<String>> headers;
    private final String body;

    e_2(int code, Map<String, List<String>> headers, String body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public int a() {
        return code;
    }

    public Map<String, List<String>> b() {
        return headers;
    }

    public String e() {
        return body;
    }
}
