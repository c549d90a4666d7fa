package com.elrovio.home

import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.home.entity.Content
import com.elrovio.home.entity.ContentModule
import com.elrovio.statistics.MtAnalyticsAgent

/**
 * 首页内容转化统计：记下用户最近一次点击的首页内容，之后从这次点击出发的拍照保存时上报一次转化。
 * 回到首页时（[checkDeepLink]）或离开这条路径时（[clear]）清除。
 */
class HomeDeepLinkAnalyze {

    companion object {
        @JvmField
        val instance = HomeDeepLinkAnalyze()

        fun getInstance(): HomeDeepLinkAnalyze = instance
    }

    private var pending: HashMap<String, String>? = null

    private val analyzer = Analyzer()

    fun getAnalyzer(): Analyzer = analyzer

    /**
     * Remembers a home content click (positions are one-based).
     */
    fun analyze(modulePosition: Int, module: ContentModule, position: Int, content: Content) {
        pending = HashMap<String, String>(8).apply {
            put("模块位置", modulePosition.toString())
            put("模块ID", "${module.id}")
            put("模块类型", NewHomeAnalyzeHelper.getModuleTypeTag(module))
            put("内容ID", content.contentId ?: "")
            put("内容类型", NewHomeAnalyzeHelper.getContentTypeTag(content, module))
            put("内容位置", position.toString())
        }
    }

    /**
     * Called when Home resumes: the path that started with the click ends when the user is back.
     */
    fun checkDeepLink() {
        pending = null
    }

    fun clear() {
        pending = null
    }

    inner class Analyzer {
        /**
         * Reports the save of a photo taken after a home content click, once per click.
         */
        fun analyze(photoData: SelfiePhotoData?) {
            val params = pending ?: return
            pending = null
            MtAnalyticsAgent.trackEventWithParams("home_content_save", params)
        }
    }
}
