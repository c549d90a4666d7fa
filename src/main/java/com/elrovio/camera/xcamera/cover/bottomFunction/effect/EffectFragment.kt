/*
 * Runs the effect panel at the bottom of the camera screen. It has a horizontal strip of
 * EffectFunction tabs, a container for the selected function's child fragment, a container for a
 * floating suspend panel, and a filter category strip that slides in. A tab click writes the
 * choice to EffectFunctionViewModel. The effectFunctionEvent and suspendFunctionEvent observers
 * then read it back and swap child fragments through childFragmentManager, so selection always
 * passes through the view model. The activity-scoped beauty, filter, look, makeup, AR and capture
 * view models feed checkSuspend and the analytics calls. onCreateView must set fm and mViewBinding
 * before initView wires the observers.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.FilterCategoryInfo
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.FragmentEffectBinding
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterSuspendShowTypeEnum
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.CategorySpacingDecoration
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.NewMakeupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.DeviceUtils
import com.elrovio.util.ThreadUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseRecyclerViewAdapter
import com.elrovio.widget.v2.ItemListBuilder
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter

/**
 * 美颜-tab 页
 */
class EffectFragment : BaseBottomSubFragment() {

    /**
     * Each view model in this group is fetched from the activity, so the instance is shared with
     * sibling fragments. The first access casts mActivity to BaseActivity, so these must not be
     * read before mActivity is set.
     */
    val mBottomFunctionViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(BottomFunctionViewModel::class.java)
    }

    val mEffectFunctionViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(EffectFunctionViewModel::class.java)
    }

    val mCameraConfigViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(CameraConfigViewModel::class.java)
    }

    val arViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(ArMaterialViewModel::class.java)
    }

    val mBeautyViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(BeautyViewModel::class.java)
    }

    val lookViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(LookViewModel::class.java)
    }

    val makeupViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(NewMakeupViewModel::class.java)
    }

    val cameraCaptureViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(CameraCaptureViewModel::class.java)
    }

    val cameraFilterViewModel by lazy {
        ViewModelProviders.of(mActivity as BaseActivity).get(CameraFilterViewModel::class.java)
    }

    /**
     * Set to childFragmentManager in onCreateView. Every show, add and hide transaction in this
     * class goes through it, so the child panels are nested inside this fragment.
     */
    lateinit var fm: FragmentManager

    lateinit var mAdapter: EffectTabAdapter

    /**
     * Last value passed to hideTab. A repeated request with the same value returns early and does
     * not restart the fade.
     */
    var isHideTab = false

    /**
     * Assigned in onCreateView. Every method that reads it, including the observers, assumes
     * onCreateView has already run.
     */
    lateinit var mViewBinding: FragmentEffectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fm = childFragmentManager
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mViewBinding = DataBindingUtil.inflate<FragmentEffectBinding>(inflater, R.layout.fragment_effect, container, false)

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

    }

    /**
     * Before this panel hides, the makeup view model is reset and its current group is cleared.
     * The currentGroupEvent observer uses that group to decide whether the tab strip is hidden.
     */
    override fun beforeHideAnimation() {
        super.beforeHideAnimation()
        makeupViewModel.reset()
        makeupViewModel.setCurrentGroup(null)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    /**
     * Child fragment currently shown in fl_effect_bottom, or null after hideAllBottom.
     * effectFunction records which tab it belongs to.
     */
    var mCurrentSubFragment: BaseBottomSubFragment? = null

    /**
     * Child fragment currently shown in fl_suspend_content, or null after hideAllSuspend.
     * suspendFunction records its kind.
     */
    var mCurrentSuspendFragment: BaseBottomSubFragment? = null

    var effectFunction: EffectFunction? = null

    var suspendFunction: EffectSuspendFunction? = null


    private var filterCategoryAdapter: BaseRecyclerViewAdapter? = null

    /**
     * Created together with filterCategoryAdapter on the first category data and kept for reuse
     * after that.
     */
    private var filterCategoryLayoutManager: CenterScrollLayoutManager? = null

    /**
     * Guards the show and hide methods, so a repeated event with the same value neither logs nor
     * re-animates.
     */
    private var categoryTabShowed = false

    private val tabContainerWidth = DensityUtils.getScreenWidth() * 112 / 375

    /**
     * Full screen width in pixels. Hidden, the category strip sits this far to the right. Shown,
     * the tab strip moves this far to the left, so the two strips trade places. On a 1080 px
     * screen, rv goes from 0 to -1080 while llFilterCategoryTab goes from 1080 to 0.
     */
    private val itemExpandWidth = DensityUtils.getScreenWidth()

    private val animationDuration = 200L

    private fun showFilterCategoryTab() {
        val viewBinding = mViewBinding

        if (categoryTabShowed) {
            return
        }
        //展开
        logFilterClassEvent(true)

        categoryTabShowed = true
        // Cancelling any running animation first means a quick show-then-hide starts from the
        // strips' current positions. The two animators then never fight over the same property.
        viewBinding.rv.animate().cancel()
        viewBinding.llFilterCategoryTab.animate().cancel()
        viewBinding.rv.animate()
            .translationX(-itemExpandWidth.toFloat())
            .setDuration(animationDuration)
            .start()
        viewBinding.llFilterCategoryTab.animate()
            .translationX(0f)
            .setDuration(animationDuration)
            .start()
    }

    private fun logFilterClassClickEvent(categoryId: Int) {
        // captureModeEvent value 3 picks the movie_ event, 2 picks selfievideo_, and any other
        // value, null included, picks selfie_. The category id is sent as a string.
        when (cameraCaptureViewModel.captureModeEvent.value) {
            3 -> {
                MtAnalyticsAgent.trackEventKeyValue("movie_filter_class_click", "滤镜分类", categoryId.toString())
            }
            2 -> {
                MtAnalyticsAgent.trackEventKeyValue("selfievideo_filter_class_click", "滤镜分类", categoryId.toString())
            }
            else -> {
                MtAnalyticsAgent.trackEventKeyValue("selfie_filter_class_click", "滤镜分类", categoryId.toString())
            }
        }
    }

    /**
     * Picks the event name the same way as logFilterClassClickEvent. It then records whether the
     * category list was unfolded or folded.
     */
    private fun logFilterClassEvent(unfold: Boolean) {
        val whichEvent = when (cameraCaptureViewModel.captureModeEvent.value) {
            3 -> {
                "movie_filter_class"
            }
            2 -> {
                "selfievideo_filter_class"
            }
            else -> {
                "selfie_filter_class"
            }
        }
        MtAnalyticsAgent.trackEventKeyValue(whichEvent, "列表状态", if (unfold) "展开" else "收起")
    }

    /**
     * Mirror of showFilterCategoryTab. It returns the tab strip to 0 and pushes the category strip
     * back off screen to the right, over the same 200 ms.
     */
    private fun hideFilterCategoryTab() {
        val viewBinding = mViewBinding

        if (!categoryTabShowed) {
            return
        }

        logFilterClassEvent(false)
        categoryTabShowed = false


        viewBinding.rv.animate().cancel()
        viewBinding.llFilterCategoryTab.animate().cancel()

        viewBinding.rv.animate()
            .translationX(0f)
            .setDuration(animationDuration)
            .start()
        viewBinding.llFilterCategoryTab.animate()
            .translationX(itemExpandWidth.toFloat())
            .setDuration(animationDuration)
            .start()
    }

    /**
     * Called once per view from onViewCreated. It builds the tab strip, then registers every
     * LiveData observer against viewLifecycleOwner so they stop when the view is destroyed.
     */
    private fun initView() {
        val viewBinding = mViewBinding

        //滤镜收起整理
        viewBinding.llFilterCategoryTab.translationX = itemExpandWidth.toFloat()

        mAdapter = EffectTabAdapter(context)

        // One tab item is built for each EffectFunction constant, in declaration order.
        mAdapter.submitItems(
            ItemListBuilder.create().addItems(EffectFunction.values().toList(), EffectTabViewHolder::class.java).getItems()
        )

        viewBinding.rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rv.adapter = mAdapter

        // Zero durations make selection changes in the tab strip redraw at once, with no move, add
        // or remove animation.
        viewBinding.rv.itemAnimator?.let {
            it.moveDuration = 0
            it.removeDuration = 0
            it.addDuration = 0
        }


        val unitWidth = DensityUtils.getScreenWidth() / 375f
        (viewBinding.rv.layoutParams as RelativeLayout.LayoutParams).apply {
            // unitWidth is a float. On a 1080 px screen it is 1080 / 375 = 2.88, so the margin is
            // (2.88 * 7.5).toInt() = 21 px.
            val margin = (unitWidth * 7.5f).toInt()
            leftMargin = margin
            rightMargin = margin
        }


        // Tab clicks never select directly while makeup reports the tabs as locked. Clicking the
        // tab that is already selected does nothing. Every path returns false.
        mAdapter.addInterceptor(EffectFunction::class.java, object : BaseRecyclerViewAdapter.ClickInterceptor<EffectFunction> {
            override fun intercept(position: Int, data: EffectFunction): Boolean {
                if (makeupViewModel.isTabLocked()) {
                    return false
                }
                if (data != mAdapter.getSelectedData()) {
                    // Any other tab first cancels the pending automatic look application. It then
                    // updates the adapter and the view model, re-evaluates the suspend panel and
                    // logs the switch.
                    lookViewModel.resetAutoApplyLookMaterial()
                    mAdapter.selectByData(data)
                    mEffectFunctionViewModel.selectEffectFunction(data)
                    checkSuspend(data)
                    logFunctionAppr(data)
                }
                return false
            }
        })

        // The back button only writes false to filterSortTabUnfoldEvent. The observer registered
        // below then performs hideFilterCategoryTab.
        viewBinding.rflBack.setOnClickListener {
            cameraFilterViewModel.filterSortTabUnfoldEvent.value = false
        }

        mBottomFunctionViewModel.layoutLive.observe(viewLifecycleOwner, Observer { layout ->
            layout ?: return@Observer
            // A null layout is ignored. Otherwise the left frame's top and the right frame's
            // bottom are aligned to layout.positionY.
            ViewUtils.adjustTop(mViewBinding.leftFrame, layout.positionY)
            ViewUtils.adjustBottom(mViewBinding.rightFrame, layout.positionY)
        })

        // This is where a tab selection takes effect, whether it came from the click interceptor
        // or from elsewhere. The adapter's selection, the child fragment and the suspend panel are
        // all brought in line with the emitted function.
        mEffectFunctionViewModel.effectFunctionEvent.observe(viewLifecycleOwner, Observer {
            mAdapter.selectByData(it)
            showEffect(it)
            checkSuspend(it)
        })

        // This observer is bound to the view's lifecycle.
        makeupViewModel.currentGroupEvent.observe(viewLifecycleOwner, Observer {
            hideTab(it != null)
        })

        // A null value hides the current suspend panel and shows nothing, as handled in
        // showSuspend.
        mEffectFunctionViewModel.suspendFunctionEvent.observe(viewLifecycleOwner, Observer {
            showSuspend(it)
        })

        //监听相机比例变化
        mCameraConfigViewModel.ratioChangeEvent.observe(viewLifecycleOwner, Observer {
            // The full-screen ratio gets dark styling; every other value, null included, gets
            // light styling.
            if (it == CameraConfigViewModel.RATIO_FULL) {
                //黑色
                mAdapter.setHighlightedAndRefresh(false)
                viewBinding.leftFrame.setBackgroundColor(0x99000000.toInt())
                viewBinding.divider.setBackgroundColor(0x1AFFFFFF)
                viewBinding.closeIcon.setTextColor(Color.WHITE)
                viewBinding.rflBack.delegate.setStrokeColor(0x30FFFFFF)
            } else {
                //白色
                mAdapter.setHighlightedAndRefresh(true)
                viewBinding.leftFrame.setBackgroundColor(Color.WHITE)
                viewBinding.divider.setBackgroundColor(0x10000000)
                viewBinding.closeIcon.setTextColor(resources.getColor(R.color.color_333333))
                viewBinding.rflBack.delegate.setStrokeColor(0xFFF5F5F5.toInt())
            }
            // This does nothing until setFilterCategoryData has created the category adapter. That
            // method seeds the adapter with the ratio value current at that moment.
            filterCategoryAdapter?.run {
                putExtra("ratio", it)
                refreshSelection()
            }
        })

        // 滤镜相关
        cameraFilterViewModel.apply {
            filterSortTabUnfoldEvent.observeEvent(viewLifecycleOwner, object : NoStickLiveData.Observer<Boolean>() {
                override fun onChanged(t: Boolean?) {
                    // Only true shows the strip. False and null both hide it.
                    if (t == true) {
                        showFilterCategoryTab()
                    } else {
                        hideFilterCategoryTab()
                    }
                }
            })
            filterCategoryItemsData.observe(viewLifecycleOwner, Observer {
                setFilterCategoryData(it)
            })
            selectCategoryData.observe(viewLifecycleOwner, Observer {
                // A pair whose second flag is true is ignored. Otherwise the index comes from the
                // category, and it falls back to -1 when the category is null.
                if (!it.second) {
                    val index = it.first?.categoryIndex ?: -1
                    if (index == -1) {
                        (cameraFilterViewModel.selectFilterData.value as? Filter)?.apply {
                            // When there is no category index and the selected Filter has filterId
                            // 0, the selection is cleared and the strip scrolls back to its first
                            // item. For a null or non-Filter selection, or any other id, control
                            // falls through below.
                            if (filterId == 0) {
                                filterCategoryAdapter?.selectPosition(-1)
                                viewBinding.rvFilterCategory.smoothScrollToPosition(0)
                                return@Observer
                            }
                        }
                    }
                    // A non-negative index selects that item and scrolls to it. For example, index
                    // -1 with filterId 5 only clears the selection, without scrolling.
                    filterCategoryAdapter?.selectPosition(index)
                    if (index >= 0) {
                        viewBinding.rvFilterCategory.smoothScrollToPosition(index)
                    }
                }

            })
        }
        LookMaterialRepository.preload()
    }

    /**
     * On the first call it builds the adapter, layout manager and decoration for rvFilterCategory.
     * Later calls only resubmit the items. Every call ends with the selection cleared, until
     * selectCategoryData selects an item again.
     */
    private fun setFilterCategoryData(categoryItems: List<BaseItem<Any>>) {
        val viewBinding = mViewBinding
        if (filterCategoryAdapter == null) {
            filterCategoryAdapter = BaseRecyclerViewAdapter(context).apply {
                putExtra("ratio", mCameraConfigViewModel.ratioChangeEvent.value)
                addInterceptor(FilterCategoryInfo::class.java, object : BaseRecyclerViewAdapter.ClickInterceptor<FilterCategoryInfo> {
                    override fun intercept(position: Int, data: FilterCategoryInfo): Boolean {
                        // A category that switchCategory accepts is selected, scrolled into view
                        // and logged. A refused category with id -1 instead opens the Filter
                        // suspend panel, unless it is already showing, and switches it to
                        // collection tips. A refused category with any other id changes nothing.
                        // The interceptor always returns true.
                        if (cameraFilterViewModel.switchCategory(data.categoryId)) {
                            filterCategoryAdapter?.selectPosition(position)
                            viewBinding.rvFilterCategory.smoothScrollToPosition(position)
                            logFilterClassClickEvent(data.categoryId)
                        } else if (data.categoryId == -1) {
                            // 分类不可切换时弹出收藏提示
                            if (!mEffectFunctionViewModel.isSuspendShowing(EffectSuspendFunction.Filter)) {
                                mEffectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Filter)
                            }
                            cameraFilterViewModel.suspendShowTypeEvent.value = FilterSuspendShowTypeEnum.COLLECTION_TIPS
                        }
                        return true
                    }
                })
            }
            // A speed factor of 2 applies to this layout manager's smooth scrolls to a category.
            filterCategoryLayoutManager = CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                setSpeedFactor(2f)
            }
            viewBinding.rvFilterCategory.addItemDecoration(CategorySpacingDecoration())
            viewBinding.rvFilterCategory.adapter = filterCategoryAdapter
            viewBinding.rvFilterCategory.layoutManager = filterCategoryLayoutManager
            viewBinding.rvFilterCategory.setRightStrength(0f)
        }
        filterCategoryAdapter?.run {
            submitItems(categoryItems)
            refreshSelection()
            selectPosition(-1)
        }
    }

    /**
     * A null function logs nothing. Any function other than Beauty, Filter or Makeup is labelled
     * Look.
     */
    private fun logFunctionAppr(function: EffectFunction?) {
        function ?: return

        val functionString = when (function) {
            EffectFunction.Beauty -> "美颜"
            EffectFunction.Filter -> "滤镜"
            EffectFunction.Makeup -> "美妆"
            else -> "Look"
        }

        when {
            // Video mode is checked before movie mode. The selfie event covers every other case.
            cameraCaptureViewModel.isVideoMode() -> {
                MtAnalyticsAgent.trackEventKeyValue("selfievideo_beauty_func_appr", "分类", functionString)
            }
            cameraCaptureViewModel.isMovieMode() -> {
                MtAnalyticsAgent.trackEventKeyValue("movie_beauty_func_appr", "分类", functionString)
            }
            else -> {
                MtAnalyticsAgent.trackEventKeyValue("selfie_beauty_func_appr", "分类", functionString)
            }
        }
    }

    /**
     * Hides the current child first, so at most one child panel is visible. A null function leaves
     * the area empty. Otherwise it finds the fragment by the function's tag, or creates it, so a
     * panel keeps its state across tab switches.
     */
    private fun showEffect(function: EffectFunction?) {
        if (mCurrentSubFragment != null) {
            hideAllBottom()
        }
        function ?: return
        createOrFind(function.tag, function.fgClass)?.apply {
            mCurrentSubFragment = this
            effectFunction = function
            onBottomResumed()
            // A fragment already added is only shown. A new one is added under function.tag, which
            // lets the next createOrFind find it. The synchronous commit makes isAdded and the tag
            // lookup accurate on the very next call, and it does not throw after state has been
            // saved.
            if (isAdded) {
                fm.beginTransaction().show(this).commitNowAllowingStateLoss()
            } else {
                fm.beginTransaction().add(R.id.fl_effect_bottom, this, function.tag).commitNowAllowingStateLoss()
            }
            // After 300 ms, if the activity is still alive, onBottomHidden is called on whatever
            // mCurrentSubFragment holds at that moment, not on the fragment captured here.
            ThreadUtil.postDelayed(Runnable {
                if (!DeviceUtils.isActivityFinished(this@EffectFragment.mActivity)) {
                    mCurrentSubFragment?.onBottomHidden()
                }
            }, 300)
        }
    }

    /**
     * Same flow as showEffect, but for fl_suspend_content. Both the show and the add use the
     * suspend up and down animations.
     */
    private fun showSuspend(function: EffectSuspendFunction?) {
        if (mCurrentSuspendFragment != null) {
            hideAllSuspend()
        }
        function ?: return
        createOrFind(function.tag, function.fgClass)?.apply {
            mCurrentSuspendFragment = this
            suspendFunction = function
            onBottomResumed()
            if (isAdded) {
                fm.beginTransaction()
                    .setCustomAnimations(R.anim.beauty_effect_suspend_up, R.anim.beauty_effect_suspend_down)
                    .show(this).commitNowAllowingStateLoss()

            } else {
                fm.beginTransaction()
                    .setCustomAnimations(R.anim.beauty_effect_suspend_up, R.anim.beauty_effect_suspend_down)
                    .add(R.id.fl_suspend_content, this, function.tag).commitNowAllowingStateLoss()
            }
            // Like the delayed call in showEffect, this reads mCurrentSuspendFragment when it
            // runs, 300 ms later.
            ThreadUtil.postDelayed(Runnable {
                if (!DeviceUtils.isActivityFinished(this@EffectFragment.mActivity)) {
                    mCurrentSuspendFragment?.onBottomHidden()
                }
            }, 300)
        }

    }

    /**
     * Runs the child's beforeHideAnimation before hiding it, then clears both tracking fields.
     */
    private fun hideAllBottom() {
        mCurrentSubFragment?.run {
            beforeHideAnimation()
            fm.beginTransaction().hide(this).commitNowAllowingStateLoss()
            // The field is nulled right after this is posted. So after 300 ms, onBottomShown
            // reaches only a fragment that showEffect has installed in the meantime.
            ThreadUtil.postDelayed(Runnable {
                if (!DeviceUtils.isActivityFinished(this@EffectFragment.mActivity)) {
                    mCurrentSubFragment?.onBottomShown()
                }
            }, 300)
        }
        mCurrentSubFragment = null
        effectFunction = null
    }

    /**
     * Suspend-panel counterpart of hideAllBottom, using the same animations. The same 300 ms rule
     * applies to the delayed onBottomShown.
     */
    private fun hideAllSuspend() {
        mCurrentSuspendFragment?.run {
            beforeHideAnimation()
            fm.beginTransaction()
                .setCustomAnimations(R.anim.beauty_effect_suspend_up, R.anim.beauty_effect_suspend_down)
                .hide(this).commitNowAllowingStateLoss()
            ThreadUtil.postDelayed(Runnable {
                if (!DeviceUtils.isActivityFinished(this@EffectFragment.mActivity)) {
                    mCurrentSuspendFragment?.onBottomShown()
                }
            }, 300)
        }
        mCurrentSuspendFragment = null
        suspendFunction = null
    }

    /**
     * An existing fragment with this tag is reused. Otherwise one is built by reflection, which
     * needs a public no-argument constructor. A failure is printed and returns null, and callers
     * then skip their apply block. A tag that matches a fragment of another type would fail the
     * cast.
     */
    private fun createOrFind(tag: String, clazz: Class<out BaseBottomSubFragment>): BaseBottomSubFragment? {
        val fragment = fm.findFragmentByTag(tag) ?: try {
            clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return fragment as BaseBottomSubFragment?
    }

    /**
     * Chooses the suspend panel for the current tab and requests it through showSuspendFunction.
     * The suspendFunctionEvent observer then shows it.
     */
    private fun checkSuspend(current: EffectFunction?) {
        // AR 模式下只有美颜和滤镜有悬浮面板
        if (arViewModel.hasCurrentMaterial()) {


            // With an AR material active, Beauty shows its panel only when the slider entity's
            // beautyType is 4. If an entity is selected with another type, no call is made, and
            // the current panel stays as it is. Makeup and Look fall into else and get no panel.
            when(current) {
                EffectFunction.Beauty -> {
                    if (mBeautyViewModel.hasSelectedEntity()) {
                        val value = mBeautyViewModel.sliderEntityLiveData.value
                        if (value != null && value.beautyType == 4) {
                            mEffectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Beauty)
                        }
                    } else {
                        mEffectFunctionViewModel.showSuspendFunction(null)
                    }
                }

                EffectFunction.Filter -> {
                    // A filter panel needs both a visible filter fragment and a non-null selected
                    // filter. Otherwise the panel is cleared.
                    val addable = cameraFilterViewModel.run {
                        isFilterFragmentVisible() && selectFilterData.value != null
                    }
                    if (addable) {
                        mEffectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Filter)
                    } else {
                        mEffectFunctionViewModel.showSuspendFunction(null)
                    }
                }

                else -> {
                    mEffectFunctionViewModel.showSuspendFunction(null)
                }
            }
        } else {
            when (current) {
                EffectFunction.Beauty -> {
                    if (mBeautyViewModel.hasSelectedEntity()) {
                        // This branch requires sliderEntityLiveData to hold a value whenever
                        // hasSelectedEntity() is true, because a null value throws here.
                        val value = mBeautyViewModel.sliderEntityLiveData.value!!
                        // beautyType 15 picks BeautyAcne, and any other type picks the plain
                        // Beauty panel.
                        if (value.beautyType == 15) {
                            mEffectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.BeautyAcne)
                        } else {
                            mEffectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Beauty)
                        }
                    } else {
                        mEffectFunctionViewModel.showSuspendFunction(null)
                    }
                }
                EffectFunction.Makeup -> {
                    mEffectFunctionViewModel.showSuspendFunction(null)
                }

                EffectFunction.Filter -> {
                    val addable = cameraFilterViewModel.run {
                        isFilterFragmentVisible() && selectFilterData.value != null
                    }
                    if (addable) {
                        mEffectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Filter)
                    } else {
                        mEffectFunctionViewModel.showSuspendFunction(null)
                    }
                }

                // The Look panel appears only once a look material has been applied.
                EffectFunction.Look -> {
                    val addable = lookViewModel.hasApplyLookMaterial()
                    if (addable) {
                        mEffectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Look)
                    } else {
                        mEffectFunctionViewModel.showSuspendFunction(null)
                    }
                }

                else -> {
                    mEffectFunctionViewModel.showSuspendFunction(null)
                }
            }
        }
    }

    /**
     * Driven by the makeup group observer: the strip fades out while a group is open and back in
     * when it closes. Only alpha changes, so the strip keeps its place in the layout.
     */
    fun hideTab(isHide: Boolean) {
        if (isHideTab == isHide) {
            return
        } else {
            isHideTab = isHide
            val viewBinding = mViewBinding
            viewBinding.rv.animate().cancel()
            if (isHideTab) {
                // The start delay is reset to 0 because the view's animator keeps the 150 ms delay
                // from a previous fade-in.
                viewBinding.rv.animate().alpha(0f).setStartDelay(0).setDuration(200).start()
            } else {
                // Fading in waits 150 ms before its 200 ms fade.
                viewBinding.rv.animate().alpha(1f).setDuration(200).setStartDelay(150).start()
            }
        }
    }

}
