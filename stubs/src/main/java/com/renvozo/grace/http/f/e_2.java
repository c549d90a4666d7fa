// Stand-in for the maker's HTTP SDK (com.renvozo.grace.http, renamed classes, not served), handing on to OkHttp:
// the callback of an asynchronous request: a(...) on an HTTP answer, b(...) when no answer came.
package com.renvozo.grace.http.f;

import java.util.List;
import java.util.Map;

public abstract class e_2 {
    public abstract void a(int statusCode, Map<String, List<String>> headers, String response);

    public void b(com.renvozo.grace.http.d_2 request, Exception e) {
    }
}
