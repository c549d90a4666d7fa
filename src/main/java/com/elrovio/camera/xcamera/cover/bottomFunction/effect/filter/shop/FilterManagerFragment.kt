/*
 * Shows a list of filters that can be collected, removed or reordered by dragging, and keeps the
 * shared NewBeautyFilterManager cache, its database and the list in step. onViewCreated builds the
 * RecyclerView first, then subscribes to three view-model LiveData streams. Each edit writes
 * through to the manager and database, then asks the view model to refresh, which feeds a rebuilt
 * list back to the adapter. A needRefresh flag, set by any edit or drag, is read in onDestroyView
 * to post one data-change event when the screen closes. A collect tip slides in on collecting and
 * is hidden by a delayed post or a tap.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.FragmentFilterManagerBinding
import com.elrovio.beautyplus.movieblur.BaseFragment
import com.elrovio.util.common.ClickGuard
import com.elrovio.widget.recyclerview.AdapterDataBuilder
import com.elrovio.widget.recyclerview.BaseRecyclerViewAdapter
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter

/**
 * 滤镜管理界面fragment
 */
class FilterManagerFragment : BaseFragment() {


    var onBackBtnClick: (() -> Unit)? = null
    /**
     * Set by any update, collect or drag; onDestroyView posts the manager's data-change event only
     * when this is true, so listeners reload once rather than after every edit.
     */
    private var needRefresh = false

    companion object {
        const val TAG = "FilterManagerFragment"
    }

    private lateinit var adapter: BaseRecyclerViewAdapter
    private var dataBuilder: AdapterDataBuilder = AdapterDataBuilder.create()
    private lateinit var binding: FragmentFilterManagerBinding
    private var tipAnimator = RepeatAnimator()
    /**
     * Holds the pending hide of the collect tip; it is cleared in onDestroyView so no queued hide
     * runs after the view is gone.
     */
    private val delayHandler = Handler()

    private val filterManagerViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(FilterManagerViewModel::class.java)
    }

    private fun observeData() {
        // Each new list goes through dataBuilder, whose items are drained on submission, so the
        // builder holds nothing between lists.
        filterManagerViewModel.filterListData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter.submitItems(dataBuilder.addItems(it).drainItems())
                adapter.refreshSelection()
            }
        })

        // Copies the update into the cached filter when the manager has one, then cancels its
        // download, deletes its file and saves it; downloadProgress goes back to 0 because the
        // file no longer exists.
        filterManagerViewModel.filterUpdateData.observe(viewLifecycleOwner, Observer { updateFilter ->
            updateFilter?.let {
                NewBeautyFilterManager.instance.getFilter(it.filterId)?.let { filter ->
                    filter.needShow = it.needShow
                    filter.collectedState = it.collectedState
                    filter.downloadState = it.downloadState
                    filter.isDeleteState = it.isDeleteState
                    filter.downloadProgress = 0
                }
                NewBeautyFilterManager.instance.cancelDownload(it)
                NewBeautyFilterManager.instance.deleteFilterFile(it)
                NewBeautyFilterManager.instance.updateFilterToDb(it)
                filterManagerViewModel.refresh()
                needRefresh = true
            }
        })

        // Copies collect time and state into the cached filter, saves, refreshes the list and then
        // shows or hides the tip for the new state.
        filterManagerViewModel.filterCollectData.observe(viewLifecycleOwner, Observer {
            it?.let { filter ->
                NewBeautyFilterManager.instance.getFilter(filter.filterId)?.let { f ->
                    f.collectedTime = filter.collectedTime
                    f.collectedState = filter.collectedState
                }
                NewBeautyFilterManager.instance.updateFilterToDb(filter)
                filterManagerViewModel.refresh()
                processTip(filter)
                needRefresh = true
            }
        })

        // Requests the first list; the filterListData observer above is what submits it to the
        // adapter.
        filterManagerViewModel.refresh()
    }

    private fun initView() {
        adapter = BaseRecyclerViewAdapter(fragmentActivity)
        binding.filterRv.layoutManager = TimingScrollLayoutManager(fragmentActivity)
        dataBuilder.registerBinder(Filter::class.java, FilterTypeResolver)
        binding.filterRv.addItemDecoration(FilterItemDecoration())
        binding.filterRv.adapter = adapter
        // A drag reorders filters, so it also marks the screen for a refresh on close.
        val itemTouchCallback = ItemDragCallback(binding.filterRv) { needRefresh = true }
        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.filterRv)

        binding.filterCollectTip.setOnClickListener {
            if (!ClickGuard.isFastClick(500)) {
                binding.filterRv.smoothScrollToPosition(0)

                // Only animates the tip away when it sits fully shown at 52 dp; translationY is 52
                // dp times the animator's fraction.
                if (binding.filterCollectTip.translationY == DensityUtils.dpToPx(52f).toFloat()) {
                    tipAnimator.animate(false) { f ->
                        binding.filterCollectTip.translationY = DensityUtils.dpToPx(52f) * f
                    }
                }
            }
        }

        binding.backIcon.setOnClickListener {
            if (!ClickGuard.isFastClick(500)) {
                // invoke() returns Unit, never null, so remove runs only when no callback is set.
                onBackBtnClick?.invoke() ?: FragmentBuilder.getInstance().remove(FilterManagerFragment::class.java)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_manager, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the pending tip hide before teardown, since that runnable reads binding.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        if (needRefresh) {
            NewBeautyFilterManager.instance.obtainDataChangeEvent().value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observeData, because the observers use adapter, which initView creates.
        initView()
        observeData()
    }

    private fun processTip(targetFilter: Filter) {
        // Collected state 1 shows the tip if it is hidden (translationY 0), or else cancels the
        // earlier hide so it stays up; either way it hides 2300 ms later. For example, two
        // collects 1 s apart keep the tip up until 2.3 s after the second.
        if (targetFilter.collectedState == 1) {
            if (binding.filterCollectTip.translationY == 0f) {
                tipAnimator.animate(true) { f ->
                    binding.filterCollectTip.translationY = DensityUtils.dpToPx(52f) * f
                }
            } else {
                delayHandler.removeCallbacksAndMessages(null)
            }
            delayHandler.postDelayed({
                tipAnimator.animate(false) { f ->
                    binding.filterCollectTip.translationY = DensityUtils.dpToPx(52f) * f
                }
            }, 2300)
        } else if (filterManagerViewModel.hasOnlineData()) {
            return
        } else {
            delayHandler.removeCallbacksAndMessages(null)
            tipAnimator.animate(false) { f ->
                binding.filterCollectTip.translationY = DensityUtils.dpToPx(52f) * f
            }
        }
    }


    private object FilterTypeResolver : AdapterDataBuilder.ItemBinder<Filter> {

        override fun bind(baseItem: ItemModel<Filter>, entity: Filter) {
            // filterId -109 selects the title holder; viewType is the holder class's hash, which
            // FilterItemDecoration compares against to find title rows.
            if (entity.filterId == -109) {
                baseItem.holderClass = FilterManagerTitleViewHolder::class.java
            } else {
                baseItem.holderClass = FilterManagerViewHolder::class.java
            }
            baseItem.holderClass?.let {
                baseItem.viewType = it.hashCode()
            }
        }
    }

    class FilterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val titleSpace = DensityUtils.dpToPxInt(20f)
            val space = DensityUtils.dpToPxInt(10f)
            // Position 0 and every title row get 20 dp above; all rows get 10 dp below. A view
            // with no adapter position gets -1 (RecyclerView.NO_POSITION) and falls to the else
            // branch.
            val pos = parent.getChildAdapterPosition(view)
            when {
                pos == 0 -> outRect.set(0, titleSpace, 0, space)
                pos > 0 -> {
                    val adapter = parent.adapter
                    if (adapter != null && adapter.getItemViewType(pos) == FilterManagerTitleViewHolder::class.java.hashCode()) {
                        outRect.set(0, titleSpace, 0, space)
                    } else {
                        outRect.set(0, 0, 0, space)
                    }
                }
                else -> outRect.set(0, 0, 0, space)
            }
        }
    }
}
