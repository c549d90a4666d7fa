/*
 * Connects the filter list to three view models. BeautyFilterViewModel is scoped to this fragment;
 * loadData fills it, and it emits the ordered filters that showFilters turns into rows, category
 * ranges and strip items. The activity-scoped CameraFilterViewModel holds the shared state: the
 * selected filter, the selected category, categoryRanges and the strip's items. BpCameraViewModel
 * receives the filter and alpha to apply. Scrolling and category selection feed each other through
 * selectCategoryData; the Pair's second value marks who moved first, so neither side loops back.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.FragmentBeautyFilterBinding
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryRange
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryViewHolder
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.util.LanguageUtil
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.ItemModel
import com.elrovio.widget.v2.MultiTypeAdapter
import com.renvozo.template.bean.Filter

/**
 * 效果面板的滤镜页（EffectFunction.Filter）：BeautyFilterViewModel 排好的原片 + 按分类排列的滤镜 + 管理入口（firstRecycler），分类栏数据交给
 * CameraFilterViewModel（EffectFragment 显示）。点已下载的滤镜即应用、打开滤镜悬浮面板并由 TipsCover 显示滤镜名，未下载的开始下载；
 * 滑杆改当前滤镜的程度。分类键展开分类栏；列表滚动时分类栏跟随，点分类时列表滚到该分类。长按滤镜收藏（或取消收藏）；有订阅折扣时显示折扣提示。
 */
class BeautyFilterFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentBeautyFilterBinding

    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Scoped to the activity so that EffectFragment's category strip and this page share selection
     * and ranges.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(CameraFilterViewModel::class.java)
    }

    /**
     * Scoped to this fragment, unlike the others; it is also registered as a lifecycle observer
     * further down.
     */
    private val beautyFilterViewModel by lazy {
        ViewModelProviders.of(this).get(BeautyFilterViewModel::class.java)
    }

    private val effectFunctionViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(EffectFunctionViewModel::class.java)
    }

    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }

    private val tipsViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(TipsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBeautyFilterBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = MultiTypeAdapter(view.context)
        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        mViewBinding.firstRecycler.layoutManager = layoutManager
        mViewBinding.firstRecycler.adapter = mAdapter
        mAdapter.addInterceptor(Filter::class.java, MultiTypeAdapter.ClickInterceptor { _, filter -> onFilterClick(filter) })
        mViewBinding.firstRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pure vertical or zero-distance callbacks cannot change the first visible item,
                // so they are skipped.
                if (dx == 0) return
                val first = layoutManager.findFirstVisibleItemPosition()
                val range = findRange(first) ?: return
                // The category is posted only when it changes. Posting second = false tells the
                // observer below not to scroll the list back to the category's start.
                if (filterViewModel.selectCategoryData.value?.first != range) {
                    filterViewModel.selectCategoryData.value = Pair(range, false)
                }
            }
        })
        mViewBinding.seekBar.setOnProgressChangeListener(object : XSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int, x: Float, fromUser: Boolean) {
                val filter = filterViewModel.selectFilterData.value ?: return
                // Only changes made by the user write userAlpha and push the alpha to the camera.
                if (fromUser) {
                    filter.userAlpha = progress
                    bpCameraViewModel.changeFilterAlpha(filter, progress)
                }
            }
        })
        // The category control unfolds EffectFragment's category strip (its back folds it).
        mViewBinding.titleText.setOnClickListener { filterViewModel.filterSortTabUnfoldEvent.value = true }
        // When the strip was tapped (second = true), the list scrolls so that the category's first
        // filter sits at the left edge.
        filterViewModel.selectCategoryData.observe(viewLifecycleOwner, Observer { pair ->
            // true: the category strip was tapped, so the list follows it.
            if (pair != null && pair.second) {
                pair.first?.let { layoutManager.scrollToPositionWithOffset(it.filterStartIndex, 0) }
            }
        })
        // Highlights the selected filter and sets the slider. A userAlpha of 0 or more wins;
        // otherwise the default is used. For example, userAlpha -1 with a default of 70 gives
        // progress 70.
        filterViewModel.selectFilterData.observe(viewLifecycleOwner, Observer { filter ->
            filter ?: return@Observer
            mAdapter.selectByData(filter)
            mViewBinding.seekBar.setDefaultProgress(filter.filterDefaultAlpha)
            mViewBinding.seekBar.setProgress(if (filter.userAlpha >= 0) filter.userAlpha else filter.filterDefaultAlpha, false)
        })
        // Download progress redraws only the row of the filter that changed.
        NewBeautyFilterManager.getInstance().obtainProgressChangeEvent().observe(viewLifecycleOwner, Observer { filter ->
            filter ?: return@Observer
            mAdapter.refreshByData(filter)
        })
        // A long press on a filter collects it, or takes it out of the collection.
        val animHelper = BeautyFilterAnimHelper(mViewBinding)
        // Only a press on a real filter reacts; the original (0) and the manage entry (-109) are
        // excluded.
        mAdapter.setTouchListener { pressed, position, item ->
            val filter = item?.data as? Filter
            if (pressed && filter != null && filter.filterId != 0 && filter.filterId != -109) {
                animHelper.showStarTips(filter)
                // When nothing is selected yet, the pressed filter also stands in for the current
                // selection.
                beautyFilterViewModel.onCollectAction(filter, filterViewModel.selectFilterData.value ?: filter,
                    beautyFilterViewModel.getCategoryPosByFilterPos(position))
            }
        }
        // The subscription discount, as the confirm pages word it (zh and tw give the price as tenths).
        beautyFilterViewModel.getSubsDiscountEvent().observe(viewLifecycleOwner, Observer { discount ->
            val zh = LanguageUtil.getLanguage(view.context) in listOf("zh", "tw")
            mViewBinding.premiumTips.text = getString(R.string.filter_subs_discount_prompt2)
                .replace("45", if (zh) ((100 - discount) / 10f).toString() else discount.toString())
            mViewBinding.premiumTips.visibility = if (discount > 0) View.VISIBLE else View.GONE
        })
        // Ties BeautyFilterViewModel to this fragment's lifecycle callbacks.
        lifecycle.addObserver(beautyFilterViewModel)
        beautyFilterViewModel.getFilterDataEvent().observe(viewLifecycleOwner, Observer { showFilters(it) })
        // A refresh event simply reloads everything; showFilters then rebuilds the list from the
        // new emission.
        beautyFilterViewModel.getDataRefreshEvent().observe(viewLifecycleOwner, Observer { beautyFilterViewModel.loadData() })
        // The first load is started after all observers are in place, so its emission reaches
        // showFilters.
        beautyFilterViewModel.loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Together with onResume and onPause, this keeps the flag true only while the page is
        // resumed and not hidden.
        filterViewModel.filterFragmentVisible = !hidden
    }

    override fun onResume() {
        super.onResume()
        filterViewModel.filterFragmentVisible = !isHidden
    }

    override fun onPause() {
        super.onPause()
        filterViewModel.filterFragmentVisible = false
    }

    /**
     * Returns the interceptor's result: false only on the path that applies the filter. The manage
     * entry, an unavailable filter and a download all return true.
     */
    private fun onFilterClick(filter: Filter): Boolean {
        // The -109 entry at the end of the list opens filter management.
        if (filter.filterId == -109) {
            filterViewModel.showFilterManageEvent.value = true
            return true
        }
        if (!beautyFilterViewModel.checkAvailable(filter)) {
            return true
        }
        // Applying sets the shared selection (which drives the highlight and slider), applies the
        // filter to the camera, posts the filter name for the tips and opens the Filter panel.
        if (filter.filterId == 0 || BeautyFilterUtils.isAvailable(filter)) {
            filterViewModel.selectFilterData.value = filter
            bpCameraViewModel.applyFilter(filter)
            tipsViewModel.filterTipsLiveData().value = Pair(filter, null)
            effectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Filter)
            return false
        }
        // A filter that is already downloading is not requested again, so repeated taps start only
        // one download.
        if (!filter.isDownloading()) {
            NewBeautyFilterManager.getInstance().downloadOneFilter(filter, true, "相机滤镜")
        }
        return true
    }

    /** The category whose range holds this list position. */
    private fun findRange(position: Int): FilterCategoryRange? {
        // Scans the ranges in index order and returns the first whose containsIndex accepts the
        // position. With no match, the scroll listener leaves the category unchanged.
        val ranges = filterViewModel.categoryRanges
        for (i in 0 until ranges.size()) {
            val range = ranges.valueAt(i)
            if (range.containsIndex(position)) return range
        }
        return null
    }

    /**
     * Shows the list that BeautyFilterViewModel.loadData built (original, each category's filters,
     * the manage entry last), records each category's range and posts the category strip's items.
     */
    private fun showFilters(filters: List<Filter>) {
        // With no category data yet, no ranges are built and the strip gets an empty list.
        val categories = beautyFilterViewModel.getCategoryDataEvent().value ?: emptyList()
        // Old ranges are cleared so that categories from an earlier load cannot match new
        // positions.
        filterViewModel.categoryRanges.clear()
        categories.forEachIndexed { index, category ->
            val start = beautyFilterViewModel.getFilterPosByCategoryId(category.categoryId)
            // The count is made by checking every list position against this category's index. For
            // example, if positions 1 to 4 map to index 0, the first category covers 4 filters
            // starting at its start position.
            val count = filters.indices.count { beautyFilterViewModel.getCategoryPosByFilterPos(it) == index }
            filterViewModel.categoryRanges.put(category.categoryId, FilterCategoryRange(category, index, start, count))
        }
        val builder = ItemListBuilder.create()
        // Items are added one at a time so that each filter gets its own holder by id: 0 is the
        // original, -109 is the manage entry, anything else is a normal filter.
        filters.forEach {
            builder.addItems(listOf(it), when (it.filterId) {
                0 -> OriginalFilterViewHolder::class.java
                -109 -> ManageFilterViewHolder::class.java
                else -> NormalFilterViewHolder::class.java
            })
        }
        mAdapter.submitItems(builder.getItems())
        // Reselects the shared filter after new items are submitted, so the highlight survives a
        // reload.
        filterViewModel.selectFilterData.value?.let { mAdapter.selectByData(it) }
        // The strip's LiveData takes List<ItemModel<Any>>, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        filterViewModel.filterCategoryItemsData.value =
            ItemListBuilder.create().addItems(categories, FilterCategoryViewHolder::class.java).getItems() as List<ItemModel<Any>>
    }
}
