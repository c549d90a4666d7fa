/*
 * Holds the request addresses the app calls, each built from ApiClient.getHost() plus a fixed
 * path. Most fields are strings built once while the object initializes, so a later host change
 * does not reach them; only Endpoint reads the host again on each access. Kotlin runs property
 * initializers and the init block in source order, so the init block runs last and rebuilds the
 * var fields, while the vals keep their first values. DeviceUtils.isBetaEnv() and isPartnerApp()
 * only decide which path or host field is used.
 */
package com.elrovio.beautyplus.network

import app.net.ApiClient
import com.elrovio.util.DeviceUtils

/**
 * 服务请求集合
 * Every host is the API host setting (ApiClient.getHost(), with its scheme), so no run calls a
 * fixed host.
 */
object ServerUrls {
    /**
     * Host vars are read into URLs when those URLs are built. Assigning one later leaves them
     * unchanged: setting openapiHost after init does not alter galdaRixV2Url.
     */
    var pushHost = ApiClient.getHost()
    var openflowHost = ApiClient.getHost()
    var openapiHost = ApiClient.getHost()
    var openapiBetaHost = ApiClient.getHost()
    /**
     * This val has no initializer, so Kotlin requires the init block to assign it exactly once.
     */
    val emojMaterialUrl: String
    var strategyQueryUrl = "$openflowHost/strategy/byQuery"//策略服务接口
    var galdaRixV2Url = "$openapiHost/v2/GaldaRix"
    var galdaRixV3Url = "$openapiHost/v3/GaldaRix"
    /**
     * 测试环境使用美型测试接口
     */
    val galdaRixTestUrl = if (DeviceUtils.isBetaEnv()) "$openapiBetaHost/test/GaldaRixV2" else galdaRixV2Url
    var aiQualityUrl = "$openapiHost/v1/aiquality"//A+智能画质
    var denoiseUrl = "$openapiHost/v2/denoise"
    var portraitInpaintingUrl = "$openapiHost/v1/PortraitInpainting"//人像消除
    var maskUrl = "$openapiHost/v1/mask"//人像分割
    var pushionHost = ApiClient.getHost()
    var pushionUrl = pushionHost
    var archiveZip1Url = "$pushionHost/archive/f0728a370b01bd99f131a38261d12ee6.zip"
    var archiveZip2Url = "$pushionHost/archive/909d9ddb887aa8de4577e01469c12ccb.zip"
    var archiveZip3Url = "$pushionHost/archive/97b54c5cba2e863614a873203ff2ef26.zip"

    var albumHost = ApiClient.getHost()
    var marvelZipUrl = "$albumHost/Marvel/1562655210815.zip"

    /**
     * 关系迷：上传人脸照片，服务端生成个人 AR 素材包。The address is built from the API host setting at each call.
     */
    @JvmField
    val MONTAGE = Endpoint("/v1/montage")

    /**
     * url joins the current host and path with no separator on every read, so path must start with
     * a slash. With host H, MONTAGE.url is H/v1/montage.
     */
    class Endpoint(private val path: String) {
        val url: String
            get() = ApiClient.getHost() + path
    }

    var apiHost = ApiClient.getHost()
    var apiUrl = apiHost
    var mrApiHost = ApiClient.getHost()
    var betaMrApiHost = ApiClient.getHost()
    /**
     * api url
     */
    val mrHost = if (DeviceUtils.isBetaEnv()) betaMrApiHost else mrApiHost

    /**
     * These vals use mrHost, which is fixed once at object init. Beta builds therefore get
     * betaMrApiHost and all other builds get mrApiHost.
     */
    val arPromotionUrl = "$mrHost/v1/ar_promotion"
    val addArPromotionUrl = "$mrHost/v1/add_ar_promotion"
    val materialStickerUrl = "$mrHost/v1/material_sticker"
    val categoryStickerUrl = "$mrHost/v1/category_sticker"
    val feedbackUrl = "$mrHost/v1/feedback"
    val chatUrl = "$mrHost/v1/chat"
    val materialMosaicUrl = "$mrHost/v1/material_mosaic"
    val weatherNowUrl = "$mrHost/v1/weather_now"
    val weatherForecastUrl = "$mrHost/v1/weather_forecast"
    val setSharePicsUrl = "$mrHost/v1/setSharePics"
    val categoryAnimeMeUrl = "$mrHost/v1/category_anime_me"
    val materialAnimeMeUrl = "$mrHost/v1/material_anime_me"
    /**
     * Uses mrApiHost directly, so it never switches to the beta host, and it ends with a slash.
     */
    var nearestDrivingUrl = "$mrApiHost/nearest/v1/driving/"
    val frameworkUrl = "$mrHost/v1/framework"

    /**
     * h5 url
     */
    var h5Host = ApiClient.getHost()
    var h5BetaHost = ApiClient.getHost()
    val h5CurrentHost = if (DeviceUtils.isBetaEnv()) h5BetaHost else h5Host
    /**
     * Built from h5Host, not h5CurrentHost, so the beta setting does not change it.
     */
    var faqUrl = "$h5Host/public/FAQ/b+.html"
    val referralRecommendUrl =
        "$h5CurrentHost//2019/referral/recommend.html"
    /** 邀请页地址前缀：WebActivity 按它识别邀请页 */
    val referralHost = "$h5CurrentHost//2019/referral"
    /**
     * Points to the same page as referralRecommendUrl but with a single slash after the host, so
     * it does not begin with referralHost.
     */
    val referralRecommendAltUrl =
        "$h5CurrentHost/2019/referral/recommend.html"
    val addDesktopGuideUrl =
        "$h5CurrentHost/2020/add-desktop-guide/"

    /**
     * The partner-app check comes first, so it wins over the beta setting. Only beta builds use
     * h5BetaHost, with the agreement path instead of agreements.
     */
    val privacyUrl: String =
            if (DeviceUtils.isPartnerApp()) "${ApiClient.getHost()}/fotoart/#/privacy"
            else if (DeviceUtils.isBetaEnv()) "$h5BetaHost/agreement/beautyPlus/#privacy"
            else "${ApiClient.getHost()}/agreements/beautyPlus/#privacy"

    val agreementsUrl: String =
            if (DeviceUtils.isPartnerApp()) "${ApiClient.getHost()}/fotoart/#agreements"
            else if (DeviceUtils.isBetaEnv()) "$h5BetaHost/agreement/beautyPlus/#agreements"
            else "${ApiClient.getHost()}/agreements/beautyPlus/#agreements"

    /**
     * Runs after every declaration above. It reads ApiClient.getHost() again and rebuilds only the
     * var fields and emojMaterialUrl, using the same expressions as their initializers.
     */
    init {
        pushHost = ApiClient.getHost()
        openflowHost = ApiClient.getHost()
        openapiHost = ApiClient.getHost()
        openapiBetaHost = ApiClient.getHost()
        // Beta builds get the /test/ path and all others get /v1/, both under openapiHost.
        emojMaterialUrl = if (DeviceUtils.isBetaEnv()) "$openapiHost/test/EmojMaterialB+" else "$openapiHost/v1/EmojMaterialB+"
        strategyQueryUrl = "$openflowHost/strategy/byQuery"
        galdaRixV2Url = "$openapiHost/v2/GaldaRix"
        galdaRixV3Url = "$openapiHost/v3/GaldaRix"
        aiQualityUrl = "$openapiHost/v1/aiquality"
        denoiseUrl = "$openapiHost/v2/denoise"
        portraitInpaintingUrl = "$openapiHost/v1/PortraitInpainting"
        maskUrl = "$openapiHost/v1/mask"
        pushionHost = ApiClient.getHost()
        pushionUrl = pushionHost
        archiveZip1Url = "$pushionHost/archive/f0728a370b01bd99f131a38261d12ee6.zip"
        archiveZip2Url = "$pushionHost/archive/909d9ddb887aa8de4577e01469c12ccb.zip"
        archiveZip3Url = "$pushionHost/archive/97b54c5cba2e863614a873203ff2ef26.zip"
        albumHost = ApiClient.getHost()
        marvelZipUrl = "$albumHost/Marvel/1562655210815.zip"
        apiHost = ApiClient.getHost()
        apiUrl = apiHost
        mrApiHost = ApiClient.getHost()
        betaMrApiHost = ApiClient.getHost()
        nearestDrivingUrl = "$mrApiHost/nearest/v1/driving/"
        h5Host = ApiClient.getHost()
        h5BetaHost = ApiClient.getHost()
        faqUrl = "$h5Host/public/FAQ/b+.html"
    }
}
