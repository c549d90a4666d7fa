/*
 * Asks the server for the processing status of one ad report by its ad_id and returns the integer
 * status through the use case callback. The request is a GET with ad_id as a query parameter; the
 * reply must be a JSON object, and any exception ends in onError with the use case's errorCode.
 */
package com.elrovio.beautyplus.ad.usecase;

import com.elrovio.beautyplus.base.presenter.UseCase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.net.ApiClient;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 查询一次广告举报的处理状态。
 */
public class AdStatusRequest extends UseCase<AdStatusRequest.AdStatusParam, AdStatusRequest.AdStatusResult> {

    public static final String STATUS_PATH = "/v1/ad_report/status";

    @Override
    protected void executeUseCase(AdStatusParam param) {
        try {
            // addQueryParameter encodes the id, so ids with reserved characters stay one
            // parameter; HttpUrl.get throws on a malformed URL, which the catch turns into
            // errorCode.
            HttpUrl url = HttpUrl.get(ApiClient.getHost() + STATUS_PATH).newBuilder()
                    .addQueryParameter("ad_id", param.adId).build();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                // A 2xx reply must carry status, else the HTTP code is reported; a non-numeric
                // status makes getAsInt throw and also ends in errorCode.
                if (response.isSuccessful() && json.has("status")) {
                    getCallback().onSuccess(new AdStatusResult(json.get("status").getAsInt()));
                } else {
                    getCallback().onError(response.code());
                }
            }
        } catch (Exception e) {
            getCallback().onError(errorCode);
        }
    }

    public static class AdStatusParam implements UseCase.RequestValues {
        private final String adId;

        public AdStatusParam(String adId) {
            this.adId = adId;
        }
    }

    public static class AdStatusResult implements UseCase.ResponseValue {
        private final int status;

        public AdStatusResult(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
