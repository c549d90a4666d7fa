/*
 * Reports home-page module and content impressions and clicks to analytics, sending each
 * impression only once per key. Each show method checks its own map using a string key built from
 * module id, content id and an optional tag. It records the key, then either sends an event with
 * position, id and type labels, or for complete content shows logs ad or VIP events chosen by
 * content type. Clicks are never deduplicated. resetAnalyze clears all four maps so every
 * impression can be reported again.
 */
package com.elrovio.home

import com.elrovio.advertisiting.g.AdStatistics
import com.elrovio.home.entity.Content
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.HomeMaterial
import com.elrovio.home.entity.OperationContent
import com.elrovio.home.entity.SlideshowItem
import com.elrovio.statistics.MtAnalyticsAgent

class NewHomeAnalyzeHelper {
    companion object {
        /**
         * The two source labels are compared with the contentType argument to choose which ad
         * event analyzeContentCompleteShow logs for type-4 operation content.
         */
        const val APP_WALL_SOURCE = "安卓应用墙"
        const val PROGRAMMATIC_AD_SOURCE = "程序化广告"
        const val DEFAULT_AD_IMAGE_NAME = "程序化广告默认图"

        /**
         * Types 1 to 4 map to fixed labels; any other type yields an empty string, so the event
         * still carries the module-type key but with an empty value.
         */
        fun getModuleTypeTag(contentModule: ContentModule): String {
            return when (contentModule.type) {
                //TOP轮播banner
                1 -> "Topbanner"
                //Banner
                3 -> "Banner"
                //素材
                2 -> "素材"
                //文章
                4 -> "文章"
                else -> ""
            }
        }

        fun getContentTypeTag(
            content: Content,
            contentModule: ContentModule
        ): String {
            // Checks run top to bottom, so a module id of -2 for slideshow items or -3 for
            // materials wins over the item's own type. For example, a SlideshowItem of type 2 in
            // module -2 gets the default-image label, not the deeplink one. Material labels come
            // from the module's materialType, not from the content itself.
            return when (content) {
                is SlideshowItem ->
                    when {
                        contentModule.id == -2 -> "Topbanner默认图"
                        content.type == 1 -> "WebviewURL"
                        content.type == 2 -> "Deeplink"
                        content.type == 5 -> "外链URL"
                        else -> ""
                    }
                is OperationContent ->
                    when (content.type) {
                        1 -> "WebviewURL"
                        2 -> "Deeplink"
                        4 -> "程序化广告"
                        5 -> "外链URL"
                        -1 -> "安卓应用墙"
                        else -> ""
                    }
                is HomeMaterial ->
                    when {
                        contentModule.id == -3 -> "素材默认图"
                        contentModule.materialType == 1 -> "AR素材"
                        contentModule.materialType == 2 -> "滤镜素材"
                        else -> ""
                    }
                else -> ""
            }
        }
    }

    /**
     * Each map records keys already reported for one event kind; only the presence of a key
     * matters, since the stored value is always true.
     */
    private val hasAnalyzeShowModule = HashMap<String, Boolean>(16)
    private val hasAnalyzeCompleteShowModule = HashMap<String, Boolean>(16)
    private val hasAnalyzeCompleteShowContent = HashMap<String, Boolean>(16)
    private val hasAnalyzeShowContent = HashMap<String, Boolean>(16)

    fun analyzeModuleCompleteShow(modulePosition: Int, module: ContentModule?) {
        module ?: return
        val key = getHashKey(module)
        // An unseen key reads as null, so the block runs once per module id until resetAnalyze.
        // Module 7 gives the key "7_null_null", so a later call for module 7 at another position
        // is dropped.
        hasAnalyzeCompleteShowModule[key] ?: run {
            hasAnalyzeCompleteShowModule[key] = true
            val params = HashMap<String, String>(8)
            params["模块位置"] = modulePosition.toString()
            params["模块ID"] = "${module.id}"
            params["模块类型"] = getModuleTypeTag(module)
            MtAnalyticsAgent.trackEventWithParams("home_module_show_f", params)
        }
    }

    fun analyzeModuleShow(modulePosition: Int, module: ContentModule?) {
        module ?: return
        val key = getHashKey(module)
        hasAnalyzeShowModule[key] ?: run {
            hasAnalyzeShowModule[key] = true
            val params = HashMap<String, String>(8)
            params["模块位置"] = modulePosition.toString()
            params["模块ID"] = "${module.id}"
            params["模块类型"] = getModuleTypeTag(module)
            MtAnalyticsAgent.trackEventWithParams("home_module_show", params)

        }

    }


    fun analyzeContentCompleteShow(
        modulePosition: Int,
        module: ContentModule?,
        position: Int,
        content: Content?,
        contentType: String? = null
    ) {
        content ?: return
        module ?: return
        // contentType is part of the key, so the same content reported under two different
        // contentType values counts as two separate impressions.
        val key = getHashKey(module, content, contentType)
        // The key is marked before the type checks. Content that logs nothing still blocks later
        // calls with the same key: non-operation content, an unmatched type, or type 4 with a
        // contentType matching neither constant.
        hasAnalyzeCompleteShowContent[key] ?: run {
            hasAnalyzeCompleteShowContent[key] = true
            if (content is OperationContent) {
                when (content.type) {
                    -1 -> {
                        AdStatistics.logPlatformEvent(
                            "ad_home_3rd_appwall_show",
                            content.adInfo?.adData?.platform
                        )
                    }
                    4 -> {
                        when {
                            APP_WALL_SOURCE == contentType -> {
                                AdStatistics.logPlatformEvent(
                                    "ad_home_topbanner_appwall_show",
                                    content.adInfo?.adData?.platform
                                )
                            }
                            PROGRAMMATIC_AD_SOURCE == contentType -> {
                                AdStatistics.logAdInfoEvent(
                                    "ad_topbanner_show",
                                    modulePosition,
                                    content.adInfo
                                )
                            }
                        }
                    }
                    99 -> {
                        // banner?.type is null when there is no banner, which fails the
                        // comparison, so the VIP icon event needs both the content type and the
                        // banner type to be 99.
                        module.banner?.type.let {
                            if (99 == it) {
                                MtAnalyticsAgent.trackEvent("home_vip_icon_imp")
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun analyzeContentClick(
        modulePosition: Int,
        module: ContentModule?,
        position: Int,
        content: Content?,
        contentType: String? = null
    ) {
        // Clicks have no dedup map: every call with non-null module and content first goes to
        // HomeDeepLinkAnalyze and then tracks the click event.
        content ?: return
        module ?: return
        HomeDeepLinkAnalyze.getInstance().analyze(modulePosition, module, position, content)
        val map = HashMap<String, String>(8)
        map["模块位置"] = modulePosition.toString()
        map["模块ID"] = "${module.id}"
        map["模块类型"] = getModuleTypeTag(module)
        map["内容ID"] = content.contentId
        // An explicit contentType replaces the label derived from the content and module.
        map["内容类型"] = contentType ?: getContentTypeTag(content, module)
        map["内容位置"] = position.toString()
        MtAnalyticsAgent.trackEventWithParams("home_content_clk", map)
    }


    fun analyzeContentShow(
        modulePosition: Int,
        module: ContentModule?,
        position: Int,
        content: Content?,
        contentType: String? = null
    ) {
        content ?: return
        module ?: return
        val key = getHashKey(module, content, contentType)
        // This uses the same once-per-key rule as complete show but a separate map, so show and
        // complete show for one item are counted independently.
        hasAnalyzeShowContent[key] ?: run {
            hasAnalyzeShowContent[key] = true
            val mapOfContent = HashMap<String, String>(8)
            mapOfContent["模块位置"] = modulePosition.toString()
            mapOfContent["模块ID"] = "${module.id}"
            mapOfContent["模块类型"] = getModuleTypeTag(module)
            mapOfContent["内容ID"] = content.contentId
            mapOfContent["内容类型"] = contentType ?: getContentTypeTag(content, module)
            mapOfContent["内容位置"] = position.toString()
            MtAnalyticsAgent.trackEventWithParams("home_content_show_f", mapOfContent)


        }

    }

    /**
     * Until this is called, each impression key is reported at most once for the life of this
     * helper instance.
     */
    fun resetAnalyze() {
        hasAnalyzeShowContent.clear()
        hasAnalyzeCompleteShowContent.clear()
        hasAnalyzeCompleteShowModule.clear()
        hasAnalyzeShowModule.clear()
    }


    private fun getHashKey(
        module: ContentModule,
        content: Content? = null,
        tag: Any? = null
    ): String {
        // Absent content or tag become the text null; module 7 with content id "a" and no tag
        // gives "7_a_null".
        return "${module.id}_${content?.contentId}_$tag"
    }
}
