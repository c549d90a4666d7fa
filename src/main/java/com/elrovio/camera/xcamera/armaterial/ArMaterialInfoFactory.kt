/*
 * Builds AR material descriptions from a downloaded material's plist configuration and turns them
 * into makeup parameters keyed by type. parseArMaterialInfo runs RuleParser over the
 * configuration. Its RuleProcessor callback fills an ArMaterialInfo and also writes level fields
 * back onto the ArMaterial. parasArMaterial takes that info, resolves the config and resource
 * folders on disk, and assembles a map with a main makeup parameter plus optional background and
 * beauty parameters. When the main folder check fails, the material's download flag is reset and
 * ArGroupManager is told the download failed.
 */
package com.elrovio.camera.xcamera.armaterial

import android.content.Context
import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyplus.util.ArMaterialUtil
import com.elrovio.camera.montage.MontageMaterialStore
import com.elrovio.camera.param.MakeupParam
import com.elrovio.camera.xcamera.bean.ArMaterialInfo
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager
import com.elrovio.util.AppConfigUtil
import com.elrovio.util.DeviceUtil
import com.elrovio.util.DeviceUtils
import com.elrovio.widget.ArCoreSupportUtil
import com.renvozo.core.parse.MteDict
import com.renvozo.library.kit.file.MediaScanner
import com.renvozo.library.util.Debug.Debug
import com.renvozo.mtarruleparsesdk.RuleConfig
import com.renvozo.mtarruleparsesdk.RuleParser
import com.renvozo.mtarruleparsesdk.RuleProcessor
import com.renvozo.template.bean.ArMaterial
import com.renvozo.template.bean.Filter
import common.util.app.AppContext
import java.io.File
import java.util.HashMap

/**
 * Holds no state of its own; every result flows through the ArMaterial and ArMaterialInfo objects
 * passed in, and both of them are mutated.
 */
object ArMaterialInfoFactory {

    /**
     * Top-level keys read from the parsed configuration dictionary; Filter1 and Filter2 are only
     * used when both are present.
     */
    const val ROOT_CONFIG_KEY__AR = "AR"
    const val ROOT_CONFIG_KEY__MAX_FACE_COUNT = "MaxFaceCount"
    const val ROOT_CONFIG_KEY_TEXT = "Text"
    const val ROOT_CONFIG_KEY__FILTER = "Filter"
    const val ROOT_CONFIG_KEY__FILTER1 = "Filter1"
    const val ROOT_CONFIG_KEY__FILTER2 = "Filter2"
    const val ROOT_CONFIG_KEY__TIPS_TYPE = "TipType"
    const val ROOT_CONFIG_KEY__SPECIAL_FACE_TYPE = "SpecialFacelift"
    const val ROOT_CONFIG_KEY__FACE_MESH = "Facemesh"
    /**
     * The value under TextType is compared with TEXT_TYPE_DATE to set the text-date flag.
     */
    const val KEY_TEXT_TYPE = "TextType"
    const val TEXT_TYPE_DATE = "Date"
    /**
     * Folder and file names joined under the unzip path, e.g. material number 5 with the default
     * folder gives the AR root path followed by 5/ar/configuration.plist.
     */
    const val AR_FOLDER_NAME = "ar"
    const val FILTER_CONFIG_NAME = "filterConfig.plist"
    const val MATERIAL_FOLDER_NAME = "res"
    const val CONFIG_NAME = "configuration.plist"
    const val ARCORE_CONFIG_NAME = "configuration_arcore.plist"
    /**
     * Filter id given to every Filter built by createFilter.
     */
    const val AR_FILTER_ID = 111

    /**
     * Runs on a worker thread and returns null when parsing throws, otherwise the info filled by
     * the callback. The callback also changes beautyLevel, makeLevel and changeMakeAndBeautyLevel
     * on arMaterial.
     */
    @JvmStatic
    @WorkerThread
    fun parseArMaterialInfo(arMaterial: ArMaterial): ArMaterialInfo? {
        val arMaterialInfo = ArMaterialInfo()
        // The material number is appended straight to the AR root path, with no separator added
        // here.
        val arUnzipPath: String = ArMaterialUtil.getArRootPath(AppContext.getContext()) + arMaterial.number
        val configParh = arUnzipPath + File.separator + CONFIG_NAME
        // Montage materials start with valid ratio 2, but the callback overwrites it with
        // result.validRatio whenever it runs.
        if (arMaterial.isMontageAr) {
            arMaterialInfo.setValidRatio(2)
        }
        try {
            arMaterialInfo.setRuleResult(
                RuleParser.parseRules(
                    configParh,
                    AppContext.getContext().assets,
                    object : RuleProcessor {
                        override fun process(
                            result: RuleConfig,
                            parsedResult: MteDict<Any>?,
                            checkFileComplete: Int
                        ): RuleConfig {
                            arMaterialInfo.setValidRatio(result.validRatio)

                            // Negative levels are replaced with 100 only under these rule flags;
                            // non-negative levels are left as they are.
                            if (result.specialFace == 0 && arMaterial.beautyLevel < 0) {
                                arMaterial.beautyLevel = 100
                            }
                            if (result.specialStaticMakeup == 1 && arMaterial.makeLevel < 0) {
                                arMaterial.makeLevel = 100
                            }

                            if (parsedResult != null) {
                                // The checks below treat an index of -1 or lower as a missing key.
                                val filterIndex = parsedResult.indexOfKey(ROOT_CONFIG_KEY__FILTER)
                                val filter1Index = parsedResult.indexOfKey(ROOT_CONFIG_KEY__FILTER1)
                                val filter2Index = parsedResult.indexOfKey(ROOT_CONFIG_KEY__FILTER2)
                                val arIndex = parsedResult.indexOfKey(ROOT_CONFIG_KEY__AR)
                                val arString = parsedResult.objectForKey(ROOT_CONFIG_KEY__AR) as String?
                                arMaterialInfo.setArString(arString)
                                // true when any filter key comes before the AR key in the config
                                arMaterialInfo.setMultiFace(
                                        filterIndex < arIndex && filterIndex > -1 || filter1Index < arIndex && filter1Index > -1 || filter2Index < arIndex && filter2Index > -1)

                                // Only when both Filter1 and Filter2 exist: high-end devices take
                                // Filter1's folder, others take Filter2's, each resolved next to
                                // configuration.plist, e.g. Filter1 = f1 gives the unzip path plus
                                // /f1/filterConfig.plist.
                                if (filter1Index > -1 && filter2Index > -1) {
                                    val parentPath = File(configParh).parent
                                    val filterPath: String
                                    if (DeviceUtil.isHighEndDevice(AppContext.getContext())) {
                                        filterPath =
                                            (parentPath + File.separator + (parsedResult.objectForKey(ROOT_CONFIG_KEY__FILTER1) as String?) + File.separator + FILTER_CONFIG_NAME)

                                    } else {
                                        filterPath =
                                            (parentPath + File.separator + (parsedResult.objectForKey(ROOT_CONFIG_KEY__FILTER2) as String?) + File.separator + FILTER_CONFIG_NAME)

                                    }
                                    arMaterialInfo.setFilterPath(filterPath)
                                    arMaterial.changeMakeAndBeautyLevel = true
                                }

                                // These casts expect exact types, so a value of another type under
                                // the key makes the cast throw.
                                val specialFaceLifting = parsedResult.objectForKey(ROOT_CONFIG_KEY__SPECIAL_FACE_TYPE) as Int?
                                arMaterialInfo.setSpecialFacelift(specialFaceLifting)
                                val faceMesh = parsedResult.objectForKey(ROOT_CONFIG_KEY__FACE_MESH) as Boolean?
                                arMaterialInfo.setFaceMesh(faceMesh == true)
                                val maxFaceCount = parsedResult.objectForKey(ROOT_CONFIG_KEY__MAX_FACE_COUNT) as Int?
                                if (maxFaceCount != null) {
                                    arMaterialInfo.setMaxFaceCount(maxFaceCount)
                                }
                                // textType is left untyped and compared with equals, so a
                                // non-string value simply does not match.
                                val textType = parsedResult.objectForKey(KEY_TEXT_TYPE)
                                if (TEXT_TYPE_DATE == textType) {
                                    arMaterialInfo.setTextDate(true)
                                }
                                val resultText = parsedResult.objectForKey(ROOT_CONFIG_KEY_TEXT) as String?
                                arMaterialInfo.setText(resultText)

                                // A device-specific path chosen above wins; otherwise the rules'
                                // own filter path is used, and createFilter yields null for an
                                // empty path.
                                val filter: Filter? = if (!TextUtils.isEmpty(arMaterialInfo.getFilterPath())) {
                                    createFilter(arMaterialInfo.getFilterPath())
                                } else {
                                    createFilter(result.filterPath)
                                }

                                if (filter != null) {
                                    // Only a positive alpha overrides userAlpha after truncation
                                    // to Int: 70 sets 70, while 0.8 becomes 0 and is ignored.
                                    val filterAlpha: Number = result.filterAlpha
                                    filterAlpha.takeIf { it.toInt() > 0 }?.let {
                                        filter.userAlpha = it.toInt()
                                    }
                                }

                                arMaterialInfo.setFilter(filter)
                            }
                            // The RuleConfig is handed back as given; the callback only reads it.
                            return result
                        }
                    })
            )
        } catch (e: Exception) {
            // Any exception escaping parseRules is logged and the caller gets null instead of a
            // partly filled info.
            Debug.b(e)
            return null
        }

        return arMaterialInfo
    }

    /**
     * Builds a Filter whose material folder is the config file's parent, at default alpha 100; a
     * null or empty path yields null.
     */
    private fun createFilter(filterPath: String?): Filter? {
        var filter: Filter ?= null
        if (!TextUtils.isEmpty(filterPath)) {
            filter = Filter()
            filter.filterId = AR_FILTER_ID
            filter.configPath = filterPath
            filter.materialPath = File(filterPath).parent
            filter.filterDefaultAlpha = 100
        }
        return filter
    }

    private fun chooseMakeupParam(context: Context, arMaterial: ArMaterial, arMaterialInfo: ArMaterialInfo?): MakeupParam? {
        // Group 6 materials resolve their folder through MontageMaterialStore instead of the AR
        // root.
        if (arMaterial.groupNumber == 6) {
            return buildMakeupParamFromPath(MontageMaterialStore.getMaterialPath(arMaterial.id.toString()), arMaterialInfo)
        } else {
            return buildMakeupParam(context, arMaterial, arMaterialInfo)
        }
    }

    /**
     * Needs the info, a non-empty unzip path and an existing ar/configuration.plist. The resources
     * come from subDir/res/ when the info names a sub folder, else from ar/res/. The config path
     * stays under the ar folder either way.
     */
    private fun buildMakeupParamFromPath(unzipPath: String?, arMaterialInfo: ArMaterialInfo?): MakeupParam? {
        if (arMaterialInfo == null) {
            return null
        }

        val subDir = arMaterialInfo.getArSubDir()
        if (TextUtils.isEmpty(unzipPath)) {
            return null
        }

        val configParh = unzipPath + File.separator + AR_FOLDER_NAME + File.separator + CONFIG_NAME
        if (!MediaScanner.exists(configParh)) {
            return null
        }

        var resPath = ""
        if (!TextUtils.isEmpty(subDir)) {
            resPath = unzipPath + File.separator + subDir + File.separator + MATERIAL_FOLDER_NAME + File.separator
        } else {
            resPath = unzipPath + File.separator + AR_FOLDER_NAME + File.separator + MATERIAL_FOLDER_NAME + File.separator
        }
        val makeupParam = MakeupParam()
        makeupParam.plistPath = configParh
        makeupParam.resourcePath = resPath
        return makeupParam
    }

    /**
     * Picks the AR folder from the info's sub folder, or ar by default. A currentArIndex of 1
     * appends 2 and any other non-zero index appends 3, e.g. ar becomes ar2 or ar3.
     */
    private fun buildMakeupParam(context: Context, arMaterial: ArMaterial, arMaterialInfo: ArMaterialInfo?): MakeupParam? {

        val arUnzipPath: String = ArMaterialUtil.getArRootPath(context) + arMaterial.number
        var useArDir =
            arMaterialInfo?.getArSubDir() ?: AR_FOLDER_NAME
        if (arMaterial.currentArIndex != 0) {
            useArDir = when (arMaterial.currentArIndex) {
                1 -> useArDir + 2
                else -> useArDir + 3
            }
        }
        //不支持Arcore或者用户禁止使用Arcore 一律走普通目录
        val isArCore = ArCoreSupportUtil.isArCoreSupported() && !ArCoreSupportUtil.isArCoreForbidden()
        var configPath = arUnzipPath + File.separator + useArDir + File.separator + CONFIG_NAME
        // ARCore materials on devices where ARCore is usable and not forbidden prefer
        // configuration_arcore.plist in the same folder.
        if (ArMaterialUtil.isArCoreMaterial(arMaterial) && isArCore) {
            configPath = arUnzipPath + File.separator + useArDir + File.separator + ARCORE_CONFIG_NAME
            if (!MediaScanner.exists(configPath)) {
                //如果没有arcore目录，回到普通ar目录下
                configPath = configPath.replace(ARCORE_CONFIG_NAME, CONFIG_NAME)
            }
        }

        // Whichever config was chosen must exist or no parameter is built, which makes
        // parasArMaterial reset the download state.
        if (!MediaScanner.exists(configPath)) {
            return null
        }

        val resPath =
            arUnzipPath + File.separator + useArDir + File.separator + MATERIAL_FOLDER_NAME + File.separator
        //ar底层科技 如果Arcore禁用 走后台配置的业务类型
        val makeupParam = MakeupParam.parseFromArMaterial(arMaterial)
        // arCoreType starts from parseFromArMaterial and is forced to 0 when ARCore is unusable.
        // It is then set to 4 when the info reports ARCore, even after being zeroed.
        if (!isArCore) {
            makeupParam.arCoreType = 0
        }
        if (arMaterialInfo != null) {
            makeupParam.maxFaceCount = arMaterialInfo.getMaxFaceCount()
            makeupParam.defaultArString = arMaterialInfo.getDefaultArString()
            if (arMaterialInfo.isArCore()) {
                makeupParam.arCoreType = 4
            }
        }
        makeupParam.soundEffect = arMaterial.isBgm
        makeupParam.plistPath = configPath
        makeupParam.resourcePath = resPath
        return makeupParam
    }


    /**
     * Returns null when the main parameter can't be built; otherwise the map always holds key 144
     * and may also hold 145 and 148.
     */
    fun parasArMaterial(arMaterial: ArMaterial, arMaterialInfo: ArMaterialInfo?): HashMap<Int, MakeupParam>? {
        var isBeautyDisabled = (arMaterialInfo != null && arMaterialInfo.isBeautyDisabled())


        // A failed main configuration check resets the download flag and reports the failure to
        // ArGroupManager before returning null.
        val makeupParam: MakeupParam = chooseMakeupParam(AppContext.getContext(), arMaterial, arMaterialInfo) ?: run {
            if (DeviceUtils.isDebugMode()) {
                ToastUtil.debugLog("AR\u7d20\u6750\u5b8c\u6574\u6027\u6821\u9a8c\u4e0d\u901a\u8fc7")
            }
            arMaterial.setIsDownload(0)

            ArGroupManager.getInstance().markDownloadFailed(arMaterial)
            return null
        }

        // The background is only requested when dbgEnable is 1 and isDyeHair isn't 1. A null
        // result clears isBgDownload and reports a failure, but the main parameter is still
        // returned.
        val bgParam = if (arMaterial.dbgEnable == 1 && arMaterial.isDyeHair != 1) {
            val back = AppConfigUtil.getBgMakeupParam(arMaterial)
            if (back == null) {
                if (DeviceUtils.isDebugMode()) {
                    ToastUtil.debugLog("\u80cc\u666f\u7d20\u6750\u5b8c\u6574\u6027\u6821\u9a8c\u4e0d\u901a\u8fc7")
                }
                arMaterial.isBgDownload = 0

                ArGroupManager.getInstance().markDownloadFailed(arMaterial)
            }
            back
        } else {
            null
        }

        // Beauty is skipped when the info disables it or beautyLevel is negative;
        // parseArMaterialInfo may already have raised that level to 100.
        val beautyParam = if (isBeautyDisabled || arMaterial.beautyLevel < 0) {
            null
        } else {
            AppConfigUtil.getBeautyParam()
        }

        val params = HashMap<Int, MakeupParam>(8)

        // Each parameter's makeupType is set to the same number as its map key.
        makeupParam.makeupType = 144
        params.put(144, makeupParam)

        bgParam?.makeupType = 145
        bgParam?.let { params.put(145, it) }

        beautyParam?.makeupType = 148
        beautyParam?.let { params.put(148, it) }
        return params
    }
}
