/*
 * Builds requests to the server's material endpoint for the different material categories and
 * hands the parsed responses to callers. Four public methods differ only in the type value they
 * pass to one shared GET builder, which adds app, location, version, language and update
 * parameters. Filter info is fetched separately as a tagged, cacheable POST with an extra phrase
 * parameter, and its result comes back through a shared reference filled by a private callback.
 */
package app.net.api

import app.context.AppContextHolder
import app.net.ApiClient
import app.net.HttpResult
import app.net.ResponseListener
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.beautyfilter.NewFilterConfig.FilterOnlineInfo
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup
import com.elrovio.util.DeviceUtil
import com.elrovio.util.LanguageUtil
import com.renvozo.template.bean.ArMaterialGroup
import com.renvozo.template.bean.LookMaterial
import kotlin.jvm.internal.Ref

/**
 * 素材相关接口
 */
class MaterialApi {

    /**
     * 请求素材
     * @param type 素材类型
     */
    private fun <T> requestMaterial(type: String, update: String, responseListener: ResponseListener<HttpResult<T>>) {
        // The response is delivered asynchronously to the listener; T is fixed only by the
        // caller's listener type, so each public wrapper picks the result shape for its type
        // value.
        ApiClient.getInstance()
                .getRequest("${ApiClient.getHost()}/v1/material")
                .addParam("type", type)
                .addParam("app_id", "YOUR_APP_ID")
                .addParam("country_code", DeviceUtil.getLocation(AppContextHolder.getContext()).country_code)
                .addParam("version", "7.1.041")
                .addParam("language", LanguageUtil.getLanguage(AppContextHolder.getContext(), true))
                .addParam("update", update)
                .build()
                .enqueue(responseListener)
    }

    /**
     * 请求风格素材
     */
    fun getLookMaterials(update: String, responseListener: ResponseListener<HttpResult<List<LookMaterial>>>) {
        requestMaterial("beauty_plus_style", update, responseListener)
    }

    /**
     * 请求单项美妆tag
     */
    fun getMakeupTags(update: String, responseListener: ResponseListener<HttpResult<List<MakeupGroup>>>) {
        requestMaterial("beauty_plus_single_makeup_tag", update, responseListener)
    }

    /**
     * 请求AR素材：各分组及其素材
     */
    fun getArMaterials(update: String, responseListener: ResponseListener<HttpResult<List<ArMaterialGroup>>>) {
        requestMaterial("beauty_plus_ar", update, responseListener)
    }

    /**
     * 请求美颜素材
     */
    fun getBeautyMaterials(update: String, responseListener: ResponseListener<HttpResult<List<Any>>>) {
        requestMaterial("beauty_plus_beauty", update, responseListener)
    }

    /**
     * 获取滤镜信息
     */
    private class FilterInfoCallback<T>(private val ref: Ref.ObjectRef<FilterOnlineInfo?>) : ResponseListener<FilterOnlineInfo> {
        /**
         * Only success is handled: the payload, possibly null, is written into the reference
         * shared with getFilterInfo.
         */
        override fun onSuccess(element: FilterOnlineInfo?) {
            ref.element = element
        }
    }

    /**
     * Returns whatever the shared reference holds when the method returns; if a request with the
     * filter tag is already queued, no request is sent and null is returned.
     */
    fun getFilterInfo(update: String): FilterOnlineInfo? {
        val result = Ref.ObjectRef<FilterOnlineInfo?>()
        result.element = null
        // 判断请求队列中是否已经有该请求
        if (!ApiClient.getInstance().isQueued(filterRequestTag)) {
            ApiClient.getInstance()
                    .getRequest("${ApiClient.getHost()}/v1/material")
                    .setTag(filterRequestTag)
                    .addParam("type", "beauty_plus_filter_tag")
                    .addParam("app_id", "YOUR_APP_ID")
                    .addParam("country_code", DeviceUtil.getLocation(AppContextHolder.getContext()).country_code)
                    .addParam("version", "7.1.041")
                    .addParam("language", LanguageUtil.getLanguage(AppContextHolder.getContext(), true))
                    .addParam("update", update)
                    .addParam("phrase", NewFilterConfig.getPhrase())
                    .asPost()
                    .setCacheable(true)
                    .enqueue(FilterInfoCallback<Any>(result))
        }

        return result.element
    }

    companion object {
        /**
         * Set on the filter request and checked before enqueueing, so a second filter request is
         * not added while one with this tag is queued.
         */
        const val filterRequestTag = "FILTER_REQUEST_TAG"
    }
}
