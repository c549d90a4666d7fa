/*
 * Turns a look material into a MakeupState holding its filter, AR, face-lift and makeup
 * parameters, and maps user adjustments back onto a StyleEffectDegree. applyMaterial resolves the
 * material's path and parses its plist into a StyleEffectDegree. Each part is then built by a
 * private builder that yields null when its path is missing, rejected or malformed, and the result
 * is stored on the material. Internal materials are read as asset-relative paths without file
 * checks, while downloaded ones are checked first. collectMakeupParams flattens a state's
 * parameters into one map keyed by makeup type, and applyBeautyEntities writes slider and layer
 * values into a copy of a degree.
 */
package com.elrovio.camera.xcamera.armaterial

import android.os.Environment
import android.text.TextUtils
import android.util.SparseArray
import androidx.annotation.WorkerThread
import app.context.AppContextHolder
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.util.PathUtil
import com.elrovio.camera.lookwheel.StyleEffectDegree
import com.elrovio.camera.makeup.MakeupEntity
import com.elrovio.camera.makeup.MakeupHelper
import com.elrovio.camera.param.MakeupParam
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper
import com.elrovio.util.print
import com.renvozo.library.k.g.b_2
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.LookMaterial
import com.renvozo.template.bean.MakeupState
import java.io.File

object LookEffectParser {
    private const val MATERIAL_PARENT_DIR_NAME = "look_material/"
    /**
     * Absolute path under external storage, passed as the first MakeupState argument by
     * applyMaterial.
     */
    val debugPlistDir: String = Environment.getExternalStorageDirectory().absolutePath + "/DebugPlist"

    /**
     * Put order decides conflicts: extraMakeupParam goes in at 146 first, then every entry of
     * makeupParamMap, then makeupParam at 149. So a 146 entry in the map replaces
     * extraMakeupParam, and makeupParam always wins key 149. If all three are null, the result is
     * an empty map.
     */
    fun collectMakeupParams(lookEffectBean: MakeupState): HashMap<Int, MakeupParam> {
        val makeupParamMap = HashMap<Int, MakeupParam>(8)
        lookEffectBean.extraMakeupParam?.let {
            makeupParamMap[146] = it
        }
        lookEffectBean.makeupParamMap?.let { makeupParamMap.putAll(it) }
        lookEffectBean.makeupParam?.let {
            makeupParamMap[149] = it
        }
        return makeupParamMap
    }

    /**
     * Same directory that getMaterialPath uses as the root for downloaded materials.
     */
    fun getMaterialDir(): String {
        return PathUtil.getFilesSubPath(AppContextHolder.getContext(), MATERIAL_PARENT_DIR_NAME)
    }


    /**
     * If the plist cannot be loaded, nothing is assigned and the material keeps whatever effect
     * bean it already had.
     */
    @WorkerThread
    fun applyMaterial(material: LookMaterial) {
        val effectBean = MakeupState(debugPlistDir, false)
        val path = getMaterialPath(material)
        val internal = material.isInside() == 1
        Debug.b("jdoe", "look material path :$path")
        val styleEffectDegree = loadStyleDegree(path, internal)
        styleEffectDegree?.let { degree ->
            effectBean.styleDegree = degree
            effectBean.selectedFilter = buildFilter(internal, degree, material.title)
            // The base filter is the same Filter object as the selected one, not a second
            // instance.
            effectBean.baseFilter = effectBean.selectedFilter
            effectBean.makeupParam = buildArParam(internal, degree)
            // styleDegree was assigned from degree just above, so the !! reads that same non-null
            // value.
            effectBean.name = effectBean.styleDegree!!.beautyPath
            effectBean.extraMakeupParam = buildFaceLiftParam(internal, degree.faceliftPath)
            // When this is null, the ?.put calls below drop every layer parameter. Otherwise a
            // layer parameter whose makeupType is 2 replaces the whole-makeup entry.
            effectBean.makeupParamMap = buildMakeupMap(degree, internal)
            effectBean.makeupLayers = buildMakeupEntities(material, effectBean.styleDegree)
            effectBean.makeupLayers?.let { makeupEntityList ->
                for (i in 0 until makeupEntityList.size()) {
                    val makeupParam = MakeupHelper.createMakeupParam(makeupEntityList.valueAt(i).order, makeupEntityList.valueAt(i))
                    makeupParam?.let {
                        effectBean.makeupParamMap?.put(it.makeupType, it)
                    }
                }
            }
            // Truncates to an integer, so a makeupWholeValue of 0.755 gives 75.
            effectBean.level = (degree.makeupWholeValue * 100).toInt()
            material.setEffectBean(effectBean)
        }
    }

    /**
     * Internal paths point into assets, where File.exists cannot see them, so they go straight to
     * the parser. A missing downloaded path gives null.
     */
    private fun loadStyleDegree(path: String, internal: Boolean): StyleEffectDegree? {
        return if (internal || File(path).exists()) {
            StyleEffectDegree.parseEffectDegreePlist(path)
        } else {
            null
        }
    }

    /**
     * The root is filterPath cut before its last separator, so "a/b/filter.plist" gives "a/b". A
     * path with no separator makes substring throw, which is caught and turns into null.
     */
    private fun buildFilter(internal: Boolean, styleEffectDegree: StyleEffectDegree, lookName: String?): Filter? {
        var filter: Filter? = null
        try {
            val filterRoot: String? = styleEffectDegree.filterPath.substring(0, styleEffectDegree.filterPath.lastIndexOf(File.separator))
            Debug.b("jdoe", "filterRootPath = $filterRoot")
            if (filterRoot != null && (internal || b_2.m(filterRoot))) {
                filter = Filter(-17111, filterRoot)
                filter.internalState = 1
                // An alpha of 0.8 becomes 80, which also serves as the default alpha.
                filter.userAlpha = (styleEffectDegree.filterAlphaValue * 100).toInt()
                filter.filterDefaultAlpha = filter.userAlpha
                // Internal icons need the asset URL prefix to load; downloaded icon paths are used
                // as they are.
                filter.filterThumbnail = if (internal) "file:///android_asset/" + styleEffectDegree.filterIconPath else styleEffectDegree.filterIconPath
                filter.lookName = lookName
            }
            return filter
        } catch (e: Exception) {
            Debug.d("jdoe", "parseFilterEffect error: $e")
            return null
        }
    }

    /**
     * The plist path is used unchanged, under type 149, the key collectMakeupParams also reserves
     * for makeupParam. Any exception is logged and gives null.
     */
    private fun buildArParam(internal: Boolean, styleEffectDegree: StyleEffectDegree): MakeupParam? {
        var param: MakeupParam? = null
        try {
            val arPlistPath = styleEffectDegree.arPath
            Debug.b("jdoe", "arPlistPath = $arPlistPath")
            if (arPlistPath != null && (internal || b_2.m(arPlistPath))) {
                val arParam = MakeupParam()
                arParam.setPlistPath(arPlistPath)
                arParam.makeupType = 149
                param = arParam
            }
        } catch (e: Exception) {
            Debug.d("jdoe", "parseArEffect error: $e")
        }

        return param
    }

    /**
     * Only checks that the path is non-empty, with no internal or b_2.m test as the other builders
     * have.
     */
    private fun buildFaceLiftParam(internal: Boolean, faceLiftPlistPath: String?): MakeupParam? {
        var param: MakeupParam? = null
        try {
            Debug.b("jdoe", "faceLiftPlistPath = $faceLiftPlistPath")
            if (!TextUtils.isEmpty(faceLiftPlistPath)) {
                val faceLiftParam = MakeupParam()
                faceLiftParam.makeupType = 146
                faceLiftParam.setPlistPath(faceLiftPlistPath)
                // The root keeps its trailing separator, so "x/y/face.plist" gives a resource path
                // of "x/y/res". With no separator, lastIndexOf returns -1, the +1 makes it 0, and
                // the result is just "res".
                val rootPath = faceLiftPlistPath?.substring(0, faceLiftPlistPath.lastIndexOf(File.separator) + 1)
                faceLiftParam.setResourcePath(rootPath + "res")
                param = faceLiftParam
            }
        } catch (e: Exception) {
            Debug.d("jdoe", "parseFaceLiftEffect error: $e")
        }

        return param
    }

    /**
     * Yields a single entry under key 2 carrying the whole-makeup alpha. Its resource folder is
     * resolved the same way as for face-lift. A null or rejected path, or any exception, gives
     * null.
     */
    private fun buildMakeupMap(degree: StyleEffectDegree, internal: Boolean): HashMap<Int, MakeupParam>? {
        var paramHashMap: HashMap<Int, MakeupParam>? = null
        try {
            val path = degree.makeupPath
            if (path != null && (internal || b_2.m(path))) {
                paramHashMap = HashMap(8)
                val param = MakeupParam()

                param.setAlpha(degree.makeupWholeValue)
                param.makeupType = 2
                param.setPlistPath(path)
                val rootPath = path.substring(0, path.lastIndexOf(File.separator) + 1)
                param.setResourcePath(rootPath + "res")
                paramHashMap[2] = param
            }
            return paramHashMap
        } catch (e: Exception) {
            Debug.d("jdoe", "parseMakeupEffect error: $e")
            return null
        }
    }

    /**
     * A value of -1f marks a layer as absent, so only the layers present in the plist are created,
     * each keyed by its type. Because SparseArray keeps keys sorted, callers iterating by index
     * see types 3, 4, 7, 10, 11 in that order, not in creation order. A null degree gives an empty
     * array.
     */
    fun buildMakeupEntities(material: LookMaterial, styleEffectDegree: StyleEffectDegree?): SparseArray<MakeupWrapper> {
        val makeupLayers = SparseArray<MakeupWrapper>()
        if (styleEffectDegree == null) {
            return makeupLayers
        }
        val internal = material.isInside() == 1
        if (styleEffectDegree.makeupMouthValue != -1f) {
            val layerEntity = createMakeupEntity(material, toPercent(styleEffectDegree.makeupMouthValue), 3)
            layerEntity.icon = if (internal) PathUtil.getAssetUri(styleEffectDegree.makeupMouthIconPath) else styleEffectDegree.makeupMouthIconPath
            makeupLayers.put(3, layerEntity)
            // The flag is set after put, but the array holds this same object, so the stored entry
            // is marked selected too.
            layerEntity.isSelected = true
            Debug.b("jdoe", "look 口红" + layerEntity.icon)
        }
        if (styleEffectDegree.makeupCheekValue != -1f) {
            val entity = createMakeupEntity(material, toPercent(styleEffectDegree.makeupCheekValue), 10)
            entity.icon = if (internal) PathUtil.getAssetUri(styleEffectDegree.makeupCheekIconPath) else styleEffectDegree.makeupCheekIconPath
            entity.isSelected = true
            makeupLayers.put(10, entity)
        }
        if (styleEffectDegree.makeupEyeWholeValue != -1f) {
            val entity = createMakeupEntity(material, toPercent(styleEffectDegree.makeupEyeWholeValue), 7)
            entity.icon = if (internal) PathUtil.getAssetUri(styleEffectDegree.makeupEyeIconPath) else styleEffectDegree.makeupEyeIconPath
            entity.isSelected = true
            makeupLayers.put(7, entity)
        }
        if (styleEffectDegree.makeupEyeBrowValue != -1f) {
            val entity = createMakeupEntity(material, toPercent(styleEffectDegree.makeupEyeBrowValue), 4)
            entity.icon = if (internal) PathUtil.getAssetUri(styleEffectDegree.makeupEyeBrowIconPath) else styleEffectDegree.makeupEyeBrowIconPath
            entity.isSelected = true
            makeupLayers.put(4, entity)
        }
        if (styleEffectDegree.makeupHighLightValue != -1f) {
            val entity = createMakeupEntity(material, toPercent(styleEffectDegree.makeupHighLightValue), 11)
            entity.icon = if (internal) PathUtil.getAssetUri(styleEffectDegree.makeupHighLightIconPath) else styleEffectDegree.makeupHighLightIconPath
            entity.isSelected = true
            makeupLayers.put(11, entity)
        }

        return makeupLayers
    }

    /**
     * Alpha and default alpha start equal, so resetting a layer returns it to the look's own
     * strength. The icon is blanked here and filled in by the caller.
     */
    private fun createMakeupEntity(material: LookMaterial, percent: Int, type: Int): MakeupEntity {
        val entity = MakeupEntity(computeMakeupId(material, type))
        entity.defaultAlpha = percent
        entity.alpha = percent
        entity.setName("Preset")
        entity.isPreset = true
        entity.setDownloaded(true)
        entity.isInternal = material.isInside() == 1
        entity.setType(type)
        entity.icon = ""
        return entity
    }

    // The layer type in the millions keeps the ids of one look's layers apart
    private fun computeMakeupId(lookMaterial: LookMaterial, type: Int): Int {
        val onlineId: Long = lookMaterial.onlineId.toLong()
        // For example, type 3 with onlineId 42 gives 3000042. Ids stay distinct across types only
        // while onlineId is below 1000000.
        return type * 1000000 + lookMaterial.onlineId.toInt()
    }

    /**
     * Internal materials resolve to a relative asset path. Downloaded ones resolve under the same
     * app files directory that getMaterialDir returns.
     */
    fun getMaterialPath(material: LookMaterial): String {
        // For an internal material with onlineId 42, the result is "look_material/42".
        return if (material.isInside() == 1) MATERIAL_PARENT_DIR_NAME + material.onlineId.toString() else PathUtil.getFilesSubPath(AppContextHolder.getContext(), MATERIAL_PARENT_DIR_NAME) + material.onlineId
    }


    /**
     * Builds the built-in default look from the look_default asset folder. Only the face-lift
     * param and the beauty name are filled; the filter, makeup map and layers stay null. If
     * parsing fails, the material is returned without an effect bean.
     */
    fun createDefaultMaterial(): LookMaterial {
        val material = LookMaterial(0, 0, "blink", 1, "dlgjlsdf", 2, PathUtil.getAssetUri("${MATERIAL_PARENT_DIR_NAME}20002/icon/blink.jpg"), "#B69D71", 1, 0, "-", 1, 0)
        val styleEffectDegree = loadStyleDegree("${MATERIAL_PARENT_DIR_NAME}look_default", true)
        styleEffectDegree?.let { degree ->
            val makeupState = MakeupState("", true)
            makeupState.styleDegree = degree
            makeupState.makeupParam = null
            val param = MakeupParam()
            // The type-146 param is attached even when faceliftPath is null, in which case it has
            // no plist or resource path.
            param.makeupType = 146
            degree.faceliftPath?.let {
                param.setPlistPath(it)
                param.setResourcePath("${it.substring(0, it.lastIndexOf(File.separator) + 1)}res")
            }
            makeupState.extraMakeupParam = param
            makeupState.name = degree.beautyPath
            makeupState.makeupParamMap = null
            makeupState.makeupLayers = null
            material.setEffectBean(makeupState)
        }
        return material
    }


    /**
     * Writes only to a clone of the degree and to a clone of its beautyDefaults; the degree passed
     * in is not assigned to. The state's level is mapped back first, so 75 becomes 0.75.
     */
    fun applyBeautyEntities(lookEffectBean: MakeupState, styleEffectDegree: StyleEffectDegree, entities: List<BeautyFaceBodyEntity>?): StyleEffectDegree {
        val clone = styleEffectDegree.clone()
        clone.makeupWholeValue = (lookEffectBean.level / 100f)
        val beautyDefaults = styleEffectDegree.beautyDefaults.clone()
        // With null entities, the copy is returned before the makeup layers are read and before
        // the cloned beautyDefaults is attached.
        if (entities == null) {
            return clone
        }
        // Each progress is divided by 100, so 60 becomes 0.6. Type 15 becomes true only at exactly
        // 100, and types not listed here are ignored.
        entities.forEach { entity ->
            when (entity.beautyType) {
                4 -> beautyDefaults.blurAlpha = (entity.progress / 100f)
                8 -> clone.softHairBlurAlpha = (entity.progress / 100f)
                0 -> clone.faceliftSlimValue = (entity.progress / 100f)
                2 -> clone.faceliftEyeValue = (entity.progress / 100f)
                3 -> clone.faceliftNoseValue = (entity.progress / 100f)
                13 -> clone.faceliftHeadScaleValue = (entity.progress / 100f)
                14 -> clone.faceliftWholeValue = (entity.progress / 100f)
                17 -> beautyDefaults.removePouchAlpha = (entity.progress / 100f)
                18 -> beautyDefaults.brightEyeAlpha = (entity.progress / 100f)
                19 -> beautyDefaults.whiteTeethAlpha = (entity.progress / 100f)
                15 -> beautyDefaults.acneCleanSwitch = entity.progress == 100
                12 -> beautyDefaults.faceColorAlpha = (entity.progress / 100f)
                16 -> beautyDefaults.laughLineAlpha = (entity.progress / 100f)
            }
        }
        clone.beautyDefaults = beautyDefaults

        // Layers are matched by order, and their value is sortIndex divided by 100. Order 2
        // overrides the level-based whole value set above, and order 7 sets all five eye values to
        // the same number.
        lookEffectBean.makeupLayers?.apply layers@{
            for (i in 0 until this.size()) {
                when (this.valueAt(i).order) {
                    2 -> {
                        clone.makeupWholeValue = (this.valueAt(i).sortIndex / 100f)
                    }
                    3 -> {
                        clone.makeupMouthValue = (this.valueAt(i).sortIndex / 100f)
                    }
                    7 -> {
                        clone.apply {
                            makeupEyeWholeValue = (this@layers.valueAt(i).sortIndex / 100f)
                            makeupEyeLashValue = (this@layers.valueAt(i).sortIndex / 100f)
                            makeupEyeShadowValue = (this@layers.valueAt(i).sortIndex / 100f)
                            makeupEyeLineValue = (this@layers.valueAt(i).sortIndex / 100f)
                            makeupEyePupilValue = (this@layers.valueAt(i).sortIndex / 100f)
                        }
                    }
                    4 -> {
                        clone.makeupEyeBrowValue = (this.valueAt(i).sortIndex / 100f)
                    }
                    10 -> {
                        clone.makeupCheekValue = (this.valueAt(i).sortIndex / 100f)
                    }
                    14 -> {
                        clone.makeupHairValue = (this.valueAt(i).sortIndex / 100f)
                    }
                    11 -> {
                        clone.makeupHighLightValue = (this.valueAt(i).sortIndex / 100f)
                    }
                }
            }
        }
        return clone
    }

    /**
     * Logs each parameter's id; a null map logs nothing.
     */
    fun logMakeupParams(makeupParamMap: HashMap<Int, MakeupParam>?) {
        makeupParamMap?.apply {
            for (entry in makeupParamMap.entries) {
                val makeupParam = entry.value
                Debug.b("jdoe", "makeup id = ${makeupParam.id}")
            }
        }
    }

    /**
     * Logs each entity id, or a single note when the array is null.
     */
    fun logMakeupEntities(makeupLayers: SparseArray<MakeupEntity>?) {
        if (makeupLayers == null) {
            "entities == null".print("jdoe")
            return
        }
        "MakeupEntity size = ${makeupLayers.size()}"
        for (i in 0 until makeupLayers.size()) {
            val makeupEntity = makeupLayers.valueAt(i)
            "MakeupEntity id = ${makeupEntity.id}".print("jdoe")
        }
    }

    /**
     * Truncates toward zero, so 0.999 gives 99. Callers filter out the -1f marker before calling
     * this.
     */
    private fun toPercent(value: Float): Int {
        return (value * 100).toInt()
    }
}
