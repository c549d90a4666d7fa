/*
 * Fetches the mini_app_order switch from /v1/switch with the caller's last update tag; the
 * listener gets the reply parsed as SwitchResponse.
 */
package app.net.api

import app.net.ApiClient
import app.net.ResponseListener
import com.google.gson.annotations.SerializedName

/**
 * 开关配置接口：返回 {"update": "<版本标记>", "value": <配置值>}。
 */
class SwitchService {

    /** 小程序入口的排序列表 */
    fun <T> fetchMiniAppOrderList(update: String, listener: ResponseListener<SwitchResponse<T>>) {
        ApiClient.getInstance()
                .getRequest("${ApiClient.getHost()}/v1/switch")
                .addParam("type", "mini_app_order")
                .addParam("update", update)
                .enqueue(listener)
    }

    /**
     * update is the tag to store and send back on the next fetch; value holds the configuration,
     * typed by the caller.
     */
    class SwitchResponse<T> {
        @SerializedName("update")
        var update: String? = null

        @SerializedName("value")
        var value: T? = null
    }
}
