/*
 * Reports weather and date through a single callback: request calls it at once, on the caller's
 * thread, with the unknown weather code, minimum and maximum of 0 and today's date. If no callback
 * is set, request does nothing.
 */
package com.elrovio.camera.xcamera.util

import java.util.Calendar

/**
 * 天气类 AR 素材的天气与日期信息。没有天气服务可用时天气为未知（代码 "101"，温度 "--" 对应的 0），
 * 日期取当天。结果连同请求的素材编号一起回调，调用方据此丢弃过期的结果。
 */
class WeatherInfoHelper {

    /**
     * arMaterialNumber, weatherCode, year, month, day, minDegree, maxDegree, temperatureType
     */
    private var callback: ((Int, String, Int, Int, Int, Int, Int, Int) -> Unit)? = null

    /**
     * Passing null removes the callback.
     */
    fun setCallback(callback: ((Int, String, Int, Int, Int, Int, Int, Int) -> Unit)?) {
        this.callback = callback
    }

    fun request(arMaterialNumber: Int) {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so the + 1 gives 1 to 12: in March it is 2 + 1 = 3.
        callback?.invoke(arMaterialNumber, UNKNOWN_WEATHER,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, TEMPERATURE_CELSIUS)
    }

    companion object {
        const val UNKNOWN_WEATHER = "101"
        const val TEMPERATURE_CELSIUS = 0
    }
}
