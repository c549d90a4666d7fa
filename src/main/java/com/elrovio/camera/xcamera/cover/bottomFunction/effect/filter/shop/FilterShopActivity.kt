/*
 * Lets the user browse filter groups by category tag and returns a chosen filter id to the caller
 * through an activity result. Creation builds three lists (a one-line tag row, a two-line tag grid
 * and a vertical group list), wires listeners, subscribes to FilterShopViewModel events and then
 * asks the view model for tags and groups. The view model is the shared hub: clicks push values
 * into its events, and observers here turn those events into list updates, a detail fragment, a
 * subscription flow or the final result. Closing, by back press or the back icon, always sets
 * closeEvent, whose observer decides between dismissing the detail fragment and leaving the shop.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.ui.widget.toast.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import com.elrovio.beautyfilter.FilterCategoryInfo
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ActivityFilterShopBinding
import com.elrovio.beautyplus.databinding.TitleDescBindingBase
import com.elrovio.camera.mvp.helper.ViewVisibilityHelper
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.ActivityTransitionUtils
import com.elrovio.util.common.ClickGuard
import com.elrovio.util.delegate.DelegateManager
import com.elrovio.util.delegate.process.PaidFilterProcess
import com.elrovio.util.gone
import com.elrovio.util.orDefault
import com.elrovio.util.visible
import com.elrovio.widget.v2.AdapterDataBuilder
import com.elrovio.widget.v2.BaseRecyclerViewAdapter
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.library.util.device.DeviceUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup

class FilterShopActivity : BaseActivity() {

    companion object {

        const val EXTRA_GROUP_ID: String = "GROUP_ID"

        const val EXTRA_TO_SHOW_FILTER: String = "TO_SHOW_FILTER"

        const val EXTRA_IS_SCROLL_EVENT: String = "IS_SCROLL_EVENT"

        private const val NO_ID = -1

        /**
         * Passes groupId as EXTRA_GROUP_ID; the default -1 equals NO_ID, so leaving it out reads
         * back as NO_ID in initData.
         */
        fun startForResult(ctx: Activity, requestCode: Int, groupId: Int = -1) {
            val intent = Intent(ctx, FilterShopActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            ctx.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as the Activity variant, but the intent is built from the fragment's context and
         * the result goes to the fragment.
         */
        fun startForResult(frg: Fragment, requestCode: Int, groupId: Int = -1) {
            val intent = Intent(frg.context, FilterShopActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            frg.startActivityForResult(intent, requestCode)
        }

    }

    private lateinit var viewBinding: ActivityFilterShopBinding

    private lateinit var filterGroupAdapter: BaseRecyclerViewAdapter

    private lateinit var oneLineTagAdapter: BaseRecyclerViewAdapter

    private lateinit var twoLineTagAdapter: BaseRecyclerViewAdapter

    /**
     * Set when shopDetailEvent shows the detail fragment and cleared by the closeEvent observer;
     * its visibility decides what a back press does.
     */
    private var detailFragment: FilterShopDetailFragment? = null

    private val groupDataBuilder = AdapterDataBuilder.create()

    private val oneLineDataBuilder = AdapterDataBuilder.create()

    private val twoLineDataBuilder = AdapterDataBuilder.create()

    /**
     * Created on first use, which during onCreate is initObserver; ViewModelProvider scopes it to
     * this activity.
     */
    private val filterShopViewModel: FilterShopViewModel by lazy {
        ViewModelProvider(this).get(FilterShopViewModel::class.java)
    }

    private var groupId: Int = NO_ID

    override fun onBackPressed() {
        // Captured before closeEvent is set, because the closeEvent observer clears detailFragment
        // when it removes the detail view.
        val detailShown = detailFragment?.isVisible == true
        filterShopViewModel.closeEvent.value = true
        // With no detail shown the activity also finishes here, besides whatever the closeEvent
        // observer does; with detail shown only the fragment is removed.
        if (!detailShown) {
            ActivityTransitionUtils.finishWithTransition(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: initOneLineRv calls setContentView and assigns viewBinding, so it must
        // run before the other init methods, which all read viewBinding; initData comes last so
        // every observer is attached before any load is requested.
        super.onCreate(savedInstanceState)
        initOneLineRv()
        initTwoLineRv()
        initGroupRv()

        initListener()

        initObserver()

        initData()
    }


    override fun onDestroy() {
        super.onDestroy()
        filterShopViewModel.progressChangeEvent.removeObservers(this)
        filterShopViewModel.groupDownloadStatusEvent.removeObservers(this)
        filterShopViewModel.dataChangeEvent.removeObservers(this)
    }

    /**
     * Also re-run by the dataChangeEvent observer once online data arrives, so it must stay safe
     * to call twice; the group load asks for category -6, the same id the tag observer preselects.
     */
    private fun initData() {
        groupId = intent.getIntExtra(EXTRA_GROUP_ID, NO_ID)
        filterShopViewModel.loadTagData()
        filterShopViewModel.loadGroupData(-6)
    }

    private fun initGroupRv() {
        filterGroupAdapter = BaseRecyclerViewAdapter(this)
        viewBinding.groupRv.layoutManager = LinearLayoutManager(this)
        groupDataBuilder.registerBinder(FilterGroup::class.java, GroupViewTypeResolver)
        viewBinding.groupRv.addItemDecoration(GroupSpacingDecoration())
        // The interceptor returns true for every group click, but only an item with groupId -100
        // sets subscribeEvent, and ClickGuard drops repeats within 500 ms.
        filterGroupAdapter.addInterceptor(FilterGroup::class.java, BaseRecyclerViewAdapter.ClickInterceptor { _, m1 ->
            if (!ClickGuard.isTooFrequent(500) && m1.groupId == -100) {
                filterShopViewModel.subscribeEvent.value =
                    true
            }
            true
        })
        viewBinding.groupRv.adapter = filterGroupAdapter
    }

    private fun initOneLineRv() {
        // Inflates the layout and assigns viewBinding, which is why this method has to be the
        // first init call in onCreate.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_shop)
        oneLineTagAdapter = BaseRecyclerViewAdapter(this)
        viewBinding.oneLineRv.layoutManager = CenterScrollLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Only this adapter gets LINE_COUNT_TAG, with value 1; the two-line adapter sets no such
        // extra.
        oneLineTagAdapter.putExtra("LINE_COUNT_TAG", 1)
        oneLineDataBuilder.registerBinder(FilterCategoryInfo::class.java, OneLineTagBinder)
        viewBinding.oneLineRv.addItemDecoration(OneLineSpacingDecoration())
        oneLineTagAdapter.addInterceptor(FilterCategoryInfo::class.java, BaseRecyclerViewAdapter.ClickInterceptor { _, entity ->
            onTagClick(entity)
            true
        })
        viewBinding.oneLineRv.adapter = oneLineTagAdapter
    }

    private fun initTwoLineRv() {
        twoLineTagAdapter = BaseRecyclerViewAdapter(this)
        // Built with 2 and HORIZONTAL, with StaggeredGridLayoutManager gap handling switched off;
        // the next line also removes the item animator.
        viewBinding.twoLineRv.layoutManager = CenterPosLayoutManager(2, RecyclerView.HORIZONTAL).apply {
            gapStrategy = androidx.recyclerview.widget.StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        viewBinding.twoLineRv.itemAnimator = null
        twoLineDataBuilder.registerBinder(FilterCategoryInfo::class.java, TwoLineTagBinder)
        viewBinding.twoLineRv.addItemDecoration(TwoLineSpacingDecoration())
        twoLineTagAdapter.addInterceptor(FilterCategoryInfo::class.java, BaseRecyclerViewAdapter.ClickInterceptor { _, entity ->
            onTagClick(entity)
            true
        })
        viewBinding.twoLineRv.adapter = twoLineTagAdapter
    }

    private fun initListener() {
        viewBinding.iconFront.setOnClickListener { onBackPressed() }
        // Example: scrolled up 50 dp, abs(offset) is 50 dp, at least 45 dp, so the one-line tag
        // row and divider show; at 30 dp both are gone.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (Math.abs(offset) >= DensityUtils.dip2px(45f)) {
                viewBinding.oneLineRv.visible()
                viewBinding.divider.visible()
            } else {
                viewBinding.oneLineRv.gone()
                viewBinding.divider.gone()
            }
        })
        //如果第一次没拉到筛选数据就显示默认布局
        if (!NewBeautyFilterManager.getInstance().hasOnlineData()) {
            // Hides every list and shows the error layout; the dataChangeEvent observer reverses
            // this when it receives true.
            viewBinding.groupRv.gone()
            viewBinding.twoLineRv.gone()
            viewBinding.tagLayoutContainer.gone()
            ViewVisibilityHelper.show(viewBinding.netErrorLayout)
            val bind = DataBindingUtil.bind<TitleDescBindingBase>(viewBinding.netErrorLayout.root)
            // Retry only shows the update dialog and pulls data when the network is on; the
            // dataChangeEvent observer dismisses that dialog on both true and false.
            bind?.btnRetry?.setOnClickListener {
                if (DeviceUtils.isNetworkEnabled(AppContextHolder.getAppContext())) {
                    showUpdateDialog()
                    NewBeautyFilterManager.getInstance().pullOnlineData()
                } else {
                    ToastUtil.show(R.string.error_network)
                }
            }
        }
    }

    private fun initObserver() {
        // Final step of a selection: returns the filter id in EXTRA_TO_SHOW_FILTER and sets
        // EXTRA_IS_SCROLL_EVENT true whenever needScrollToFilterId holds anything other than -1.
        filterShopViewModel.uiReplyEvent.observe(this, Observer<Int> { integer ->
            val intent = Intent()
            intent.putExtra(EXTRA_IS_SCROLL_EVENT, filterShopViewModel.needScrollToFilterId != -1)
            intent.putExtra(EXTRA_TO_SHOW_FILTER, integer)
            setResult(Activity.RESULT_OK, intent)
            finish()
            ActivityTransitionUtils.finishWithTransition(this)
        })

        filterShopViewModel.tagDataEvent.observe(this, Observer { data ->
            if (data != null) {
                // Both tag lists receive the same data and preselect the tag with categoryId -6,
                // matching initData's load; if no tag has that id, null is passed to selectByData.
                val category = data.firstOrNull { it.categoryId == -6 }
                oneLineTagAdapter.setItemsWithTypes(oneLineDataBuilder.addItems(data).drainItems(), false)
                twoLineTagAdapter.setItemsWithTypes(twoLineDataBuilder.addItems(data).drainItems(), false)
                twoLineTagAdapter.selectByData(category)
                oneLineTagAdapter.selectByData(category)
            }
        })

        filterShopViewModel.groupDataEvent.observe(this, Observer<List<FilterGroup>?> { data ->
            filterGroupAdapter.setItemsWithTypes(groupDataBuilder.addItems(data).drainItems(), false)
            viewBinding.groupRv.scrollToPosition(0)
            val divider1 = viewBinding.divider
            if (viewBinding.oneLineRv.visibility == View.VISIBLE) {
                setOffset(DensityUtils.dip2px(-46f))
                divider1.visible()
            } else {
                divider1.gone()
                setOffset(0)
            }
        })

        filterShopViewModel.subscribeEvent.observe(this, Observer<Boolean> {
            // Starts the paid-filter flow for any value of subscribeEvent; only a successful
            // subscription makes the view model refresh its data.
            DelegateManager(this).startProcess(object : PaidFilterProcess(0) {
                override fun onSubscribeSuccess() {
                    filterShopViewModel.refreshDataOnSubscribe()
                }
            })
        })

        filterShopViewModel.shopDetailEvent.observe(this, Observer<FilterGroup> { m1 ->
            val bundle = Bundle()
            bundle.putInt(EXTRA_GROUP_ID, m1.groupId)
            detailFragment = FragmentBuilder.getInstance().show(
                viewBinding.detailContainer,
                FilterShopDetailFragment::class.java,
                bundle
            )
        })

        filterShopViewModel.categorySelectEvent.observe(this, Observer<FilterCategoryInfo> { category ->
            oneLineTagAdapter.selectByData(category)
            // Guarded so no negative position reaches smoothScrollToPosition when the category is
            // not selected in the one-line list.
            if (oneLineTagAdapter.selectedPosition >= 0) {
                viewBinding.oneLineRv.smoothScrollToPosition(oneLineTagAdapter.selectedPosition)
            }
            oneLineTagAdapter.refreshByData(category)
        })

        filterShopViewModel.groupDownloadStatusEvent.observe(this, object :
            NoStickLiveData.Observer<FilterGroup>() {
            override fun onChanged(m1: FilterGroup?) {
                filterGroupAdapter.refreshByData(m1)
            }
        })

        filterShopViewModel.progressChangeEvent.observe(this, object :
            NoStickLiveData.Observer<Filter>() {
            override fun onChanged(filter: Filter?) {
                // Only filters with downloadState 1 are remembered; the latest such id wins and
                // decides the result built when the shop closes.
                if (filter != null && filter.downloadState == 1) {
                    filterShopViewModel.needScrollToFilterId = filter.filterId
                }
            }
        })

        filterShopViewModel.dataChangeEvent.observe(this, object : NoStickLiveData.Observer<Boolean>() {
            override fun onChanged(b: Boolean?) {
                if (b == true) {
                    viewBinding.tagLayoutContainer.visible()
                    viewBinding.groupRv.visible()
                    viewBinding.twoLineRv.visible()
                    ViewVisibilityHelper.hide(viewBinding.netErrorLayout)
                    dismissUpdateDialog()
                    initData()
                } else {
                    dismissUpdateDialog()
                }
            }
        })

        filterShopViewModel.closeEvent.observe(this, object : NoStickLiveData.Observer<Boolean>() {
            override fun onChanged(b: Boolean?) {
                // Detail visible: refresh the group row it showed (the current shopDetailEvent
                // value), drop the reference and remove the fragment, leaving the shop open.
                if (detailFragment != null && detailFragment?.isVisible == true) {
                    filterShopViewModel.shopDetailEvent.value?.let {
                        filterGroupAdapter.refreshByData(it)
                    }
                    detailFragment = null
                    FragmentBuilder.getInstance().remove(FilterShopDetailFragment::class.java)
                } else {
                    // No detail: with a remembered filter id the shop replies through
                    // uiReplyEvent, otherwise it just finishes; if getFilter returns null, nothing
                    // happens here.
                    if (filterShopViewModel.needScrollToFilterId >= 0) {
                        val filter = NewBeautyFilterManager.getInstance().getFilter(filterShopViewModel.needScrollToFilterId)
                        if (filter != null) {
                            val m1 = NewBeautyFilterManager.getInstance().getFilterGroup(filter.groupId)
                            m1?.computeFilterStatus()
                            // After computeFilterStatus, a group status of -2 replies with the
                            // group's first filter id (0 when the list is null) instead of the
                            // remembered id.
                            if (m1 != null && m1.filterStatus == -2) {
                                filterShopViewModel.uiReplyEvent.value = m1.filterList?.get(0)?.filterId.orDefault(0)
                            } else {
                                filterShopViewModel.uiReplyEvent.value = filterShopViewModel.needScrollToFilterId
                            }
                        }
                    } else {
                        finish()
                        ActivityTransitionUtils.finishWithTransition(this@FilterShopActivity)
                    }
                }
            }
        })
    }

    /**
     * Moves the app bar to the given offset, only while it is not fully expanded.
     */
    private fun setOffset(offset: Int) {
        val layoutParams = viewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            // A zero offset leaves the bar untouched, so calls from the groupDataEvent observer
            // only move a bar that is already scrolled.
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = offset
            }
        }
    }

    private fun onTagClick(entity: FilterCategoryInfo) {
        // A null categoryId falls back to -6; the tag is then selected in both lists and each list
        // scrolls to its own selected position before the click is logged with the category id.
        filterShopViewModel.loadGroupData(entity.categoryId.orDefault(-6))
        twoLineTagAdapter.selectByData(entity)
        oneLineTagAdapter.selectByData(entity)
        viewBinding.twoLineRv.smoothScrollToPosition(twoLineTagAdapter.selectedPosition)
        viewBinding.oneLineRv.smoothScrollToPosition(oneLineTagAdapter.selectedPosition)
        MtAnalyticsAgent.trackEventKeyValue("filter_store_tag_clk","滤镜分类",entity.categoryId.toString())
    }
}
