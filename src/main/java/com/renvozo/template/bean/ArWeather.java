/*
 * Immutable pair of strings set once in the constructor; neither is checked, so null or the
 * unknown markers pass through unchanged.
 */
package com.renvozo.template.bean;

/**
 * 天气类 AR 素材显示的天气：天气代码（"101" 为未知）和温度（"--" 为未知）
 */
public class ArWeather {

    private final String weatherCode;
    private final String degree;

    public ArWeather(String weatherCode, String degree) {
        this.weatherCode = weatherCode;
        this.degree = degree;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public String getDegree() {
        return degree;
    }
}
