// Stand-in for the maker's HTTP SDK (com.renvozo.grace.http, renamed classes, not served), handing on to OkHttp:
// a request (method, url, headers, and form parameters for POST or query parameters for GET).
package com.renvozo.grace.http;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    final String method;
    final String url;
    final Map<String, String> headers;
    final Map<String, String> params;

    public d_2(String method, String url, Map<String, String> headers) {
        this(method, url, headers, null);
    }

    public d_2(String method, String url, Map<String, String> headers, Map<String, String> params) {
        this.method = method;
        this.url = url;
        this.headers = headers == null ? new HashMap<>() : headers;
        this.params = params == null ? new HashMap<>() : params;
    }
}
