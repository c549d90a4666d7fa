/*
 * Persists and supplies makeup choices for six fixed makeup types in a preference store, using
 * separate keys for the test and regular branches selected by isMakeupTest. Every reader falls
 * back to hard-coded per-type defaults when no value is stored, so the list builders, comparison
 * checks and getters all share the same defaults. Writers and readers must agree on isMakeupTest
 * when they are called, because flipping it switches which keys are used for ids and strengths.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.util.SparseArray
import android.util.SparseIntArray
import app.context.AppContextHolder
import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.camera.xcamera.bean.SelectedMakeupData
import com.elrovio.util.common.BasePreferences

object MakeupConfig {
    /**
     * Created lazily on first use, so the application context only has to be available by then.
     */
    private val spConfig by lazy { BasePreferences(AppContextHolder.getAppContext(), "MAKEUP_CONFIG") }
    /**
     * Sentinel for "no strength". Like INVALID_MAKEUP_ID, it is also written to storage so that a
     * cleared type stays cleared.
     */
    private const val INVALID_MAKEUP_ALPHA = -500
    const val INVALID_MAKEUP_ID = -1

    // 美妆测试 id
    private const val keyTestSaveMakeupId = "KEY_TEST_SAVE_MAKEUP_ID"
    // 美妆参考 id
    private const val keyRefSaveMakeupId = "KEY_REF_SAVE_MAKEUP_ID"
    // 美妆 id
    private const val keySaveMakeupId = "KEY_SAVE_MAKEUP_ID"

    // 美妆测试 风格 id
    private const val keyTestSaveMakeupStyleId = "KEY_TEST_SAVE_MAKEUP_STYLE_ID"
    /**
     * The makeup type is appended to each prefix; for example, type 3 in the regular branch uses
     * the key KEY_CAMERA_BEAUTY_ALPHA_3.
     */
    private const val keyTestCameraBeautyAlpha = "KEY_TEST_CAMERA_BEAUTY_ALPHA_"
    private const val keyRefCameraBeautyAlpha = "KEY_REF_CAMERA_BEAUTY_ALPHA_"
    private const val keyCameraBeautyAlpha = "KEY_CAMERA_BEAUTY_ALPHA_"

    /**
     * Every list builder, comparison and save iterates in this fixed order, and types outside this
     * array are never stored.
     */
    private val makeupTypes = intArrayOf(3, 4, 7, 10, 14, 11)

    /**
     * Evaluated when the object is first initialized; because it is a var, callers can switch
     * branches later.
     */
    var isMakeupTest = ABTestUtil.isMakeupTestEnabled()

    fun getNewDefaultMakeupDatas(): List<SelectedMakeupData> {
        return ArrayList<SelectedMakeupData>().apply {
            makeupTypes.forEach {
                add(SelectedMakeupData(it, getNewDefaultMakeupId(it), getNewDefaultMakeupAlpha(it)))
            }
        }
    }

    fun getOldDefaultMakeupDatas(): List<SelectedMakeupData> {
        return ArrayList<SelectedMakeupData>().apply {
            makeupTypes.forEach {
                add(SelectedMakeupData(it, getOldDefaultMakeupId(it), getOldDefaultMakeupAlpha(it)))
            }
        }
    }

    fun getDefaultMakeupDatas(): List<SelectedMakeupData> {
        // The test branch returns the old defaults and the regular branch the new ones, matching
        // the fallbacks used by getSavedMakeupId and getSaveMakeupTypeAlpha.
        return if (isMakeupTest) {
            getOldDefaultMakeupDatas()
        } else {
            getNewDefaultMakeupDatas()
        }
    }

    /**
     * Never returns null. With nothing saved it holds 3→101, 4→201 and 10→301, because the other
     * types default to INVALID_MAKEUP_ID and are skipped.
     */
    fun getSelectMakeupStyleDatas(): SparseIntArray? {
        return SparseIntArray().apply {
            makeupTypes.forEach {
                val makeupStyleId = getMakeupStyleId(it)
                if (makeupStyleId != INVALID_MAKEUP_ID) {
                    put(it, makeupStyleId)
                }
            }
        }
    }

    /**
     * Types whose stored or default id is INVALID_MAKEUP_ID are left out. With nothing saved in
     * the regular branch, this yields three entries, for types 3, 10 and 11.
     */
    fun getSelectedMakeupDatas(): List<SelectedMakeupData>? {
        return ArrayList<SelectedMakeupData>().apply {
            makeupTypes.forEach {
                val makeupId = getSavedMakeupId(it)
                if (makeupId != INVALID_MAKEUP_ID) {
                    add(SelectedMakeupData(it, makeupId, getSaveMakeupTypeAlpha(it)))
                }
            }
        }
    }

    var isLocalDataInit: Boolean
        get() = spConfig.getBoolean("isLocalDataInit", false)
        set(value) {
            spConfig.putBoolean("isLocalDataInit", value)
        }

    var updateTag: String
        get() {
            return spConfig.getString("makeup_api_update", "")
        }
        set(update) {
            spConfig.putString("makeup_api_update", update)
        }

    /**
     * return@forEach only moves on to the next type, so every type is checked. The saved values
     * come from the current branch but are always compared with the old defaults.
     */
    fun isMakeupSame(): Boolean {
        var same = true
        makeupTypes.forEach {
            if (getOldDefaultMakeupId(it) != getSavedMakeupId(it) || getOldDefaultMakeupAlpha(it) != getSaveMakeupTypeAlpha(it)) {
                same = false
                return@forEach
            }
        }
        return same
    }

    /**
     * A type with no saved style falls back to its default style id, so it always counts as the
     * same.
     */
    fun isMakeupStyleSame(): Boolean {
        var same = true
        makeupTypes.forEach {
            if (getDefaultMakeupStyleId(it) != getMakeupStyleId(it)) {
                same = false
                return@forEach
            }
        }
        return same
    }

    /**
     * Style ids always use the test key, whatever the value of isMakeupTest.
     */
    fun saveMakeupStyleId(caseId: Int, id: Int) {
        spConfig.putInt(keyTestSaveMakeupStyleId + caseId, id)
    }

    /**
     * A null array saves nothing. A type missing from the array stores both sentinels, and because
     * a stored value overrides the fallback, that type then reads as absent instead of reverting
     * to its default.
     */
    fun saveMakeupDatas(data: SparseArray<MakeupWrapper>?) {
        if (data == null) return
        makeupTypes.forEach {
            val value = data[it]
            if (value == null) {
                saveMakeupTypeAlpha(it, INVALID_MAKEUP_ALPHA)
                saveMakeupId(it, INVALID_MAKEUP_ID)
            } else {
                saveMakeupTypeAlpha(it, value.sortIndex)
                saveMakeupId(it, value.strength)
            }
        }
    }

    private fun saveMakeupId(caseId: Int, id: Int) {
        if (isMakeupTest) {
            spConfig.putInt(keyTestSaveMakeupId + caseId, id)
        } else {
            spConfig.putInt(keySaveMakeupId + caseId, id)
        }
    }

    fun saveMakeupTypeAlpha(caseId: Int, alpha: Int) {
        if (isMakeupTest) {
            spConfig.putInt(keyTestCameraBeautyAlpha + caseId, alpha)
        } else {
            spConfig.putInt(keyCameraBeautyAlpha + caseId, alpha)
        }
    }

    /**
     * Types without a new default strength get INVALID_MAKEUP_ALPHA; for example, type 4 gives
     * -500.
     */
    private fun getNewDefaultMakeupAlpha(case: Int): Int {
        return when (case) {
            3 -> 15
            10 -> 20
            11 -> 30
            else -> INVALID_MAKEUP_ALPHA
        }
    }

    private fun getOldDefaultMakeupAlpha(case: Int): Int {
        return when (case) {
            3, 11 -> 20
            10 -> 30
            else -> INVALID_MAKEUP_ALPHA
        }
    }

    /**
     * 默认选中样式美妆
     */
    fun getDefaultMakeupStyleId(case: Int): Int {
        return when (case) {
            3 -> 101
            4 -> 201
            10 -> 301
            else -> INVALID_MAKEUP_ID
        }
    }

    fun getSaveMakeupTypeAlpha(case: Int): Int {
        return if (isMakeupTest) {
            // A stored value wins when present; otherwise the branch default applies. For example,
            // type 3 reads 20 in the test branch and 15 in the regular one.
            spConfig.getInt(keyTestCameraBeautyAlpha + case, getOldDefaultMakeupAlpha(case))
        } else {
            spConfig.getInt(keyCameraBeautyAlpha + case, getNewDefaultMakeupAlpha(case))
        }
    }

    /**
     * 获取新版选中样式美妆
     */
    private fun getMakeupStyleId(case: Int): Int {
        return spConfig.getInt(keyTestSaveMakeupStyleId + case, getDefaultMakeupStyleId(case))
    }

    /**
     * Type 11 has the same id, 3700001, in the old defaults, so only types 3 and 10 differ between
     * the old and new default ids.
     */
    private fun getNewDefaultMakeupId(case: Int): Int {
        return when (case) {
            3 -> 3100002
            10 -> 3300005
            11 -> 3700001
            else -> INVALID_MAKEUP_ID
        }
    }

    /**
     * 旧版美妆默认 id
     */
    fun getOldDefaultMakeupId(case: Int): Int {
        return when (case) {
            3 -> 3100001
            10 -> 3300001
            11 -> 3700001
            else -> INVALID_MAKEUP_ID
        }
    }

    /**
     * Same fallback rule as getSaveMakeupTypeAlpha: the stored id comes first, otherwise the
     * current branch's default id.
     */
    private fun getSavedMakeupId(case: Int): Int {
        return if (isMakeupTest) {
            spConfig.getInt(keyTestSaveMakeupId + case, getOldDefaultMakeupId(case))
        } else {
            spConfig.getInt(keySaveMakeupId + case, getNewDefaultMakeupId(case))
        }
    }
}
