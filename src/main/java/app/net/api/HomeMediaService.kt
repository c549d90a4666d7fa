/*
 * Asks the API host's /v1/home/media for home content with the caller's stored update tag;
 * ApiClient hands the reply, parsed as HomeContentEntity, to the listener.
 */
package app.net.api

import app.net.ApiClient
import app.net.ResponseListener
import com.elrovio.home.entity.HomeContentEntity

/**
 * 首页内容接口：返回 {"update": "<版本标记>", "data": <首页内容>}。update 为上次收到的标记，
 * 内容没有变化时服务端可不返回 data。
 */
class HomeMediaService {

    fun fetchHomeMedia(update: String, listener: ResponseListener<HomeContentEntity>) {
        ApiClient.getInstance()
                .getRequest("${ApiClient.getHost()}/v1/home/media")
                .addParam("update", update)
                .enqueue(listener)
    }
}
