package com.elrovio.util;

import android.text.TextUtils;

import app.net.ApiClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file to the API host's upload service, which answers {"url": ..., "nonce": ...}.
 * The callback hears the file's address, or an empty one when the upload failed.
 */
public final class FileUploader {

    public interface UploadCallback {
        void onComplete(String url, String nonce);

        void onProgress(long uploaded, long total);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private FileUploader() {
    }

    public static void upload(String path, UploadCallback callback) {
        File file = new File(path);
        if (!file.isFile()) {
            callback.onComplete(null, null);
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(ApiClient.getHost() + "/v1/upload").post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onComplete(null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url = null;
                String nonce = null;
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                        url = json.has("url") ? json.get("url").getAsString() : null;
                        nonce = json.has("nonce") ? json.get("nonce").getAsString() : null;
                    }
                } catch (RuntimeException e) {
                    url = null;
                }
                if (!TextUtils.isEmpty(url)) {
                    callback.onProgress(file.length(), file.length());
                }
                callback.onComplete(url, nonce);
            }
        });
    }
}
