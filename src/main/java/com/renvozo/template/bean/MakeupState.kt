/*
 * Holds one makeup selection: a base filter and a chosen filter, makeup parameters, a style
 * degree, per-key parameters and layers, a label and a level. copy produces a new state in which
 * some parts are duplicated and others are shared with the source.
 */
package com.renvozo.template.bean

import android.util.SparseArray
import com.elrovio.camera.lookwheel.StyleEffectDegree
import com.elrovio.camera.param.MakeupParam
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper
import java.util.HashMap

/**
 * 复刻妆容动作标记
 */
class MakeupState(val path: String, val enabled: Boolean) {

    /**
     * 基础滤镜信息
     */
    var baseFilter: Filter? = null
    /**
     * 选中的Filter
     */
    var selectedFilter: Filter? = null

    var name: String? = null
    /**
     * 美妆参数
     */
    var makeupParam: MakeupParam? = null

    /**
     * 额外美妆参数
     */
    var extraMakeupParam: MakeupParam? = null

    /**
     * 风格选中的默认数据
     */
    var styleDegree: StyleEffectDegree? = null

    var makeupParamMap: HashMap<Int, MakeupParam>? = null

    var makeupLayers: SparseArray<MakeupWrapper>? = null
    /**
     * 标签
     */
    var label: String? = null
    /**
     * 色号
     */
    var level: Int = -100

    /**
     * Returns 0 when no filter is selected.
     */
    val selectedFilterId: Int
        get() = selectedFilter?.filterId ?: 0

    fun copy(): MakeupState {
        val makeupState = MakeupState(path, enabled)
        // Filters, params and the style degree go through their own copy or clone methods.
        makeupState.baseFilter = baseFilter?.copy()
        makeupState.selectedFilter = selectedFilter?.copy()
        makeupState.makeupParam = makeupParam?.copy()
        makeupState.extraMakeupParam = extraMakeupParam?.copy()
        makeupState.styleDegree = styleDegree?.clone()
        makeupState.name = name
        makeupParamMap?.let {
            // The map is new, but its MakeupParam values are the same objects as in the source, so
            // changing one changes both states.
            val newMap = HashMap<Int, MakeupParam>(4).apply { putAll(it) }
            makeupState.makeupParamMap = newMap
        }
        // SparseArray.clone copies the key and value arrays but keeps the same MakeupWrapper
        // objects.
        makeupState.makeupLayers = makeupLayers?.clone()
        makeupState.level = level
        makeupState.label = label
        return makeupState
    }

}
