/*
 * Gson fills these fields by their serialized names: weathers becomes the list, each item's now
 * becomes a Now, and cond_code and tmp stay strings. A key missing from the JSON leaves its field
 * null, so any of the getters may return null.
 */
package com.renvozo.template.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 天气接口的应答：每个地点一项，now 为实况（天气代码和温度）
 */
public class WeatherBean {

    @SerializedName("weathers")
    private List<Weather> weathers;

    public List<Weather> getWeathers() {
        return weathers;
    }

    public static class Weather {

        @SerializedName("now")
        private Now now;

        public Now getNow() {
            return now;
        }

        public static class Now {

            @SerializedName("cond_code")
            private String condCode;

            @SerializedName("tmp")
            private String tmp;

            public String getCondCode() {
                return condCode;
            }

            public String getTmp() {
                return tmp;
            }
        }
    }
}
