/*
 * Builds analytics parameter maps from selfie capture data and camera effect settings, then sends
 * them through MtAnalyticsAgent. A shot goes through logSelfieTakeEvent, which turns the
 * SelfiePhotoData into a key/value map with generateSelfieEffectParams, stores it in
 * paramsMapForSelfie and sends the take events. A later save goes through logSelfieSaveEvent,
 * which adds save mode, watermark and AI slider keys to that stored map before sending it, so a
 * take must be logged before a save can report anything. One shared logger is exposed through the
 * companion, which also offers a standalone makeup map builder.
 */
package com.elrovio.camera.xcamera.util

import android.hardware.Camera
import app.camera.settings.CameraSettings
import app.context.AppContextHolder
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.widget.ArCoreSupportUtil
import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.camera.montage.bean.MontageSuitConfig
import com.elrovio.camera.xcamera.CameraEffectParam
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.ResourceUtils as ResourcesUtils
import com.elrovio.util.isValueEqual
import com.elrovio.util.notnull

/**
 * desc   : 统计事件
 */
class EffectUseLogger private constructor() {
    companion object {
        /**
         * Taken from the holder object, so every caller shares one logger and therefore one stored
         * selfie map.
         */
        val instance = EffectUseLoggerHolder.getInstance()
        /**
         * Returns an empty map for null data, otherwise ID and slider keys for up to six makeup
         * categories. Unlike the selfie builder, it applies no face-count or AR check. Only
         * lipstick, eyebrow and blush get a color key, and only while the makeup test is on:
         * "Preset" when the wrapper isNew, otherwise the styleConfig of the style material at the
         * same index. The color key is left out when that styleConfig is null.
         */
        public fun generateMakeupParams(data: SelfiePhotoData?): java.util.HashMap<String, String> {
            // Read once, so every category in this call sees the same test state.
            val abTestOpen = ABTestUtil.isMakeupTestEnabled()
            val params = HashMap<String, String>()
            
            data?.let {
                //口红
                it.getMakeupWrappers()?.get(3)?.apply {
                    // Inside apply, this is the wrapper stored under index 3, and its sortIndex is
                    // what gets recorded as the slider value.
                    params["口红素材ID"] = this.name
                    params["口红滑竿值"] = this.sortIndex.toString()
                    if (abTestOpen) {
                        if (this.isNew) {
                            params["口红颜色"] = "Preset"
                        } else {
                            it.getMakeupStyleMaterials()?.get(3)?.apply {
                                // Inside this let, it is the styleConfig string and no longer the
                                // photo data, which shadows the outer it.
                                this.styleConfig?.let {
                                    params["口红颜色"] = it
                                }
                            }
                        }
                    }
                }
                
                //眉毛
                it.getMakeupWrappers()?.get(4)?.apply {
                    params["眉毛素材ID"] = this.name
                    params["眉毛滑竿值"] = this.sortIndex.toString()
                    if (abTestOpen) {
                        if (this.isNew) {
                            params["眉毛颜色"] = "Preset"
                        } else {
                            it.getMakeupStyleMaterials()?.get(4)?.apply {
                                this.styleConfig?.let {
                                    params["眉毛颜色"] = it
                                }
                            }
                        }
                    }
                }
                
                //腮红
                it.getMakeupWrappers()?.get(10)?.apply {
                    params["腮红素材ID"] = this.name
                    params["腮红滑竿值"] = this.sortIndex.toString()
                    if (abTestOpen) {
                        if (this.isNew) {
                            params["腮红颜色"] = "Preset"
                        } else {
                            it.getMakeupStyleMaterials()?.get(10)?.apply {
                                this.styleConfig?.let {
                                    params["腮红颜色"] = it
                                }
                            }
                        }
                    }
                }
                
                //眼妆
                it.getMakeupWrappers()?.get(7)?.apply {
                    // Eye makeup, hair dye and contouring record only ID and slider, never a
                    // color.
                    params["眼妆素材ID"] = this.name
                    params["眼妆滑竿值"] = this.sortIndex.toString()
                }
                
                //染发
                it.getMakeupWrappers()?.get(14)?.apply {
                    params["染发素材ID"] = this.name
                    params["染发滑竿值"] = this.sortIndex.toString()
                }
                
                //修容
                it.getMakeupWrappers()?.get(11)?.apply {
                    params["修容素材ID"] = this.name
                    params["修容滑竿值"] = this.sortIndex.toString()
                }
                
            }
            return params
        }
    }
    
    /**
     * Holds the single logger built through the private constructor.
     */
    private object EffectUseLoggerHolder {
        private val instance = EffectUseLogger()
        public fun getInstance(): EffectUseLogger {
            return instance
        }
    }
    
    private val paramsMapForVideo = HashMap<String, String>(8)
    /**
     * Written only by logSelfieTakeEvent and extended by logSelfieSaveEvent. Keys added on save
     * stay until the next take clears the map.
     */
    private val paramsMapForSelfie = HashMap<String, String>(32)
    private val paramsMapForMovie = HashMap<String, String>(8)
    
    
    /**
     * Builds the selfietakepic map: beauty sliders, makeup and Look (only with a face and no AR),
     * face gender counts, filter, AR ID, and always the exposure, camera, face-count, capture-mode
     * and flash keys.
     */
    private fun generateSelfieEffectParams(data: SelfiePhotoData): HashMap<String, String> {
        
        val params = HashMap<String, String>(16)
        
        //1. 美颜 xxx[滑竿使用大小]
        data.getBeautyEntities()?.forEach {
            // Every beauty entry except type 4 is skipped while an AR material is active or no
            // face was found. Example: AR ID 5 with two faces skips type 0 but still logs type 4.
            if (it.beautyType != 4 && (data.getmArMaterialId() > 0 || data.getFaceCount() <= 0)) {
                return@forEach
            }
            // Types without a branch add nothing. Each listed type stores its progress as a string
            // under its own key.
            when (it.beautyType) {
                0 -> {
                    params["瘦脸滑竿值"] = it.progress.toString()
                }
                1 -> {
                    params["下巴滑竿值"] = it.progress.toString()
                }
                2 -> {
                    params["大眼滑竿值"] = it.progress.toString()
                }
                3 -> {
                    params["瘦鼻滑竿值"] = it.progress.toString()
                }
                4 -> {
                    params["美颜级别滑竿值"] = it.progress.toString()
                }
                18 -> {
                    params["亮眼滑竿值"] = it.progress.toString()
                }
                17 -> {
                    params["祛黑眼圈滑竿值"] = it.progress.toString()
                }
                16 -> {
                    params["祛法令纹滑竿值"] = it.progress.toString()
                }
                8 -> {
                    params["柔发滑竿值"] = it.progress.toString()
                }
                19 -> {
                    params["美白牙齿滑竿值"] = it.progress.toString()
                }
                11 -> {
                    params["鼻子长短滑竿值"] = it.progress.toString()
                }
                13 -> {
                    params["缩头滑竿值"] = it.progress.toString()
                }
                12 -> {
                    params["肤色滑竿值"] = it.progress.toString()
                }
                10 -> {
                    params["嘴巴滑竿值"] = it.progress.toString()
                }
                14 -> {
                    // Logged only when the premium flag is on and the entry is enabled. The Look
                    // slider key is added only when the current Look is not the default one.
                    if (ABTestUtil.isPremiumFeatureOn() && it.isEnable) {
                        if (!data.getLookMaterial()?.isDefaultLook.isValueEqual(true)) {
                            params["Look美颜滑竿值"] = "${it.progress}"
                        }
                        params["一键美型滑竿值"] = "${it.progress}"
                    }
                }

                15 -> {
                    // Records the current acne-removal setting read from CameraSettings, not this
                    // entry's progress.
                    val current = CameraSettings.isRemoveBeverageAcne(AppContextHolder.getContext())

                    params["祛痘开关"] = if (current) {
                        "开"
                    } else {
                        "关"
                    }
                }
            }
        }
    
        val abTestOpen = ABTestUtil.isMakeupTestEnabled()
        
        //美妆 & Look (无AR且有人脸)
        if (data.getFaceCount() > 0 && data.getmArMaterialId() <= 0) {
            //口红
            data.getMakeupWrappers()?.get(3)?.apply {
                // This block mirrors generateMakeupParams, but it runs only when a face exists and
                // no AR material is active.
                params["口红素材ID"] = this.name
                params["口红滑竿值"] = this.sortIndex.toString()
                if (abTestOpen) {
                    if (this.isNew) {
                        params["口红颜色"] = "Preset"
                    } else {
                        data.getMakeupStyleMaterials()?.get(3)?.apply {
                            this.styleConfig?.let {
                                params["口红颜色"] = it
                            }
                        }
                    }
                }
            }
        
            //眉毛
            data.getMakeupWrappers()?.get(4)?.apply {
                params["眉毛素材ID"] = this.name
                params["眉毛滑竿值"] = this.sortIndex.toString()
                if (abTestOpen) {
                    if (this.isNew) {
                        params["眉毛颜色"] = "Preset"
                    } else {
                        data.getMakeupStyleMaterials()?.get(4)?.apply {
                            this.styleConfig?.let {
                                params["眉毛颜色"] = it
                            }
                        }
                    }
                }
            }
            
            //腮红
            data.getMakeupWrappers()?.get(10)?.apply {
                params["腮红素材ID"] = this.name
                params["腮红滑竿值"] = this.sortIndex.toString()
                if (abTestOpen) {
                    if (this.isNew) {
                        params["腮红颜色"] = "Preset"
                    } else {
                        data.getMakeupStyleMaterials()?.get(10)?.apply {
                            this.styleConfig?.let {
                                params["腮红颜色"] = it
                            }
                        }
                    }
                }
            }
            
            //眼妆
            data.getMakeupWrappers()?.get(7)?.apply {
                params["眼妆素材ID"] = this.name
                params["眼妆滑竿值"] = this.sortIndex.toString()
            }
            
            //染发
            data.getMakeupWrappers()?.get(14)?.apply {
                params["染发素材ID"] = this.name
                params["染发滑竿值"] = this.sortIndex.toString()
            }
            
            //修容
            data.getMakeupWrappers()?.get(11)?.apply {
                params["修容素材ID"] = this.name
                params["修容滑竿值"] = this.sortIndex.toString()
            }
            
            data.getLookMaterial()?.apply {
                // The Look ID is recorded whenever a Look material exists. Gender and level are
                // added only for a non-default Look.
                params["Look素材ID"] = this.statisticId
                if (data.getFaceCount() > 0 && !this.isDefaultLook) {
                    // Sex 1 maps to 男, 2 to 女, and any other value to 无.
                    params["Look素材性别"] = when (this.sex) {
                        1 -> {
                            "男"
                        }
                        2 -> {
                            "女"
                        }
                        else -> {
                            "无"
                        }
                    }
                    // When effectBean is null, the safe call yields null and toString stores the
                    // text "null".
                    params["Look美妆滑竿值"] = this.effectBean?.level.toString()
                }
            }
            
        }
        
        //男女人数
        if (data.getFaceCount() > 0) {
            // Example: maleCount 1 and femaleCount 2 give "男1女2".
            params["男:女"] = "男${data.maleCount}女${data.femaleCount}"
        }
        
        //2. 特效ID
        data.filter?.apply {
            params["特效ID"] = this.getFilterStatisticId()
            params["滤镜分类"] = this.getFilterStatisticCategoryId()
        }
        
        //3. AR素材ID
        if (data.getFaceCount() > 0) {
            // Checked in this order: giphy first, then AR0 for any ID at or below zero, then the
            // montage name, otherwise "AR" plus the ID (ID 12 gives "AR12"). The key is absent
            // when no face was detected.
            if (data.isArGiphy()) {
                params["AR素材ID"] = "giphy"
            } else if (data.getmArMaterialId() <= 0) {
                params["AR素材ID"] = "AR0"
            } else {
                if (data.getArMaterial()?.isMontageAr.isValueEqual()) {
                    params["AR素材ID"] = MontageSuitConfig.getMontageArMaterialName(data.getArMaterialLongId())
                } else {
                    params["AR素材ID"] = "AR${data.getmArMaterialId()}"
                }
            }
        }
        
        //4.是否调整过曝光滑竿
        params["是否调整过曝光滑竿"] = if (data.exportValue == 0) "否" else "是"
        
        //5.摄像头
        params["摄像头"] = if (data.isFront()) "前置" else "后置"
        
        //6.人脸识别
        params["人脸识别"] = data.getFaceCount().toString()
        
        //7.拍照模式
        params["拍照模式"] = if (data.isFastCapture()) "快速自拍" else "正常拍照"
        
        //8.比例
        when (data.mTakePictureRatio) {
            // Ratio values other than 1 to 3 leave the key absent. The delay and button blocks
            // below follow the same rule.
            1 -> {
                params["比例"] = "4:3"
            }
            2 -> {
                params["比例"] = "1:1"
            }
            3 -> {
                params["比例"] = "全屏"
            }
        }
        
        //9.延时方式
        when (data.getDelayMode()) {
            0 -> {
                params["延时方式"] = "不延时"
            }
            1 -> {
                params["延时方式"] = "延时3s"
            }
            2 -> {
                params["延时方式"] = "延时6s"
            }
        }
        
        //10.拍摄按钮方式
        when (data.getTakePictureBtn()) {
            0 -> {
                params["拍摄按钮方式"] = "点击拍照按钮"
            }
            1 -> {
                params["拍摄按钮方式"] = "音量键拍摄"
            }
            2 -> {
                params["拍摄按钮方式"] = "触屏拍照"
            }
        }
        
        //11.闪光灯
        params["闪光灯"] = if (data.isFront()) {
            // The front camera reports fill light. The rear camera reports 后置手电筒 for any flash
            // mode that is not FLASH_MODE_OFF, so auto or on modes land there too.
            if (data.isFillLight()) "前置开启" else "前置关闭"
        } else {
            if (data.getFlashMode() != Camera.Parameters.FLASH_MODE_OFF) "后置手电筒" else "后置关闭"
        }
        
        
        // Never empty, because several keys above are set unconditionally.
        return params
    }
    
    /**
     * Sends nothing until a take has filled the stored map. Modes outside 0 to 5 leave any
     * save-mode value from an earlier save in place. Example: a save with mode 1 followed by a
     * save with mode 9 reports the volume save mode both times.
     */
    fun logSelfieSaveEvent(mode: Int, selfiePhotoData: SelfiePhotoData? = null) {
        if (paramsMapForSelfie.isNullOrEmpty()) {
            return
        }
        
        //存储方式
        when (mode) {
            0 -> {
                // The save-mode key and most of its values come from string resources. Modes 4 and
                // 5 use literal values.
                paramsMapForSelfie[ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_mode)] =
                        ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_tick)
            }
            1 -> {
                paramsMapForSelfie[ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_mode)] =
                        ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_volume)
            }
            2 -> {
                paramsMapForSelfie[ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_mode)] =
                        ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_share)
            }
            3 -> {
                paramsMapForSelfie[ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_mode)] =
                        ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_fast_capture)
            }
            4 -> {
                paramsMapForSelfie[ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_mode)] = "美学评分"
            }
            5 -> {
                paramsMapForSelfie[ResourcesUtils.getString(R.string.meitu_statistics_selfiesave_save_mode)] = "去人像美颜"
            }
            
        }
        
        //水印
        selfiePhotoData?.let {
            // A watermark ID of 0 is reported as "1000". Any other ID is reported as is.
            if (it.waterEntity != null) {
                if (it.waterEntity.id == 0) {
                    paramsMapForSelfie["水印ID"] = "1000"
                } else {
                    paramsMapForSelfie["水印ID"] = it.waterEntity.id.toString()
                }
            }
            
            //AI美颜
            if (it.getFaceCount() > 0) {
                // The AI slider is added only with a face and a progress of zero or more.
                if (it.galdaRixProgress >= 0) {
                    paramsMapForSelfie["AI美颜滑竿值"] = it.galdaRixProgress.toString()
                }
            }
            
        }
        
        // Sends the stored map itself, including keys carried over from earlier saves.
        MtAnalyticsAgent.trackEventWithParams("selfiesave", paramsMapForSelfie)
    }
    
    fun logSelfieTakeEvent(selfiePhotoData: SelfiePhotoData) {
        // Because the generator always sets several keys, this branch runs for every shot.
        val generateSelfieEffectParams = generateSelfieEffectParams(selfiePhotoData)
        if (!generateSelfieEffectParams.isNullOrEmpty()) {
            // Cleared first so keys from the previous shot, such as makeup categories not used
            // now, do not carry into this one.
            paramsMapForSelfie.clear()
            paramsMapForSelfie.putAll(generateSelfieEffectParams)
            MtAnalyticsAgent.trackEventWithParams("selfietakepic", generateSelfieEffectParams)
        }
        
        // This branch must stay first. With no AR, every negative filter ID, -17111 included, is
        // reported as noARnofilter. -17111 becomes "Preset" with an empty group only when an AR
        // material is set. Other negative IDs with AR send no filter event, and ID 0 sends zeros
        // regardless of AR.
        if (selfiePhotoData.getFilterId() < 0 && selfiePhotoData.getmArMaterialId() <= 0) {  //此规则在前; 须注意
            MtAnalyticsAgent.trackEvent("selfietakepic_noARnofilter")
        } else if (selfiePhotoData.getFilterId() == 0) {
            val hashMap = HashMap<String, String>()
            hashMap["特效ID"] = 0.toString()
            hashMap["滤镜分类"] = 0.toString()
            MtAnalyticsAgent.trackEventWithParams("selfietakepic_onlyfilter", hashMap)
        } else if (selfiePhotoData.getFilterId() > 0 || selfiePhotoData.getFilterId() == -17111) {
            val filterId = if (selfiePhotoData.getFilterId() == -17111) "Preset" else selfiePhotoData.getFilterId().toString()
            val filterGroup = if (selfiePhotoData.getFilterId() == -17111) "" else selfiePhotoData.getFilterGroup().toString()
            val hashMap = HashMap<String, String>()
            hashMap["特效ID"] = filterId
            hashMap["滤镜分类"] = filterGroup
            MtAnalyticsAgent.trackEventWithParams("selfietakepic_onlyfilter", hashMap)
        }
    }
    
    /**
     * Builds filter statistics from NewBeautyFilterManager when the filter is found, plus Look ID,
     * AR ID and ARCore support. The AR choice matches the selfie rules, except that it has no
     * face-count check.
     */
    private fun generateVideoEffectParams(effectParam: CameraEffectParam): java.util.HashMap<String, String> {
        val params = HashMap<String, String>()
        NewBeautyFilterManager.getInstance().getFilter(effectParam.getFilterId())?.let {
            params.putAll(NewBeautyFilterManager.buildStatisticsMap(it))
        }
    
        params["Look素材ID"] = effectParam.getLookMaterial()?.statisticId.notnull("00000")
        
        if (effectParam.isArGiphy()) {
            params["AR素材ID"] = "giphy"
        } else if (effectParam.getArMaterialId() <= 0) {
            params["AR素材ID"] = "AR0"
        } else {
            if (effectParam.getArMaterial()?.isMontageAr.isValueEqual()) {
                // The int AR ID is widened to Long for the montage name lookup. The selfie path
                // reads getArMaterialLongId instead.
                params["AR素材ID"] =
                        MontageSuitConfig.getMontageArMaterialName(effectParam.getArMaterialId().toLong())
            } else {
                params["AR素材ID"] = "AR${effectParam.getArMaterialId()}"
            }
        }
    
        // Support is checked against the current AR material and recorded as 是 or 否.
        val supported = ArCoreSupportUtil.isArCoreSupported(effectParam.getArMaterial())
        params["支持GoogleARcore"] = if (supported) "是" else "否"
        return params
    }
}
