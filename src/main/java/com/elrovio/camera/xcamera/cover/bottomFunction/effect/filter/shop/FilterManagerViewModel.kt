package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import androidx.lifecycle.ViewModel
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.renvozo.template.bean.Filter

/**
 * 滤镜管理页的数据：按分类列出（分类标题行 + 该分类下未删除的滤镜），并转发行内的删除和收藏操作。
 * Activity 范围共享：管理页的每一行和 FilterManagerFragment 用同一个实例。
 */
class FilterManagerViewModel : ViewModel() {

    val filterListData = NoStickLiveData<List<Filter>>()

    /** A row's delete: the filter already in its removed state. */
    val filterUpdateData = NoStickLiveData<Filter>()

    /** A row's favourite toggle. */
    val filterCollectData = NoStickLiveData<Filter>()

    /** The rows post under these names. */
    val deleteLiveData get() = filterUpdateData
    val collectLiveData get() = filterCollectData

    fun refresh() {
        val manager = NewBeautyFilterManager.getInstance()
        val result = ArrayList<Filter>()
        manager.getSelfieCategoryList().forEach { category ->
            val filters = manager.getSelfieFiltersByCategoryId(category.categoryId).filter { it.needShow != 2 }
            if (filters.isNotEmpty()) {
                result.add(Filter().also {
                    // 标题行用管理滤镜的固定ID（见 FilterManagerFragment 的 FilterTypeResolver）
                    it.filterId = -109
                    it.filterNewName = category.categoryName
                })
                result.addAll(filters)
            }
        }
        filterListData.value = result
    }

    fun hasOnlineData(): Boolean = NewBeautyFilterManager.getInstance().hasOnlineData()
}
