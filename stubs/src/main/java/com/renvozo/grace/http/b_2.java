// Stand-in for the maker's HTTP SDK (com.renvozo.grace.http, renamed classes, not served), handing on to OkHttp:
// the client. c() is the shared client; a(request) runs it on the calling thread, a(request, callback) on OkHttp's.
package com.renvozo.grace.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private final OkHttpClient client = new OkHttpClient();

    public static b_2 c() {
        return INSTANCE;
    }

    private Request build(d_2 request) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if ("POST".equalsIgnoreCase(request.method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            return builder.url(request.url).post(form.build()).build();
        }
        HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.url(url.build()).get().build();
    }

    private static e_2 toResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        return new e_2(response.code(), response.headers().toMultimap(), body != null ? body.string() : null);
    }

    /** null when no answer came. */
    public e_2 a(d_2 request) {
        try (Response response = client.newCall(build(request)).execute()) {
            return toResponse(response);
        } catch (IOException e) {
            return null;
        }
    }

    public void a(d_2 request, final com.renvozo.grace.http.f.e_2 callback) {
        client.newCall(build(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.b(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    e_2 result = toResponse(response);
                    callback.a(result.a(), result.b(), result.e());
                } finally {
                    response.close();
                }
            }
        });
    }
}
