package com.elrovio.beautyplus.network

import com.elrovio.util.DeviceUtils

/**
 * 服务请求集合
 */
object ServerUrls {
    var pushHost = "push.photovendor.example"
    var openflowHost = "openflow.imagelab.example"
    var openapiHost = "openapi.imagelab.example"
    var openapiBetaHost = "openapi-beta.imagelab.example"
    val emojMaterialUrl: String
    /**
     * Each URL here is built once from its host's value at that moment, so assigning a host later
     * does not rebuild any string derived from it.
     */
    var strategyQueryUrl = "https://$openflowHost/strategy/byQuery"//策略服务接口
    var galdaRixV2Url = "https://$openapiHost/v2/GaldaRix"
    var galdaRixV3Url = "https://$openapiHost/v3/GaldaRix"
    /**
     * 测试环境使用美型测试接口
     */
    val galdaRixTestUrl = if (DeviceUtils.isBetaEnv()) "http://$openapiBetaHost/test/GaldaRixV2" else galdaRixV2Url
    var aiQualityUrl = "https://$openapiHost/v1/aiquality"//A+智能画质
    var denoiseUrl = "https://$openapiHost/v2/denoise"
    var portraitInpaintingUrl = "https://$openapiHost/v1/PortraitInpainting"//人像消除
    var maskUrl = "https://$openapiHost/v1/mask"//人像分割
    var pushionHost = "files.cdnhost.example"
    var pushionUrl = "https://$pushionHost"
    var archiveZip1Url = "https://$pushionHost/archive/f0728a370b01bd99f131a38261d12ee6.zip"
    var archiveZip2Url = "https://$pushionHost/archive/909d9ddb887aa8de4577e01469c12ccb.zip"
    var archiveZip3Url = "https://$pushionHost/archive/97b54c5cba2e863614a873203ff2ef26.zip"

    var albumHost = "album.photovendor.example"
    var marvelZipUrl = "https://$albumHost/Marvel/1562655210815.zip"

    var apiHost = "api.photovendor.example"
    var apiUrl = "https://$apiHost"
    var mrApiHost = "api-mr.photovendor.example"
    var betaMrApiHost = "api-beta.mr.photovendor.example"
    /**
     * api url
     */
    val mrHost = if (DeviceUtils.isBetaEnv()) betaMrApiHost else mrApiHost

    /**
     * mrHost is picked once from isBetaEnv when the object first loads, so every URL built from it
     * stays on one environment for the whole process.
     */
    val arPromotionUrl = "https://$mrHost/v1/ar_promotion"
    val addArPromotionUrl = "https://$mrHost/v1/add_ar_promotion"
    val materialStickerUrl = "https://$mrHost/v1/material_sticker"
    val categoryStickerUrl = "https://$mrHost/v1/category_sticker"
    val feedbackUrl = "https://$mrHost/v1/feedback"
    val chatUrl = "https://$mrHost/v1/chat"
    val materialMosaicUrl = "https://$mrHost/v1/material_mosaic"
    val weatherNowUrl = "https://$mrHost/v1/weather_now"
    val weatherForecastUrl = "https://$mrHost/v1/weather_forecast"
    val setSharePicsUrl = "https://$mrHost/v1/setSharePics"
    val categoryAnimeMeUrl = "https://$mrHost/v1/category_anime_me"
    val materialAnimeMeUrl = "https://$mrHost/v1/material_anime_me"
    /**
     * Unlike its neighbours, this uses mrApiHost rather than mrHost, so beta builds still get the
     * production host.
     */
    var nearestDrivingUrl = "https://$mrApiHost/nearest/v1/driving/"
    val frameworkUrl = "https://$mrHost/v1/framework"

    /**
     * h5 url
     */
    var h5Host = "h5-mr.photovendor.example"
    var h5BetaHost = "h5-beta.mr.photovendor.example"
    /**
     * The init block does not recompute this; it keeps the h5 hosts read from the initializers
     * above.
     */
    val h5CurrentHost = if (DeviceUtils.isBetaEnv()) h5BetaHost else h5Host
    /**
     * Built from h5Host, not h5CurrentHost, so it ignores the beta switch.
     */
    var faqUrl = "https://$h5Host/public/FAQ/b+.html"
    val referralRecommendUrl =
        "https://$h5CurrentHost//2019/referral/recommend.html"
    /** 邀请页地址前缀：WebActivity 按它识别邀请页 */
    val referralHost = "https://$h5CurrentHost//2019/referral"
    val referralRecommendAltUrl =
        "https://$h5CurrentHost/2019/referral/recommend.html"
    val addDesktopGuideUrl =
        "https://$h5CurrentHost/2020/add-desktop-guide/"

    /**
     * The partner-app check comes first, so a partner build gets its own page even in the beta
     * environment.
     */
    val privacyUrl: String =
            if (DeviceUtils.isPartnerApp()) "https://app.partnerstudio.example/fotoart/#/privacy"
            else if (DeviceUtils.isBetaEnv()) "https://$h5BetaHost/agreement/beautyPlus/#privacy"
            else "https://legal.photovendor.example/agreements/beautyPlus/#privacy"

    val agreementsUrl: String =
            if (DeviceUtils.isPartnerApp()) "https://app.partnerstudio.example/fotoart/#agreements"
            else if (DeviceUtils.isBetaEnv()) "https://$h5BetaHost/agreement/beautyPlus/#agreements"
            else "https://legal.photovendor.example/agreements/beautyPlus/#agreements"

    /**
     * Kotlin runs this block after every initializer above it, so these vars are assigned the same
     * values a second time. A host changed in only one of the two places leaves the URLs built
     * from it out of step.
     */
    init {
        pushHost = "push.photovendor.example"
        openflowHost = "openflow.imagelab.example"
        openapiHost = "openapi.imagelab.example"
        openapiBetaHost = "openapi-beta.imagelab.example"
        // A val with no initializer must be assigned here exactly once. It is built from
        // openapiHost as already reassigned above in this block.
        emojMaterialUrl = if (DeviceUtils.isBetaEnv()) "https://$openapiHost/test/EmojMaterialB+" else "https://$openapiHost/v1/EmojMaterialB+"
        strategyQueryUrl = "https://$openflowHost/strategy/byQuery"
        galdaRixV2Url = "https://$openapiHost/v2/GaldaRix"
        galdaRixV3Url = "https://$openapiHost/v3/GaldaRix"
        aiQualityUrl = "https://$openapiHost/v1/aiquality"
        denoiseUrl = "https://$openapiHost/v2/denoise"
        portraitInpaintingUrl = "https://$openapiHost/v1/PortraitInpainting"
        maskUrl = "https://$openapiHost/v1/mask"
        pushionHost = "files.cdnhost.example"
        pushionUrl = "https://$pushionHost"
        archiveZip1Url = "https://$pushionHost/archive/f0728a370b01bd99f131a38261d12ee6.zip"
        archiveZip2Url = "https://$pushionHost/archive/909d9ddb887aa8de4577e01469c12ccb.zip"
        archiveZip3Url = "https://$pushionHost/archive/97b54c5cba2e863614a873203ff2ef26.zip"
        albumHost = "album.photovendor.example"
        marvelZipUrl = "https://$albumHost/Marvel/1562655210815.zip"
        apiHost = "api.photovendor.example"
        apiUrl = "https://$apiHost"
        mrApiHost = "api-mr.photovendor.example"
        betaMrApiHost = "api-beta.mr.photovendor.example"
        nearestDrivingUrl = "https://$mrApiHost/nearest/v1/driving/"
        h5Host = "h5-mr.photovendor.example"
        h5BetaHost = "h5-beta.mr.photovendor.example"
        faqUrl = "https://$h5Host/public/FAQ/b+.html"
    }
}
