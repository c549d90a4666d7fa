package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import app.camera.settings.SubscribeStore

/**
 * 相机滤镜面板的共享状态：分类栏展开事件、分类列表数据、选中的分类与滤镜、悬浮面板展示类型、
 * 管理滤镜入口和订阅折扣事件。各字段由同目录下的 *Provider 创建。
 */
class CameraFilterViewModel(application: Application) : AndroidViewModel(application) {

    /** 分类栏展开（true）/收起（false） */
    val filterSortTabUnfoldEvent = FilterSortTabUnfoldEventProvider()

    /** 滤镜分类列表数据 */
    val filterCategoryItemsData = FilterCategoryItemsDataProvider()

    /** 选中的分类；second 为 true 时分类栏已自行滚动，不再跟随 */
    val selectCategoryData = SelectCategoryDataProvider()

    /** 选中的滤镜 */
    val selectFilterData = SelectFilterDataProvider()

    /** 悬浮面板展示类型 */
    val suspendShowTypeEvent = SuspendShowTypeDataProvider()

    /** 是否显示管理滤镜 */
    val showFilterManageEvent = ShowFilterManageEventProvider()

    /** 订阅折扣变动 */
    val subsDiscountEvent = SubsDiscountEventProvider()

    /** 分类 id -> 该分类在滤镜列表中的范围 */
    val categoryRanges = CategoryRangesProvider()

    /** 滤镜页当前是否可见（滤镜页显示/隐藏时设置） */
    var filterFragmentVisible = false

    fun isFilterFragmentVisible(): Boolean = filterFragmentVisible

    /**
     * Selects the category with this id when it has filters and posts it to selectCategoryData
     * (the category strip already follows the click). Returns false when the category is unknown
     * or empty, e.g. the collection category (-1) before anything is collected.
     */
    fun switchCategory(categoryId: Int): Boolean {
        val range = categoryRanges.get(categoryId) ?: return false
        if (range.filterCount <= 0) {
            return false
        }
        selectCategoryData.value = Pair(range, true)
        return true
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Starts the discount over (after a subscription, or a new offer): a subscriber gets -1 (no
     * premium tips); otherwise the current discount shows until its offer ends (endAtTime, 0 for
     * no end), then 0.
     */
    fun resetSubscribeCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        if (SubscribeStore.isFeatureUnlocked()) {
            subsDiscountEvent.value = -1
            return
        }
        val info = SubscribeInfo.instance
        subsDiscountEvent.value = info.discount
        if (info.endAtTime > 0) {
            val remain = info.endAtTime - System.currentTimeMillis()
            if (remain <= 0) {
                subsDiscountEvent.value = 0
                return
            }
            countDownTimer = object : CountDownTimer(remain, 1000L) {
                override fun onFinish() {
                    subsDiscountEvent.value = 0
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.start()
        }
    }

    /** 付费滤镜可直接使用：已订阅解锁（订阅成功后确认页据此重新判断） */
    fun canShowFilter(): Boolean = SubscribeStore.isFeatureUnlocked()

    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
