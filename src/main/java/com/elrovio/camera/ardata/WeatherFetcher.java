/*
 * Makes one weather request per fetch call and reports through a two-method callback. onSuccess
 * fires only for a reply that carries a non-empty weather list. onFailure gets a short message for
 * a missing location, an empty reply or a request error.
 */
package com.elrovio.camera.ardata;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renvozo.template.bean.ArLocation;
import com.renvozo.template.bean.WeatherBean;

import app.net.ApiClient;
import app.net.ResponseListener;

/**
 * 按地点经纬度向 API 服务取实况天气（weather/now），结果在工作线程回调
 */
public class WeatherFetcher {

    public interface WeatherCallback {
        void onSuccess(@NonNull WeatherBean bean);

        void onFailure(String errorMsg);
    }

    private static final String WEATHER_PATH = "/weather/now";

    private final ArLocation location;
    private final WeatherCallback callback;

    public WeatherFetcher(Context context, ArLocation location, WeatherCallback callback) {
        this.location = location;
        this.callback = callback;
    }

    public void fetch() {
        // Fails on the calling thread, before any request, when there is no usable coordinate.
        if (location == null || !location.isValidCoordinate()) {
            callback.onFailure("no location");
            return;
        }
        // The location parameter is longitude then latitude, so longitude 12.5 and latitude 41.9
        // give "12.5,41.9".
        ApiClient.getInstance().getRequest(ApiClient.getHost() + WEATHER_PATH)
                .addParam("location", location.getLongitude() + "," + location.getLatitude())
                .build()
                .enqueue(new ResponseListener<WeatherBean>() {
                    @Override
                    public void onNext(WeatherBean bean) {
                        if (bean == null || bean.getWeathers() == null || bean.getWeathers().isEmpty()) {
                            callback.onFailure("empty weather");
                        } else {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // String.valueOf turns a null throwable into "null" instead of throwing.
                        callback.onFailure(String.valueOf(throwable));
                    }
                });
    }
}
