/*
 * Uploads a reported ad's screenshot and reports the server's ad_id through the use case callback.
 * executeUseCase encodes the bitmap, posts it as a multipart form and maps the outcome to
 * onSuccess or onError; any exception along the way ends in onError with the use case's errorCode.
 */
package com.elrovio.beautyplus.ad.usecase;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.base.presenter.UseCase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;

import app.net.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传被举报广告的截图，服务端返回这次举报的编号 ad_id。
 */
public class AdScreenshotUpload extends UseCase<AdScreenshotUpload.AdScreenshotParam, AdScreenshotUpload.AdScreenshotResult> {

    public static final String UPLOAD_PATH = "/v1/ad_report/screenshot";

    @Override
    protected void executeUseCase(AdScreenshotParam param) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 80 into memory; the bytes become the single form part named image
            // with file name screenshot.jpg.
            param.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image", "screenshot.jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()))
                    .build();
            Request request = new Request.Builder().url(ApiClient.getHost() + UPLOAD_PATH).post(body).build();
            // execute() blocks until the reply arrives; try-with-resources closes the response on
            // every path.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                // A body that is not a JSON object makes getAsJsonObject throw, so it reaches the
                // catch and reports errorCode instead of the HTTP status.
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                // Success needs a 2xx status and an ad_id field; otherwise the HTTP code goes to
                // onError, e.g. a 404 with a JSON object body gives onError(404).
                if (response.isSuccessful() && json.has("ad_id")) {
                    getCallback().onSuccess(new AdScreenshotResult(json.get("ad_id").getAsString()));
                } else {
                    getCallback().onError(response.code());
                }
            }
        } catch (Exception e) {
            getCallback().onError(errorCode);
        }
    }

    public static class AdScreenshotParam implements UseCase.RequestValues {
        private final Bitmap bitmap;

        public AdScreenshotParam(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public static class AdScreenshotResult implements UseCase.ResponseValue {
        private final String adId;

        public AdScreenshotResult(String adId) {
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }
    }
}
