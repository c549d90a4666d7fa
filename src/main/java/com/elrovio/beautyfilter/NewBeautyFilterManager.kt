/*
 * Keeps an in-memory catalogue of filter categories, filter groups and single filters, loaded from
 * the repository and kept in step with bundled and online data. initFilterManager runs on a worker
 * task: it merges bundled data into the repository when the stored version is older, loads the
 * three lookup maps, and only then marks the data ready. pullOnlineData waits for that flag, then
 * diffs the fetched data against the maps, writes the differences back, and rebuilds the sorted
 * category-to-group-to-filter tree in combineData. Callers read through the getters and listen to
 * three event holders for data, progress and group download changes.
 */
package com.elrovio.beautyfilter

import android.util.SparseArray
import app.camera.settings.PictureQualityPrefs
import app.camera.settings.SettingPrefs
import app.context.AppContextHolder
import app.net.ApiClient
import app.net.api.MaterialApi
import com.elrovio.beautyplus.R
import com.elrovio.materialmanager.download.d.DownloadListener2
import com.elrovio.materialmanager.download.d.FilterRequest
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.ListComparator
import com.elrovio.util.ResourceUtils
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.task.NamedTask
import com.elrovio.util.values
import com.elrovio.util.valueOrDefault
import com.renvozo.library.optimus.apm.u.h_2
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup
import java.io.File
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

/**
 * 新版特效管理类
 */
class NewBeautyFilterManager private constructor() {
    /**
     * Holds the process-wide instance plus a helper that builds the analytics parameters shared by
     * the download events.
     */
    companion object {
        private const val TAG = "NewBeautyFilterManager"

        /**
         * The lazy delegate is synchronized, so concurrent first calls from the worker tasks and
         * the main thread still create only one manager; JvmName exposes the getter as instance()
         * to Java.
         */
        @get:JvmName("instance")
        val instance: NewBeautyFilterManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NewBeautyFilterManager() }

        /**
         * Returns the same lazily created object as the instance property.
         */
        fun getInstance(): NewBeautyFilterManager = instance

        /**
         * Builds the two analytics parameters (statistic id and statistic category) for a filter;
         * downloadOneFilter merges these into its request event and sends them alone on success.
         */
        fun buildStatisticsMap(filter: Filter): Map<String, String> = HashMap<String, String>(4).apply {
            this["特效ID"] = filter.getFilterStatisticId()
            this["滤镜分类"] = filter.getFilterStatisticCategoryId()
        }
    }

    // 缓存数据的仓库
    private val mFilterRepository by lazy { NewFilterRepository() }

    // 原图
    private val mOriFilter by lazy {
        Filter().apply {
            downloadState = 1
            filterId = 0
            cloneType = 0
            filterNewName = "None"
        }
    }
    /**
     * Set true only inside the synchronized block at the end of the init task; pullOnlineData
     * reads it under the same lock to decide whether to defer.
     */
    private var isDataInitOk = false //初始化数据是否完成，用来标识是否可以开始拉取在线数据
    private var isPulled = false //是否拉取过在线数据
    /**
     * Written by pullOnlineData when it is called before init finishes, and read once by the init
     * task, which then starts the pull itself.
     */
    private var isNeedPullDataAfterInit = false //是否需要在初始化完成之后去拉取数据，用来保证数据拉取的时候，相关静态数据已经初始化完成

    /**
     * Posts true after init or a successful online merge, and false when the online response is
     * null or has no data.
     */
    private val mDataChangeEvent = NoStickLiveData<Boolean>()
    fun obtainDataChangeEvent() = mDataChangeEvent

    /**
     * Carries the filter whose progress or download state has just changed; it is set on the main
     * thread through notifyProgressChangeOnDownload.
     */
    private val mProgressChangeEvent = NoStickLiveData<Filter>()
    fun obtainProgressChangeEvent() = mProgressChangeEvent

    /**
     * Carries the group of a filter whose download started or ended; the posted value may be null
     * when the group id is not in mGroupMap.
     */
    private val mGroupDownloadStatusEvent = NoStickLiveData<FilterGroup>()
    fun obtainGroupDownloadStateEvent() = mGroupDownloadStatusEvent

    //相关缓存数据，用来保证快速的获取相关数据信息
    private var mGroupMap = SparseArray<FilterGroup>() //所有可用的组资源

    /**
     * The three maps are keyed by filterId, groupId and categoryId, and are replaced with new
     * SparseArray objects rather than edited in place, both in initCache and in the
     * compareAndRefresh methods.
     */
    private var mFilterMap = SparseArray<Filter>() //所有可用的具体滤镜

    private var mCategoryMap = SparseArray<FilterCategoryInfo>() //当前所有可用的分类

    /**
     * Every category sorted by categorySort, including collection (-1) and recommend (-2). The
     * shop and selfie category lists are filtered from this list.
     */
    private var mAllCategories = ArrayList<FilterCategoryInfo>()

    /**
     * Despite its name, this list holds filter ids, the ones with filterRecommend == 1 (recommend
     * mode list 1), and getRecommendFilter looks them up in mFilterMap.
     */
    private var hotGroupList = ArrayList<Int>()

    /**
     * Group ids tagged 2 or 3 (recommend mode list 2). They set the order of the -6 category in
     * the shop.
     */
    private var newGroupList = ArrayList<Int>()

    /**
     * Group ids tagged 1 or 3 (recommend mode list 3). They set the order of the -7 category in
     * the shop.
     */
    private var recommendFilterList = ArrayList<Int>()

    /**
     * 从仓库中初始化数据
     */
    private fun initCache() {
        // Builds new local maps and assigns them to the fields only after combineData has linked
        // them, so readers never see a half-filled map during init.
        val categoryMap = SparseArray<FilterCategoryInfo>()
        val groupMap = SparseArray<FilterGroup>()
        val filterMap = SparseArray<Filter>()
        //分类
        val listOfCategory = mFilterRepository.getAllCategoryInfo()
        listOfCategory.forEach { info ->
            categoryMap.put(info.categoryId, info)
        }
        //组
        val listOfGroup = mFilterRepository.getAllFilterGroupInfo()
        listOfGroup.forEach { group ->
            groupMap.put(group.groupId, group)
        }
        //具体滤镜
        val listOfFilter = mFilterRepository.getAllNewFilter()
        listOfFilter.forEach { filter ->
            filterMap.put(filter.filterId, filter)
        }
        //初始化内置分类名称
        categoryMap.values().forEach { info ->
            val name =
                initInnerCategoryName(info)
            // A null name means the id is not one of the fixed categories, so the name loaded from
            // the repository is kept.
            if (name != null) {
                info.categoryName = name
            }
        }
        // Links groups into categories and filters into groups and sorts all three levels. It must
        // run before the maps are published.
        combineData(categoryMap, groupMap, filterMap)
        this.mFilterMap = filterMap
        this.mGroupMap = groupMap
        this.mCategoryMap = categoryMap
    }

    /**
     * 设置内置的特效数据
     */
    private fun updateInnerFilter(
    ) {
        // Bundled data is merged only when the stored version is older than the version in the
        // code, e.g. stored 3 and code 4 merges and then stores 4. With equal versions the merge
        // is skipped, but the three recommend lists below are still reloaded from storage.
        if (NewFilterConfig.storageInnerFilterVersion < NewFilterConfig.getLocalCodeVersion()) {
            //获取本地内置数据
            var localFilterInfo = NewFilterConfig.getLocalDataProvider().getLocalFilterInfo()
            val categories = ArrayList<FilterCategoryInfo>()
            val groups = ArrayList<FilterGroup>()
            val filters = ArrayList<Filter>()
            //推荐特效列表
            val localRecommendItem2 = ArrayList<Int>()
            // A category's sort order is its index in the bundled list, so the first category gets
            // 0. A row already in the repository keeps its stored order below.
            localFilterInfo.data.forEachIndexed { categoryIndex, category ->
                category.categorySort = categoryIndex
            }
            //设置所有数据
            categories.addAll(localFilterInfo.data)
            //遍历分类
            localFilterInfo.data.forEach { category ->
                //遍历组
                category.filterPackList?.forEachIndexed { groupIndex, group ->
                    group.groupSort = groupIndex
                    //内置
                    group.internalState = 1
                    // The group's category comes from its parent in the bundled tree; combineData
                    // later matches on this field to rebuild filterPackList.
                    group.categoryId = category.categoryId
                    //遍历具体的特效
                    group.filterList?.forEachIndexed { filterIndex, filter ->
                        filter.filterSort = filterIndex
                        filter.internalState = 1
                        filter.groupId = group.groupId
                        // The thumbnail path is recomputed for every bundled filter before it is
                        // saved; combineData sets it again when the tree is rebuilt.
                        filter.filterThumbnail = NewFilterConfig.getNewThumbnail(filter)
                        NewFilterConfig.checkAllFilterDownloaded(filter)
                        filters.add(filter)
                        // Bundled filters flagged as recommended become recommend mode list 1,
                        // which is saved before the merge and read back into hotGroupList at the
                        // end.
                        if (filter.filterRecommend == 1) {
                            localRecommendItem2.add(filter.filterId)
                        }
                    }
                    groups.add(group)
                }
            }
            //设置推荐特效
            NewFilterConfig.applyRecommendModeListData(
                1,
                localRecommendItem2
            )

            //融合数据 缓存一份数据到内存
            categories.addAll(NewFilterConfig.getLocalDataProvider().getAllInnerCategoryInfo())
            //合并分类信息
            categories.forEach { category ->
                val cacheInfo = mFilterRepository.getSingleCategoryInfo(category.categoryId)
                // An existing category row keeps its stored sort order and takes every other field
                // from the bundled data; a missing row is inserted as given.
                if (null != cacheInfo) {
                    //有数据，合并
                    category.categorySort = cacheInfo.categorySort
                    //更新分类数据
                    mFilterRepository.updateSingleCategoryInfo(category)
                } else {
                    //新增数据
                    mFilterRepository.insertSingleCategoryInfo(category)
                }
            }
            //合并组信息
            groups.forEach { group ->
                val cacheInfo = mFilterRepository.getSingleGroupInfo(group.groupId)
                // For a group already stored, the bundled definition wins except for sort order
                // and paid state, so a group the user has unlocked stays unlocked after the
                // bundled version goes up.
                if (null != cacheInfo) {
                    //有数据，合并
                    group.groupSort = cacheInfo.groupSort //排序
                    group.paidState = cacheInfo.paidState //解锁状态
                    //更新组数据
                    mFilterRepository.updateSingleGroupInfo(group)
                } else {
                    //新增数据
                    mFilterRepository.insertSingleGroupInfo(group)
                }
            }
            //合并特效信息
            filters.forEach { filter ->
                val cacheInfo = mFilterRepository.getSingleNewFilter(filter.filterId)
                // A stored filter keeps all user and runtime state (sort order, collection state
                // and time, download state, mask and mode flags, every alpha value) and takes the
                // rest from the bundled data.
                if (null != cacheInfo) {
                    //有数据，合并
                    filter.filterSort = cacheInfo.filterSort //排序
                    filter.collectedState = cacheInfo.collectedState //收藏状态
                    filter.collectedTime = cacheInfo.collectedTime //收藏时间
                    filter.downloadState = cacheInfo.downloadState //下载状态
                    filter.needNewMode = cacheInfo.needNewMode
                    filter.needBodyMask = cacheInfo.needBodyMask
                    filter.needHairMask = cacheInfo.needHairMask
                    filter.filterDefaultAlpha = cacheInfo.filterDefaultAlpha //默认alpha
                    filter.alphaInCamera = cacheInfo.alphaInCamera //相机中的alpha
                    filter.alphaInBeauty = cacheInfo.alphaInBeauty //美颜中的alpha
                    filter.userAlpha = cacheInfo.userAlpha //用户手动调节的alpha
                    //更新具体的特效数据
                    mFilterRepository.updateSingleNewFilter(filter)
                } else {
                    //新增具体的特效
                    mFilterRepository.insertSingleNewFilter(filter)
                }
            }
            //更新缓存的本地数据版本
            NewFilterConfig.storageInnerFilterVersion = NewFilterConfig.getLocalCodeVersion()
        }
        //读取推荐特效列表
        hotGroupList = NewFilterConfig.getRecommendModeList(1)
        //读取新增组列表
        newGroupList = NewFilterConfig.getRecommendModeList(2)
        //读取推荐组列表
        recommendFilterList = NewFilterConfig.getRecommendModeList(3)
    }

    /**
     * 获取商店中特效中心使用的分类数据
     */
    fun getShopCenterCategoryList(): List<FilterCategoryInfo> {
        // Returns every sorted category except collection (-1) and recommend (-2), in categorySort
        // order.
        val result = ArrayList<FilterCategoryInfo>()
        mAllCategories.forEach { category->
            if (!isShopExcludeCategory(category)) {
                result.add(category)
            }
        }
        return result
    }

    /**
     * 获取商店中特效中心的特效组数据
     *
     * @param categoryId 当前分类ID
     */
    fun getShopCenterFilterGroups(categoryId: Int): ArrayList<FilterGroup> {
        // Returns an empty list when the id is unknown or the category has no groups. Groups that
        // isShopExcludeGroup rejects, including all bundled ones, are dropped first.
        val categoryInfo = mCategoryMap[categoryId]
        val result = ArrayList<FilterGroup>()
        if (categoryInfo != null) {
            val groups = categoryInfo.filterPackList
            if (groups != null) {
                val visibleGroups = groups.filter { group ->
                    !isShopExcludeGroup(group)
                }
                // The recommend (-7) and new (-6) categories follow the order of their id lists,
                // not groupSort. For example, recommendFilterList [12, 5] over visible groups 5, 9
                // and 12 gives [12, 5]; ids with no visible group are skipped.
                when (categoryId) {
                    -7 -> {
                        //按推荐组列表的顺序展示
                        recommendFilterList.forEach { groupId ->
                            visibleGroups.firstOrNull { group -> group.groupId == groupId }?.let { group ->
                                result.add(group)
                            }
                        }
                    }
                    -6 -> {
                        //按新增组列表的顺序展示
                        newGroupList.forEach { groupId ->
                            visibleGroups.firstOrNull { group -> group.groupId == groupId }?.let { group ->
                                result.add(group)
                            }
                        }
                    }
                    else -> result.addAll(visibleGroups)
                }
            }
        }
        return result
    }

    /**
     * 获取自拍中某个分类下需要展示的特效
     *
     * @param categoryId 当前分类ID
     */
    fun getSelfieFiltersByCategoryId(categoryId: Int): List<Filter> {
        // Flattens all groups of the category into one filter list, in group order and then in
        // filter order within each group.
        val groups = mCategoryMap[categoryId].filterPackList
        val result = ArrayList<Filter>()
        groups?.forEach { group->
            val filterList = group.filterList
            if (filterList != null) {
                // Drops filters that isHideInThisCategory rejects, such as undownloaded online
                // filters of untagged groups.
                result.addAll(filterList.filter { filter ->
                    !isHideInThisCategory(filter)
                })
            }
        }
        return result
    }

    /**
     * 获取自拍中排除之后的分类数据，（排除付费、新增和推荐)
     *
     */
    fun getSelfieCategoryList(): List<FilterCategoryInfo> {
        // Returns the sorted categories minus premium (-5), recommend (-7) and new (-6).
        // Collection and recommend-filter categories stay.
        val result = ArrayList<FilterCategoryInfo>()
        mAllCategories.forEach { category->
            if (!isSelfieExcludeCategory(category)) {
                result.add(category)
            }
        }
        return result
    }

    /**
     * 获取商店中某个分类下可展示的特效组个数
     */
    fun getGroupCountOfOnlineCategoryInShop(categoryId: Int): Int {
        // Counts the same groups getShopCenterFilterGroups would show for a plain category, and
        // gives 0 when the category or its group list is missing.
        return (mCategoryMap[categoryId]?.filterPackList?.filter { group ->
            !isShopExcludeGroup(group)
        }?.size).valueOrDefault(0)
    }

    /**
     * 获取用户收藏的特效，根据特效收藏时间将最新收藏的顶在上面
     */
    fun getCollectionFilters(): List<Filter> {
        // Collected filters with needShow == 2 are left out, the same value the other filters
        // treat as hidden.
        val resultList = mFilterMap.values().filter { filter ->
            filter.collectedState == 1 && filter.needShow != 2
        }
        //根据收藏时间进行排序，将最新收藏的顶在上面
        return resultList.sortedWith(Comparator { left, right ->
            val leftTime = left.collectedTime
            // The comparison is negated so the newest collection comes first: times 100 and 300
            // sort as 300, 100.
            val rightTime = right.collectedTime
            -leftTime.compareTo(rightTime)
        })
    }

    /**
     * 获取推荐的特效
     */
    fun getRecommendFilter(): List<Filter> {
        val resultList = ArrayList<Filter>()
        // Keeps the saved order of the recommend ids; an id missing from mFilterMap or marked
        // needShow == 2 is skipped.
        hotGroupList.forEach { filterId ->
            mFilterMap[filterId]?.takeIf { filter -> filter.needShow != 2 }?.let { filter ->
                resultList.add(filter)
            }
        }
        return resultList
    }

    /**
     * 获取所有的需要付费的特效包数据
     */
    fun getNeedPaidGroups(): List<FilterGroup> {
        val resultList = ArrayList<FilterGroup>()
        mGroupMap.values().forEach { group ->
            if (group.paidState == 1) {//需要解锁付费的数据
                resultList.add(group)
            }
        }
        return resultList
    }


    /**
     * 设置排序以及列表的展示数据
     */
    private fun combineData(
        categoryMap: SparseArray<FilterCategoryInfo>, groupMap: SparseArray<FilterGroup>, filterMap: SparseArray<Filter>
    ) {
        //分类数据的排序
        val sortCategories = ArrayList<FilterCategoryInfo>()
        //经过排序的所有分类
        val sortList = categoryMap.values()
        // Sorts the values list that SparseArray returns; this order becomes mAllCategories.
        sortList.sortWith(compareBy<FilterCategoryInfo> { category ->
            category.categorySort
        })
        sortCategories.addAll(sortList)
        //UI展示的分类数据（排除掉收藏和推荐）
        val uiCategories = sortList.filter { category->
            category.categoryId != -1 && category.categoryId != -2
        }
        // A group can appear in several categories: one with categoryId 1001 and groupTag 3 is
        // listed under 1001, -7 and -6, and under -5 too when paidState is non-zero. Collection
        // (-1) and recommend (-2) get no groups here.
        uiCategories.forEach { category->
            val groups = groupMap.values().filter { group ->
                if (group.categoryId == category.categoryId) {
                    return@filter true
                } else if (category.categoryId == -7
                    && (group.groupTag == 1 || group.groupTag == 3)
                ) {
                    return@filter true
                } else if (category.categoryId == -6
                    && (group.groupTag == 2 || group.groupTag == 3)
                ) {
                    return@filter true
                } else if (group.paidState != 0 && category.categoryId == -5) {//付费数据的分类只需要单独展示
                    return@filter true
                }
                return@filter false
            }.sortedBy { group ->
                group.groupSort
            }
            // This replaces the pack list on the category objects themselves, so the category
            // objects in the maps hold the new tree once combineData returns.
            category.filterPackList = groups
            groups.forEach { group->
                val filters = filterMap.values().filter { filter ->
                    filter.groupId == group.groupId
                }.sortedBy { filter ->
                    filter.filterSort
                }
                // The thumbnail path is rebuilt for each filter in every rebuild, after online
                // merges too, not only at first load.
                filters.forEach { filter ->
                    //构建缩略图的路径
                    NewFilterConfig.setNewThumbnailPath(filter)
                }
                // Each group's filter list is every filter whose groupId matches, sorted by
                // filterSort. A filter that points to an unknown group appears in no list.
                group.filterList = filters
            }
        }
        // Replaces the sorted category list in one assignment after all pack and filter lists are
        // built.
        this.mAllCategories = sortCategories
        Debug.b(TAG, "分类排序-->${mAllCategories}")
    }

    /**
     * init the cache data
     */
    fun initFilterManager() {
        //将素材数据的初始化放到异步线程
        TaskExecutor.execute(object : NamedTask("Init-Filter-Manager") {
            // The order matters: bundled data has to be in the repository before initCache reads
            // it, and the ready flag is set only after the maps are published.
            override fun run() {
                isDataInitOk = false
                updateInnerFilter()
                initCache()

                // The flag is set and the deferred request read under the same lock pullOnlineData
                // uses, so a pull asked for at any time is either run here or runs itself, never
                // both or neither.
                val needPull = synchronized(this@NewBeautyFilterManager) {
                    isDataInitOk = true
                    isNeedPullDataAfterInit
                }
                // The true event is posted before any online pull starts, so listeners see the
                // bundled and stored data first.
                notifyDataChangeEvent(true)
                //表明已经初始化完成，执行在线数据拉取接口
                if (needPull) {
                    // Runs the deferred pull from this worker thread; pullOnlineData still queues
                    // its own task.
                    pullOnlineData()
                }
            }
        })
    }

    /**
     * 是否拉取过在线数据
     */
    fun isPulled(): Boolean {
        // Set only when a fetched update version differs from the stored one; a fetch that finds
        // the same version leaves it false.
        return isPulled
    }

    /**
     * 是否存在在线数据，来区分图标的展示
     */
    fun hasOnlineData(): Boolean {
        // True as soon as any group is not bundled (internalState != 1); it reads the current map
        // without copying it.
        val groups = mGroupMap
        for (group in groups.values()) {
            //如果存在不是内置的特效说明存在在线模式的数据
            if (group.internalState != 1) {
                return true
            }
        }
        return false
    }

    /**
     * 自拍相关的分类信息过滤（需要剔除掉付费、新增和推荐）
     */
    private fun isSelfieExcludeCategory(info: FilterCategoryInfo): Boolean {
        // Premium (-5), recommend (-7) and new (-6) are shop-only and left out of the selfie list.
        return (info.categoryId == -5) || (info.categoryId == -7) || (info.categoryId == -6)
    }

    /**
     * 商店中特效中心的分类信息过滤（需要剔除收藏和推荐）
     */
    private fun isShopExcludeCategory(info: FilterCategoryInfo): Boolean {
        // Collection (-1) and recommend (-2) are left out of the shop list.
        return info.categoryId == -1 || info.categoryId == -2
    }

    /**
     * 自拍相关特效信息过滤
     */
    fun isSelfieExcludeFilter(filter: Filter): Boolean {
        // Public form of the selfie visibility check. Unlike isHideInThisCategory it also keeps
        // filters that are collected or flagged as recommended.
        val deviceLevel = PictureQualityPrefs.getDefaultQualityLevel()
        val group = mGroupMap[filter.groupId]
        // A filter of an untagged or recommend-tagged group (tag below 2, or no group, which
        // counts as 0) is hidden unless it is downloaded, bundled, collected or recommended. Group
        // 7001 is hidden at quality level 0, group 5025 when the GL3 check fails, and needShow 2
        // hides it always.
        return ((group?.groupTag).valueOrDefault(0) < 2
                && filter.downloadState != 1
                && filter.internalState != 1
                && filter.collectedState != 1
                && filter.filterRecommend != 1)
                || (filter.groupId == 7001 && deviceLevel == 0)
                || (filter.groupId == 5025 &&
                !SettingPrefs.checkGl3Support(
                    AppContextHolder.getAppContext(), true))
                || filter.needShow == 2
    }

    /**
     * 商店中特效中心需要剔除的组数据信息 （兼容性不符合）
     */
    private fun isShopExcludeGroup(group: FilterGroup): Boolean {
        // Reads the quality level and GL3 support on every call, so the result can change with
        // device settings.
        val deviceLevel = PictureQualityPrefs.getDefaultQualityLevel()
        // Bundled groups (internalState 1) never show in the shop, and 7001 and 5025 follow the
        // same device rules as the filter checks.
        return ((!SettingPrefs.checkGl3Support(
            AppContextHolder.getAppContext(),
            true
        ) && group.groupId == 5025)
                || group.groupId == 7001 && deviceLevel == 0
                || group.internalState == 1)
    }

    /**
     * 分类中的特效信息过滤
     */
    private fun isHideInThisCategory(filter: Filter): Boolean {
        // Same rules as isSelfieExcludeFilter but without the collected and recommended
        // exemptions.
        val deviceLevel = PictureQualityPrefs.getDefaultQualityLevel()
        val filterGroupInfo = mGroupMap[filter.groupId]
        // Example: an online filter, not downloaded, in a group with tag 1 is hidden here. If the
        // group's tag is 2 it is shown even before download.
        return (((filterGroupInfo?.groupTag).valueOrDefault(0) < 2
                && filter.downloadState != 1
                && filter.internalState != 1)) || (filter.groupId == 7001
                && deviceLevel == 0) || (filter.groupId == 5025 && !SettingPrefs.checkGl3Support(
            AppContextHolder.getAppContext(), true
        )) || filter.needShow == 2
    }

    /**
     * 根据ID获取对应的特效信息
     */
    fun getFilter(filterId: Int): Filter? {
        // Id 0 always gives the shared "None" entry, even if mFilterMap ever held a key 0.
        if (filterId == 0) {
            return mOriFilter
        }
        return mFilterMap[filterId]
    }

    /**
     * 根据Id获取特效组信息
     */
    fun getFilterGroup(groupId: Int): FilterGroup? {
        return mGroupMap[groupId]
    }

    /**
     * 根据Id获取分类信息
     */
    fun getCategory(categoryId: Int): FilterCategoryInfo? {
        return mCategoryMap[categoryId]
    }

    /**
     * 拉取在线数据，如果内存中数据还没准备完全，需要在加载完数据之后再拉取在线数据
     */
    fun pullOnlineData() {
        // The readiness check and the deferral flag are under the same lock as the init task's
        // final step.
        synchronized(this) {
            // Returns without fetching; the init task runs the pull once its data is ready.
            if (!isDataInitOk) {
                //数据未初始化完成，此处需要推迟拉取数据的动作
                isNeedPullDataAfterInit = true
                return
            }
        }
        // Fetch, diff and repository writes all run on this background task. The in-memory fields
        // are replaced from here while other threads may read them.
        TaskExecutor.execute(object : NamedTask("Pull-Filter-Data") {
            override fun run() {
                //获取存储中的数据版本信息
                val sVersion = NewFilterConfig.storageOnlineFilterVersion
                //请求在线数据
                val onlineFilterInfo = if (!SettingPrefs.isFilterSource()) ApiClient.getService(
                    MaterialApi::class.java
                ).getFilterInfo(sVersion) else NewFilterConfig.getLocalDataProvider().getReleaseFilterInfo()
                //设置标识符
                if (onlineFilterInfo == null || onlineFilterInfo.data.isEmpty()) {
                    //在线数据请求失败
                    notifyDataChangeEvent(false)
                    return
                }
                // A response with the stored version changes nothing and posts no event, so
                // listeners hear back only after a failure or a real update.
                if (sVersion != onlineFilterInfo.update) {
                    //设置在线数据版本信息
                    if (!SettingPrefs.isFilterSource()) {
                        // With the release data source the version is not stored, so each later
                        // pull compares against the old value again.
                        NewFilterConfig.storageOnlineFilterVersion = onlineFilterInfo.update //更新存储的在线版本号
                    }
                    //表明已经拉取过在线数据
                    isPulled = true
                    //更新具体的全部数据信息
                    var categories = ArrayList<FilterCategoryInfo>()
                    var groups = ArrayList<FilterGroup>()
                    var filters = ArrayList<Filter>()
                    //推荐特效列表
                    val hotRecommendList = ArrayList<Int>()
                    //新增组列表
                    val newList = ArrayList<Int>()
                    //推荐组列表
                    val recommendList = ArrayList<Int>()
                    // As for bundled data, order in the response sets categorySort, and the same
                    // pass below sets groupSort and filterSort by index.
                    onlineFilterInfo.data.forEachIndexed { categoryIndex, category ->
                        category.categorySort = categoryIndex
                    }
                    //设置所有数据
                    categories.addAll(onlineFilterInfo.data)
                    //遍历分类
                    onlineFilterInfo.data.forEach { category ->
                        //遍历组
                        category.filterPackList?.forEachIndexed { groupIndex, group ->
                            group.groupSort = groupIndex
                            // The group takes its parent's category id, which combineData then
                            // uses to rebuild filterPackList.
                            group.categoryId = category.categoryId
                            // A group the server marks as bundled is treated as online (0) unless
                            // its material is downloaded, so it shows in the shop and can be
                            // downloaded.
                            if (group.internalState == 1 && !NewFilterConfig.isModeDownloaded(group.groupId)) {
                                group.internalState =
                                    0
                            }
                            //获取新增和推荐的组列表
                            if (group.groupTag == 2 || group.groupTag == 3) {
                                // Tag 3 puts a group in both the new and the recommend lists; tag
                                // 2 puts it in the new list only.
                                newList.add(group.groupId)
                            }
                            // Tag 1 or 3 puts the group in the recommend list, which sets the
                            // order of the -7 category.
                            if (group.groupTag == 1 || group.groupTag == 3) {
                                recommendList.add(group.groupId)
                            }
                            //遍历具体的特效
                            group.filterList?.forEachIndexed { filterIndex, filter ->
                                filter.filterSort = filterIndex
                                // Filters take the group's final internal state and tag, so the
                                // reset above reaches every filter of the group.
                                filter.internalState = group.internalState
                                filter.groupId = group.groupId
                                filter.tag = group.groupTag
                                filters.add(filter)
                                if (filter.filterRecommend == 1) {
                                    hotRecommendList.add(filter.filterId)
                                }
                            }
                            // The group is collected after its filters, but only the flat lists
                            // are used later; each object keeps its nested filterList until
                            // combineData replaces it.
                            groups.add(group)
                        }

                    }
                    //设置推荐组列表
                    NewFilterConfig.applyRecommendModeListData(
                        3,
                        recommendList
                    )
                    //设置新增列表
                    NewFilterConfig.applyRecommendModeListData(
                        2,
                        newList
                    )
                    //设置推荐特效的列表
                    NewFilterConfig.applyRecommendModeListData(
                        1,
                        hotRecommendList
                    )
                    //更新内存中的推荐和新增列表
                    hotGroupList = hotRecommendList
                    recommendFilterList = recommendList
                    newGroupList = newList
                    // Snapshots of the current maps are the old side of each diff; each compare
                    // call then replaces its map with the result.
                    val dbCategories = mCategoryMap.values()
                    val dbFilters = mFilterMap.values()
                    val dbGroups = mGroupMap.values()
                    // Categories, groups and filters are diffed in that order, and all three maps
                    // must be replaced before combineData reads the fields on the next line.
                    compareAndRefreshCategoryInfo(
                        categories,
                        dbCategories
                    )
                    compareAndRefreshGroupInfo(groups, dbGroups)
                    compareAndRefreshNewFilter(filters, dbFilters)
                    //执行相关的数据 进行重新的合并和排序
                    combineData(mCategoryMap, mGroupMap, mFilterMap)
                    //执行旧版数据的适配，将原有的收藏和付费的数据迁移到新版数据中
                    appendOldFilterData(
                        mFilterMap.values(),
                        mGroupMap.values()
                    )
                    // Posted only after the repository writes and the tree rebuild.
                    notifyDataChangeEvent(true)
                }
            }
        })
    }
    /**
     * 发送数据变化的通知
     */
    private fun notifyDataChangeEvent(isSuccess: Boolean) {
        // postValue is used because callers run on worker tasks.
        mDataChangeEvent.postValue(isSuccess)
    }

    /**
     * 处理在线数据的比较相关操作
     */
    private fun compareAndRefreshGroupInfo(
        newGroups: List<FilterGroup>,
        oldGroups: List<FilterGroup>
    ) {
        // The callback sends the comparator's delete, update, insert and refresh sets to the
        // repository (refreshes go through update), and the returned list becomes the new groupId
        // map.
        val compareResult = ListComparator.compare(
            newGroups,
            oldGroups,
            object : ListComparator.Callback<FilterGroup> {
                override fun onResult(
                    needDelete: List<FilterGroup>?,
                    needUpdate: List<FilterGroup>?,
                    needInsert: List<FilterGroup>?,
                    needRefresh: List<FilterGroup>?
                ) {
                    // 同步更新数据库中的数据
                    if(null != needDelete) mFilterRepository.deleteFilterGroupInfos(needDelete)
                    if(null != needUpdate) mFilterRepository.updateFilterGroupInfos(needUpdate)
                    if(null != needInsert) mFilterRepository.insertFilterGroupInfos(needInsert)
                    if(null != needRefresh) mFilterRepository.updateFilterGroupInfos(needRefresh)
                }
            }
        )
        // If the comparator result holds two groups with the same id, the later one replaces the
        // earlier in the map.
        val result = SparseArray<FilterGroup>()
        compareResult.forEach { group ->
            result.put(group.groupId, group)
        }
        this.mGroupMap = result
    }

    /**
     * 处理在线数据的比较相关操作
     */
    private fun compareAndRefreshCategoryInfo(
        newCategories: List<FilterCategoryInfo>, oldCategories: List<FilterCategoryInfo>
    ) {
        // Same diff-and-replace flow as for groups, keyed by categoryId.
        val compareResult = ListComparator.compare(
            newCategories,
            oldCategories,
            object : ListComparator.Callback<FilterCategoryInfo> {
                override fun onResult(
                    needDelete: List<FilterCategoryInfo>?,
                    needUpdate: List<FilterCategoryInfo>?,
                    needInsert: List<FilterCategoryInfo>?,
                    needRefresh: List<FilterCategoryInfo>?
                ) {
                    // 同步更新数据库中的数据
                    if(null != needDelete) mFilterRepository.deleteFilterCategoryInfos(needDelete)
                    if(null != needUpdate) mFilterRepository.updateFilterCategoryInfos(needUpdate)
                    if(null != needInsert) mFilterRepository.insertFilterCategoryInfos(needInsert)
                    if(null != needRefresh) mFilterRepository.updateFilterCategoryInfos(needRefresh)
                }
            }
        )
        val result = SparseArray<FilterCategoryInfo>()
        compareResult.forEach { info ->
            result.put(info.categoryId, info)
        }
        this.mCategoryMap = result
    }

    /**
     * 处理具体滤镜的比较相关操作
     */
    private fun compareAndRefreshNewFilter(
        newFilters: List<Filter>, oldFilters: List<Filter>
    ) {
        // Same diff-and-replace flow, keyed by filterId, with deletes going through
        // deleteNewFilter.
        val compareResult = ListComparator.compare(
            newFilters,
            oldFilters,
            object : ListComparator.Callback<Filter> {
                override fun onResult(
                    needDelete: List<Filter>?,
                    needUpdate: List<Filter>?,
                    needInsert: List<Filter>?,
                    needRefresh: List<Filter>?
                ) {
                    // 同步更新数据库中的数据
                    if(null != needDelete) mFilterRepository.deleteNewFilter(needDelete)
                    if(null != needUpdate) mFilterRepository.updateNewFilter(needUpdate)
                    if(null != needInsert) mFilterRepository.insertNewFilter(needInsert)
                    if(null != needRefresh) mFilterRepository.updateNewFilter(needRefresh)
                }
            }
        )
        val result = SparseArray<Filter>()
        compareResult.forEach {filter ->
            result.put(filter.filterId, filter)
        }
        this.mFilterMap = result
    }

    /**
     * 自动下载逻辑处理
     */
    fun autoDownloadOnWifi(source: String) {
        val context = AppContextHolder.getAppContext()
        // When the result stored in isWifi is false, the method returns and downloads nothing.
        val isWifi = h_2.c(context)
        if (!isWifi) {
            return
        }
        val downloadingGroups = ArrayList<FilterGroup>()
        //获取非内置的特效组，此处只遍历在线数据
        mGroupMap.values().forEach { group ->
            if (group.internalState != 1) {
                // Only non-bundled groups are candidates, and of those only groups with
                // downloadType 2 are queued, at normal priority.
                downloadingGroups.add(group)
            }
        }
        //遍历所有需要下载的组
        downloadingGroups.forEach { group ->
            //仅在wifi下自动下载
            if (group.downloadType == 2) {
                //开始下载特效
                downloadFilterGroup(group, false, source)
            }
        }
    }

    /**
     * 下载单个的特效数据
     */
    fun downloadOneFilter(mFilter: Filter, isHighPriority: Boolean, source: String?) {
        // Each call builds its own request; progress and results are written onto the given filter
        // object and sent to the event holders.
        val filterRequest = FilterRequest(mFilter, isHighPriority)
        filterRequest.download(object : DownloadListener2 {
            // Progress is set to 1 at start, so observers see a started download as non-zero
            // before the first real callback. The group is also marked as downloading.
            override fun onStart() {
                // 埋点 (素材下载请求 -> filter_download_req)
                val map = HashMap<String, String>(16)
                if (source != null) {
                    map["来源"] = source
                }
                map.putAll(buildStatisticsMap(mFilter))
                MtAnalyticsAgent.trackEventWithParams("filter_download_req", map)
                mFilter.downloadProgress = 1
                notifyProgressChangeOnDownload(mFilter)
                notifyGroupDownloadStatusChange(mFilter, true)
            }

            // Each callback sends the same filter object again, so observers must read its fields
            // when they receive it.
            override fun onProgress(progress: Int) {
                mFilter.downloadProgress = progress
                notifyProgressChangeOnDownload(mFilter)
            }

            // On failure the filter goes back to not downloaded with progress 0, and the group
            // status is recomputed. Nothing is written to the repository.
            override fun onError(e: Exception?) {
                mFilter.downloadState = 0
                mFilter.downloadProgress = 0
                notifyProgressChangeOnDownload(mFilter)
                notifyGroupDownloadStatusChange(mFilter, false)
            }

            // The analytics event here leaves out the source key, unlike the request event.
            override fun onSuccess() {
                // 埋点 (素材下载成功 -> filter_download_suc)
                MtAnalyticsAgent.trackEventWithParams(
                    "filter_download_suc",
                    buildStatisticsMap(mFilter)
                )
                // needShow is set to 0, so the filter no longer matches the needShow == 2 hiding
                // rules.
                mFilter.downloadState = 1
                mFilter.needShow = 0
                //更新filterMap的内存缓存数据
                this@NewBeautyFilterManager.getFilter(mFilter.filterId)?.apply {
                    downloadState = 1
                    needShow = 0
                }
                // Runs before the repository write, so the saved row includes any changes this
                // check makes.
                NewFilterConfig.checkAllFilterDownloaded(mFilter)
                mFilterRepository.updateSingleNewFilter(mFilter)
                notifyProgressChangeOnDownload(mFilter)
                notifyGroupDownloadStatusChange(mFilter, false)
            }
        })
    }

    /**
     * 取消单个素材的下载
     */
    fun cancelDownload(filter: Filter) {
        // Builds a new request for the filter, at normal priority, just to call cancelRequest; the
        // running download is not held by this class.
        val filterRequest = FilterRequest(filter, false)
        filterRequest.cancelRequest()
    }

    /**
     * 批量下载特效包，通过遍历数据中的每个特效的方式触发每个特效的下载
     *
     *  @param filterGroupInfo 需要批量下载的素材组
     *  @param isHighPriority 是否以高优先级进行下载
     *  @param source 下载来源
     */
    fun downloadFilterGroup(
        filterGroupInfo: FilterGroup,
        isHighPriority: Boolean,
        source: String
    ) {
        Debug.b(TAG, "开始下载包" + filterGroupInfo.groupId)
        // Starts one download per filter with no check of downloadState, so filters already
        // downloaded are requested again. Returns without doing anything when filterList is null.
        filterGroupInfo.filterList?.forEach { filter ->
            downloadOneFilter(filter, isHighPriority, source)
        }
    }

    /**
     * 通知下载过程中的进度
     */
    private fun notifyProgressChangeOnDownload(filter: Filter) {
        //切换到主线程
        ThreadUtil.getMainHandler().post(object: Runnable {
            // Sets the value directly instead of posting, which is why it is wrapped in a
            // main-handler post.
            override fun run() {
                mProgressChangeEvent.value = filter
            }
        })
    }

    /**
     * 通知组下载状态变化
     */
    fun notifyGroupDownloadStatusChange(filter: Filter, isDownloading: Boolean) {
        val group: FilterGroup? = getFilterGroup(filter.groupId)
        if (isDownloading) {
            // While downloading the group status is forced to -1; otherwise the group's
            // computeFilterStatus runs.
            group?.filterStatus = -1
        } else {
            (group?.computeFilterStatus()).valueOrDefault(-3)
        }
        // Posts even when the group lookup failed, so observers may receive null.
        mGroupDownloadStatusEvent.postValue(group)
    }

    /**
     * 更新组数据到数据库
     */
    fun updateGroupToDb(group: FilterGroup) {
        // The repository write runs on a background task; the caller is not told when it finishes.
        TaskExecutor.executeOnBackground(object : NamedTask("UPDATE-GROUP-DB") {
            override fun run() {
                mFilterRepository.updateSingleGroupInfo(group)
            }
        })
    }

    /**
     * 更新特效数据到数据库
     */
    fun updateFilterToDb(filter: Filter) {
        // Same background write for a single filter, with no completion callback.
        TaskExecutor.executeOnBackground(object : NamedTask("UPDATE-FILTER-DB") {
            override fun run() {
                mFilterRepository.updateSingleNewFilter(filter)
            }
        })
    }

    /**
     * 删除单个特效文件
     */
    fun deleteFilterFile(filter: Filter) {
        TaskExecutor.executeOnBackground(object : NamedTask("DELETE-FILE") {
            override fun run() {
                val materialPath = filter.materialPath
                // A null or blank material path skips the delete. Otherwise the folder and
                // everything in it are removed, and the filter's repository state is not changed.
                if (!materialPath.isNullOrBlank()) {
                    val file = File(filter.materialPath!!)
                    // The material folder is deleted at once.
                    file.deleteRecursively()
                }
            }
        })
    }

    /**
     * 适配旧版本的数据，将原始的收藏和付费的数据适配到新版的数据中
     */
    private fun appendOldFilterData(
        newFilters: List<Filter>,
        paidGroups: List<FilterGroup>
    ) {
        // Returns at once when needOldDataAppend is true. Otherwise it clears the old preference
        // data first and then migrates.
        if (NewFilterConfig.needOldDataAppend()) return
        //废弃旧的sp文件
        NewFilterConfig.cleanSpOfOldData()
        //开始将旧版的收藏和付费的数据适配到新版本中
        val oldCollectedFilters = NewFilterConfig.getLocalDataProvider().oldCollectionData
        // The old collection ids and paid group ids are read from the local data provider and
        // compared with contains.
        val oldPaidGroups = NewFilterConfig.getLocalDataProvider().oldPaidGroups
        Debug.b(TAG, "旧版收藏本数据-->${oldCollectedFilters}")
        // Matching filters are marked collected and written one row at a time; their collectedTime
        // is not set.
        newFilters.filter { filter ->
            oldCollectedFilters.contains(filter.filterId)
        }.forEach { filter ->
            filter.collectedState = 1
            mFilterRepository.updateSingleNewFilter(filter)
        }
        Debug.b(TAG, "旧版付费数据-->${oldPaidGroups}")
        // Matching groups get paidState 2, which puts them in the premium category without
        // counting them as needing payment.
        paidGroups.filter { group ->
            oldPaidGroups.contains(group.groupId)
        }.forEach { group ->
            group.paidState = 2
            mFilterRepository.updateSingleGroupInfo(group)
        }
    }

    /**
     * 初始化内置的分类信息
     */
    private fun initInnerCategoryName(category: FilterCategoryInfo): String? {
        // Maps fixed category ids to localized string resources, so built-in categories show the
        // app's own text; any other id returns null and keeps its stored name.
        return when (category.categoryId) {
            -2 -> ResourceUtils.getString(
                R.string.filter_recommend
            )

            -1 -> ResourceUtils.getString(
                R.string.collect
            )
            // The 1001 to 1009 ids (1007 and 1008 have no entry) each map to one category string
            // resource.
            1001 -> ResourceUtils.getString(
                R.string.category_ziran
            )
            1002 -> ResourceUtils.getString(
                R.string.category_jindian
            )
            1003 -> ResourceUtils.getString(
                R.string.category_rixi
            )
            1004 -> ResourceUtils.getString(
                R.string.category_jiaopian
            )
            1005 -> ResourceUtils.getString(
                R.string.category_dianying
            )
            1006 -> ResourceUtils.getString(
                R.string.category_meishi
            )
            1009 -> ResourceUtils.getString(
                R.string.category_jiari
            )
            -5 -> ResourceUtils.getString(
                R.string.filter_shop_premium
            )
            else -> null
        }
    }
}
