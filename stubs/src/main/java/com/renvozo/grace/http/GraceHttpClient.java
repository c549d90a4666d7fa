// Stand-in for the maker's HTTP library (com.renvozo.grace.http, not served): sends requests and downloads files
// through okhttp, on okhttp's worker threads.
package com.renvozo.grace.http;

import com.renvozo.grace.http.callback.StringResponseCallback;
import com.renvozo.grace.http.download.FileDownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GraceHttpClient {
    private static final GraceHttpClient INSTANCE = new GraceHttpClient();
    private final OkHttpClient client = new OkHttpClient();

    public static GraceHttpClient getInstance() {
        return INSTANCE;
    }

    public void enqueue(GraceRequest request, StringResponseCallback callback) {
        client.newCall(request.toOkRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.onFailure(request, new IOException("HTTP " + response.code()));
                        return;
                    }
                    callback.onResponse(new GraceResponse(response.code(), body == null ? null : body.string()));
                }
            }
        });
    }

    public void download(GraceRequest request, FileDownloadCallback callback) {
        client.newCall(request.toOkRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onDownloadFailure(request, -1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onDownloadFailure(request, response.code(), new IOException("HTTP " + response.code()));
                        return;
                    }
                    long total = body.contentLength();
                    callback.onDownloadStart(0, total);
                    long done = 0;
                    File file = new File(callback.getFilePath());
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            callback.onDownloadProgress(done, total, total > 0 ? done * 100 / total : 0);
                        }
                    }
                    callback.onDownloadSuccess(done, total, 100);
                } catch (IOException e) {
                    callback.onDownloadFailure(request, response.code(), e);
                }
            }
        });
    }
}
