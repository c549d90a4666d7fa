/*
 * Backs the filter shop screen by reading categories, filter groups and filters from the
 * NewBeautyFilterManager singleton, reshaping them and publishing them through LiveData fields
 * that the UI observes. The category list comes from loadTagData, and the group list for the
 * chosen category comes from loadGroupData, which remembers that category in selectTag. Filters
 * for one group come from loadFilter. The three NoStickLiveData progress and change events are
 * taken from the manager, not created here.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.config.AppBuildConfig
import com.elrovio.beautyfilter.FilterCategoryInfo
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.util.DeviceUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup

/**
 * The list events are set with setValue, so the load methods must be called on the main thread.
 */
class FilterShopViewModel(application: Application): AndroidViewModel(application) {

    //通知切换分类标签
    val tagDataEvent: MutableLiveData<List<FilterCategoryInfo>> by lazy { MutableLiveData<List<FilterCategoryInfo>>() }

    //数据变化通知
    val groupDataEvent: MutableLiveData<List<FilterGroup>?> by lazy { MutableLiveData<List<FilterGroup>?>() }

    /**
     * Posted by loadFilter: a leading Filter with id -1, then the group's own filters.
     */
    val filterDataEvent: MutableLiveData<List<Filter>?> by lazy { MutableLiveData<List<Filter>?>() }

    //通知UI状态恢复
    val uiReplyEvent: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    //检查订阅状态
    val subscribeEvent: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // 调整到详情页
    val shopDetailEvent: MutableLiveData<FilterGroup> by lazy { MutableLiveData<FilterGroup>() }

    // 分类切换
    val categorySelectEvent: MutableLiveData<FilterCategoryInfo> by lazy { MutableLiveData<FilterCategoryInfo>() }

    // 列表数据变化
    val dataChangeEvent: NoStickLiveData<Boolean> by lazy { NewBeautyFilterManager.getInstance().obtainDataChangeEvent() }

    // 下载状态更新
    val groupDownloadStatusEvent: NoStickLiveData<FilterGroup> by lazy { NewBeautyFilterManager.getInstance().obtainGroupDownloadStateEvent() }

    // 下载进度更新
    val progressChangeEvent: NoStickLiveData<Filter> by lazy { NewBeautyFilterManager.getInstance().obtainProgressChangeEvent() }

    /**
     * Unlike the three events above, this one is created locally and not taken from the manager.
     */
    val closeEvent: NoStickLiveData<Boolean> by lazy { NoStickLiveData<Boolean>() }

    private var filterDataSource: List<Filter>? = null

    private var filterGroupDataSource: List<FilterGroup>? = null

    /**
     * Starts at -6, a category id that loadTagData always keeps, and is overwritten by each
     * loadGroupData call.
     */
    var selectTag = -6
    var needScrollToFilterId = -1

    fun loadFilter(groupId: Int) {
        // A missing group or a null or empty filter list posts nothing, so observers keep the
        // previous list.
        NewBeautyFilterManager.getInstance().getFilterGroup(groupId)?.let { g->
            g.filterList?.let { rawList->
                if (rawList.isEmpty()) null else rawList
            }?.let { list->
                ArrayList<Filter>().also {
                    // Synthetic first entry. For example, a group with 3 filters posts 4 items,
                    // the first with filterId -1.
                    val orig = Filter()
                    orig.filterId = -1
                    orig.groupId = groupId
                    it.add(orig)

                    it.addAll(list)
                    filterDataSource = it
                    filterDataEvent.value = filterDataSource
                }
            }
        }
    }

    fun loadGroupData(tag: Int) {
        selectTag = tag
        val list = NewBeautyFilterManager.getInstance().getShopCenterFilterGroups(tag)
        val targetList = ArrayList<FilterGroup>()
        // The placeholder group with id -100 goes first only for non-pro builds on unrestricted
        // devices, so 5 manager groups become 6.
        if (!AppBuildConfig.isPro() && !DeviceUtils.isRestrictedDevice()) {
            // 占位分组
            targetList.add(FilterGroup().also {
                it.groupId = -100
            })
        }
        targetList.addAll(list)
        filterGroupDataSource = targetList
        groupDataEvent.value = filterGroupDataSource
    }

    fun loadTagData() {
        // Copied into a new ArrayList so that iterator removal does not alter the manager's list.
        val list = ArrayList<FilterCategoryInfo>(NewBeautyFilterManager.getInstance().getShopCenterCategoryList())
        list.iterator().run {
            while (hasNext()) {
                next().let {
                    // Ids -6, -7 and -5 survive regardless of group count. Any other category is
                    // dropped when it has no online groups.
                    if (it.categoryId != -6
                        && it.categoryId != -7
                        && it.categoryId != -5
                        && NewBeautyFilterManager.getInstance().getGroupCountOfOnlineCategoryInShop(it.categoryId) <= 0) {
                        remove()
                    }

                    // The first check already excludes -5, so remove() is never called twice on
                    // one element.
                    if (it.categoryId == -5
                        && DeviceUtils.isRestrictedDevice()) {
                        remove()
                    }
                }
            }
        }

        tagDataEvent.value = list
    }

    /**
     * Reruns loadGroupData for the last tag, so the pro check for the placeholder is evaluated
     * again.
     */
    fun refreshDataOnSubscribe() {
        loadGroupData(selectTag)
    }
}
