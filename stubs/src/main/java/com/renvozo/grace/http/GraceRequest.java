// Stand-in for the maker's HTTP library (com.renvozo.grace.http, not served): one request (url, headers, JSON body, tag),
// sent by GraceHttpClient through okhttp.
package com.renvozo.grace.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class GraceRequest {
    private String url;
    private Object tag;
    private String contentType;
    private String body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setJsonBody(String contentType, String body) {
        this.contentType = contentType;
        this.body = body;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    okhttp3.Request toOkRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if (body != null) {
            builder.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse(contentType), body));
        }
        return builder.build();
    }
}
