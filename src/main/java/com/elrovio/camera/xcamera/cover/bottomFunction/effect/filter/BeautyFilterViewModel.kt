/*
 * Builds the flat filter list for the beauty filter panel and answers position, selection and
 * favourite requests against it. loadData walks the manager's selfie categories and appends each
 * non-empty one's filters to one list. It puts the manager's filter 0 first and a sentinel at the
 * end, and stores each category's inclusive start and end in indexMap. Every lookup, step and
 * toggle below reads that list, so they only make sense after loadData has run. Results go to the
 * view through lazily created NoStickLiveData events. As a LifecycleObserver it starts a discount
 * countdown on ON_START, and on ON_DESTROY it cancels it and releases the native processor.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.app.Application
import android.os.CountDownTimer
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.context.AppContextHolder
import com.elrovio.beautymain.nativecontroller.BeautyFilterProcessor
import com.elrovio.beautyfilter.FilterCategoryInfo
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.statistics.MtAnalyticsAgent
import com.renvozo.library.util.net.DeviceUtils
import com.renvozo.template.bean.Filter

class BeautyFilterViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    //记录一级Filter 对应的 二级filter index Range 闭合区间 0:start 1:end
    private val indexMap = SparseArray<IntArray>()

    //记录一级Filter
    private val categoryResult = ArrayList<FilterCategoryInfo>()

    //记录二级filter
    private val filterResult = ArrayList<Filter>()

    /**
     * At most one timer is tracked; a new start cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Publishes the current discount at once. If an end time is set, it schedules a timer for the
     * remaining milliseconds that drops the discount to 0 on finish, or drops it immediately when
     * the end has already passed. With an end time of 0 or less, no timer is made.
     */
    private fun startSubscribeCountDown() {

        getSubsDiscountEvent().value = SubscribeInfo.getInstance().discount
        if (SubscribeInfo.getInstance().endAtTime > 0) {
            val remain: Long = SubscribeInfo.getInstance().endAtTime - System.currentTimeMillis()
            if (remain <= 0) {
                getSubsDiscountEvent().value = 0
                return
            }
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(remain, 1000L) {
                override fun onFinish() {
                    getSubsDiscountEvent().value = 0
                }

                // Ticks arrive every second but are ignored; only the finish changes the discount.
                override fun onTick(millisUntilFinished: Long) {

                }
            }.apply {
                start()
            }
        }
    }

    /**
     * Matches on both id and cloneType. A null argument or no match falls back to 0, the leading
     * filter's slot, so callers cannot tell "not found" from position 0.
     */
    fun getFilterPosById(filterId: Int?,
                         cloneType: Int?): Int {
        var currentIndex: Int = -1
        if (filterId != null && cloneType != null) {
            currentIndex = filterResult.indexOfFirst {
                it.filterId == filterId && it.cloneType == cloneType
            }
        } else {
            currentIndex = -1
        }

        return if (currentIndex >= 0) currentIndex else 0
    }

    /**
     * Fallback chain: the requested entry if it is available, else id 101 with cloneType 1, else
     * id 101 with cloneType 0, else the manager's filter 0. Example: if (5, 1) is not available
     * but (101, 1) is in the list, (101, 1) is selected.
     */
    fun selectLastFilter(filterId: Int, filterType: Int) {
        val vSelect = filterResult.firstOrNull {
            it.filterId == filterId && it.cloneType == filterType && BeautyFilterUtils.isAvailable(it)
        }
        val normal = filterResult.firstOrNull {
            it.filterId == 101 && it.cloneType == 1
        }
        val first = filterResult.firstOrNull {
            it.filterId == 101 && it.cloneType == 0
        }
        if (vSelect != null) {
            getFilterSelectEvent().value = vSelect
        } else if (normal != null) {
            getFilterSelectEvent().value = normal
        } else if (first != null) {
            getFilterSelectEvent().value = first
        } else {
            getFilterSelectEvent().value = NewBeautyFilterManager.getInstance().getFilter(0)
        }
    }

    /**
     * Finds the range that contains pos and maps its category id to that category's index in
     * categoryResult. Ranges never overlap, so SparseArray's key order does not matter. Slot 0 and
     * the trailing sentinel lie in no range and give -1. Example: -2:[1,3] and -1:[4,6], pos 5,
     * gives the index of category -1.
     */
    fun getCategoryPosByFilterPos(pos: Int) :Int {
        var categoryIndex = -1
        for (index in 0 until indexMap.size()) {
            val list: IntArray = indexMap.valueAt(index)
            if (list[0] <= pos && pos <= list[1]) {
                categoryIndex = categoryResult.indexOfFirst {
                    it.categoryId == indexMap.keyAt(index)
                }
                break
            }
        }
        return categoryIndex
    }

    /**
     * Returns the first slot of the category, or 0 when the category has no range (empty or
     * unknown).
     */
    fun getFilterPosByCategoryId(categoryId: Int) : Int {
        val length = indexMap[categoryId]
        return if (length != null) length[0] else 0
    }

    /**
     * Looks up the first list entry with this id, whatever its cloneType, and falls back to the
     * manager's copy. An available filter is logged and selected. Otherwise checkAvailable posts a
     * prompt on failure; on success, and if the group exists, a protocol event is sent whose flag
     * is false only for selfie-excluded filters.
     */
    fun handleFirstSelect(filterId: Int) {
        val preSelectFilter: Filter? = filterResult.firstOrNull {
            it.filterId == filterId
        }?: NewBeautyFilterManager.getInstance().getFilter(filterId)
        if (BeautyFilterUtils.isAvailable(preSelectFilter)) {
            MtAnalyticsAgent.trackEventWithParams(
                "beauty_filter_click",
                NewBeautyFilterManager.buildStatisticsMap(preSelectFilter!!)
            )
            getFilterSelectEvent().value = preSelectFilter
        } else if (checkAvailable(preSelectFilter)) {
            val freeFilterGroup = NewBeautyFilterManager.getInstance()
                    .getFilterGroup(preSelectFilter!!.groupId)
            if (freeFilterGroup != null) {
                if (!NewBeautyFilterManager.getInstance().isSelfieExcludeFilter(preSelectFilter)) {
                    getProtocolEvent().value = Pair(preSelectFilter, true)
                } else {
                    getProtocolEvent().value = Pair(preSelectFilter, false)
                }
            }
        }
    }

    /**
     * Only the last entry with this id decides. If that entry's cloneType is not 0, the result is
     * false even when an earlier entry has cloneType 0.
     */
    fun isFilterContainInOriCategory(filterId: Int): Boolean {
        val firstPos = filterResult.lastOrNull {
            it.filterId == filterId
        }
        if (firstPos != null && firstPos.cloneType == 0) {
            return true
        }
        return false
    }

    /**
     * True when pos is the start of some category range. Slot 0 never is, because loadData always
     * puts filter 0 there.
     */
    fun isFirstPosOfSomeOneCategory(pos: Int) :Boolean {
        for (index in 0 until indexMap.size()) {
            val list: IntArray = indexMap.valueAt(index)
            //一级页面锚点
            if (list[0] == pos) {
                return true
            }
        }
        return false
    }

    /**
     * Matches any cloneType, including the leading filter.
     */
    fun isInFilterUiList(filterId: Int): Boolean {
        return filterResult.firstOrNull {
            it.filterId == filterId
        } != null
    }

    /**
     * Both lists are cleared, but indexMap is not. Each returned category either overwrites its
     * key or deletes it.
     */
    fun loadData() {
        categoryResult.clear()
        filterResult.clear()
        val beInstance = NewBeautyFilterManager.getInstance()
        val topBeautyCategory = beInstance.getSelfieCategoryList()
        // Filter 0 takes slot 0, so every range starts at 1 or later. The !! throws if the manager
        // has no filter 0.
        filterResult.add(NewBeautyFilterManager.getInstance().getFilter(0)!!)
        for (category in topBeautyCategory) {
            when {
                category.categoryId == -2 -> {
                    // Recommended filters are copied with Filter.copyList and tag 1 before they
                    // are appended.
                    val recommendList = Filter.copyList(beInstance.getRecommendFilter(), 1)
                    if (recommendList.isNotEmpty()) {
                        categoryResult.add(category)
                        val filterCategoryIndex = intArrayOf(0, 0)
                        filterCategoryIndex[0] = filterResult.size
                        // This resets alphaInBeauty on this category's entries before they are
                        // added.
                        recommendList.forEach { it.alphaInBeauty = it.filterDefaultAlpha }
                        filterResult.addAll(recommendList)
                        filterCategoryIndex[1] = filterResult.size - 1
                        indexMap.put(category.categoryId, filterCategoryIndex)
                    } else {
                        indexMap.delete(category.categoryId)
                    }
                }
                category.categoryId == -1 -> {
                    // Favourite filters are copied with tag 2.
                    val collectionList = Filter.copyList(beInstance.getCollectionFilters(), 2)
                    if (collectionList.isNotEmpty()) {
                        categoryResult.add(category)
                        val categoryIndex = intArrayOf(0, 0)
                        categoryIndex[0] = filterResult.size
                        collectionList.forEach { it.alphaInBeauty = it.filterDefaultAlpha }
                        filterResult.addAll(collectionList)
                        categoryIndex[1] = filterResult.size - 1
                        indexMap.put(category.categoryId, categoryIndex)
                    } else {
                        // An empty favourites category stays in categoryResult but has no range,
                        // so getFilterPosByCategoryId returns 0 for it.
                        if (category.categoryId == -1) {
                            categoryResult.add(category)
                        }
                        indexMap.delete(category.categoryId)
                    }
                }
                else -> {
                    // Regular category filters are used as returned, without copyList, and their
                    // alphaInBeauty is reset in place.
                    val groupList = beInstance.getSelfieFiltersByCategoryId(category.categoryId)
                    if (groupList.isNotEmpty()) {
                        categoryResult.add(category)
                        val categoryIndex = intArrayOf(0, 0)
                        categoryIndex[0] = filterResult.size
                        groupList.forEach { it.alphaInBeauty = it.filterDefaultAlpha }
                        filterResult.addAll(groupList)
                        categoryIndex[1] = filterResult.size - 1
                        indexMap.put(category.categoryId, categoryIndex)
                    } else {
                        indexMap.delete(category.categoryId)
                    }
                }
            }
        }
        // A trailing entry with id -109 closes the list. It lies outside every range.
        val end = Filter()
        end.filterId = -109
        filterResult.add(end)
        //View层观察更新
        getCategoryDataEvent().value = categoryResult
        getFilterDataEvent().value = filterResult
    }

    /**
     * The data-refresh and progress events come from the manager, so they are shared beyond this
     * view model. The rest are created here on first access.
     */
    private val dataRefreshEventLazy = lazy {
        NewBeautyFilterManager.getInstance().obtainDataChangeEvent()
    }
    fun getDataRefreshEvent() : NoStickLiveData<Boolean> {
        return dataRefreshEventLazy.value
    }

    private val categoryDataEventLazy = lazy {
        NoStickLiveData<List<FilterCategoryInfo>>()
    }
    fun getCategoryDataEvent() : NoStickLiveData<List<FilterCategoryInfo>> {
        return categoryDataEventLazy.value
    }

    private val progressEventLazy = lazy {
        NewBeautyFilterManager.getInstance().obtainProgressChangeEvent()
    }
    fun getProgressEvent(): NoStickLiveData<Filter> {
        return progressEventLazy.value
    }

    private val filterDataEventLazy = lazy {
        NoStickLiveData<List<Filter>>()
    }
    fun getFilterDataEvent(): NoStickLiveData<List<Filter>> {
        return filterDataEventLazy.value
    }

    private val filterSelectEventLazy = lazy {
        NoStickLiveData<Filter>()
    }
    fun getFilterSelectEvent(): NoStickLiveData<Filter> {
        return filterSelectEventLazy.value
    }

    private val enterShopEventLazy = lazy {
        NoStickLiveData<Int?>()
    }
    fun getEnterShopEvent() : NoStickLiveData<Int?> {
        return enterShopEventLazy.value
    }

    private val promptEventLazy = lazy {
        NoStickLiveData<Int>()
    }
    fun getPromptEvent() : NoStickLiveData<Int> {
        return promptEventLazy.value
    }

    private val subsDiscountEventLazy = lazy {
        NoStickLiveData<Int>()
    }
    fun getSubsDiscountEvent() : NoStickLiveData<Int> {
        return subsDiscountEventLazy.value
    }

    private val protocolEventLazy = lazy {
        NoStickLiveData<Pair<Filter, Boolean>>()
    }
    fun getProtocolEvent() : NoStickLiveData<Pair<Filter, Boolean>> {
        return protocolEventLazy.value
    }

    private val uiSelectChangeEventLazy = lazy {
        NoStickLiveData<Pair<Int, Int>>()
    }
    fun getUiSelectChangeEvent() : NoStickLiveData<Pair<Int, Int>> {
        return uiSelectChangeEventLazy.value
    }

    /**
     * Besides stopping the countdown, this releases the BeautyFilterProcessor singleton.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentDes() {
        countDownTimer?.cancel()
        countDownTimer = null
        BeautyFilterProcessor.getInstance().release()
    }

    /**
     * Runs on ON_START, so the discount is re-published and the timer restarted every time the
     * owner starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentResume() {
        startSubscribeCountDown()
    }

    /**
     * Starts from the current filter's index, found with indexOf, and steps in the chosen
     * direction, wrapping at both ends, until an available entry is found. Example: size 10, index
     * 9, next: 10 wraps to 0. A filter not in the list starts at -1, so "next" tries 0 first.
     * postValue lets this run off the main thread.
     */
    fun selectNextFilter(curSelectFilter:Filter, isSelectNext:Boolean) {
        var index = filterResult.indexOf(curSelectFilter)
        var filter:Filter? = null
        while (filter == null) {
            if (isSelectNext) index++ else index--
            when {
                index >= filterResult.size -> index = 0
                index < 0 -> index = filterResult.size - 1
            }
            if (BeautyFilterUtils.isAvailable(filterResult[index])) {
                filter = filterResult[index]
            }
        }
        MtAnalyticsAgent.trackEventWithParams("beauty_filter_click",
                NewBeautyFilterManager.buildStatisticsMap(filter))
        getFilterSelectEvent().postValue(filter)
    }

    /**
     * Checks in order: a null filter gives prompt 3; an unavailable filter with no network gives
     * 1; a group whose available is not 1 gives 2. An unavailable filter while online passes.
     */
    fun checkAvailable(filter: Filter?): Boolean {
        val filterGroup = if (filter != null) NewBeautyFilterManager.getInstance()
                .getFilterGroup(filter.groupId) else null
        when {
            filter == null -> {
                getPromptEvent().value = 3
                return false
            }
            //资源未下载
            !BeautyFilterUtils.isAvailable(filter) && !DeviceUtils.isNetworkAvailable(AppContextHolder.getContext()) -> {
                getPromptEvent().value = 1
                return false
            }
            filterGroup != null && filterGroup.available != 1 -> {
                getPromptEvent().value = 2
                return false
            }
        }
        return true
    }

    /**
     * @param optFilter 操作的filter
     * @param selectFilter  当前选中的filter
     * @param curCategoryPos 当前分类位置
     */
    fun onCollectAction(optFilter: Filter, selectFilter: Filter, curCategoryPos: Int) {
        // The source parameter is sent along with the filter's statistics fields.
        val paramsMap = HashMap<String, String>()
        paramsMap["来源"] = "人像美颜"
        paramsMap.putAll(NewBeautyFilterManager.buildStatisticsMap(optFilter))
        if (optFilter.collectedState == 1) {
            MtAnalyticsAgent.trackEventWithParams("filter_favorite_remove", paramsMap)
            // Removing a favourite also clears its time, so it carries no stale ordering data.
            optFilter.collectedTime = 0
            optFilter.collectedState = 0
        } else {
            MtAnalyticsAgent.trackEventWithParams("filter_favorite", paramsMap)
            optFilter.collectedState = 1
            optFilter.collectedTime = System.currentTimeMillis()
        }
        //toggle收藏
        val templateFilter = NewBeautyFilterManager.getInstance().getFilter(optFilter.filterId)
        // optFilter may be a list copy. The manager's instance is updated and written to the
        // database so that the following loadData picks up the change.
        templateFilter?.run {
            this.collectedTime = optFilter.collectedTime
            this.collectedState = optFilter.collectedState
            NewBeautyFilterManager.getInstance().updateFilterToDb(templateFilter)
        }
        //刷新数据
        loadData()
        //重定位当前选中项
        if (selectFilter.filterId != optFilter.filterId || selectFilter.cloneType != 2) {
            val pos = filterResult.indexOfFirst {
                it.filterId == selectFilter.filterId && selectFilter.cloneType == it.cloneType
            }
            getUiSelectChangeEvent().value = Pair(pos, curCategoryPos)
        } else {
            selectLastFilter(101, 1)
        }
    }
}
