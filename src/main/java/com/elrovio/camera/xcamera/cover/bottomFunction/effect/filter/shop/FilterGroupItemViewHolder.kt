/*
 * Binds one filter group card in the filter shop list and turns its single action area into a
 * subscribe, apply or download button. Binding computes the group's status, styles the area for
 * free or paid groups, and then updateGroupState chooses which of the stacked buttons is visible.
 * The click handler reads that visibility back to pick its action and posts events to the
 * FilterShopViewModel shared through the activity. A rotating spinner runs while a download is in
 * progress and stops on detach, recycle or activity destroy.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemShopFilterGroupBinding
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.util.DeviceUtils
import com.elrovio.util.ImageLoader
import com.elrovio.util.ResourceUtils
import com.elrovio.util.common.ClickGuard
import com.elrovio.util.gone
import com.elrovio.util.invisible
import com.elrovio.util.orDefault
import com.elrovio.util.visible
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder
import com.renvozo.library.util.display.DensityUtils
import com.elrovio.util.NetworkUtils
import com.renvozo.template.bean.FilterGroup
import app.camera.settings.SubscribeStore
import app.context.AppContextHolder
import kotlin.math.max

/**
 * 滤镜商店item holder
 */
class FilterGroupItemViewHolder(val context: Context, parent: ViewGroup) :
    BaseViewHolder<FilterGroup>(context, parent, R.layout.item_shop_filter_group), LifecycleObserver {
    companion object {
        const val DEFAULT_STATE = 1
    }

    private var viewBinding: ItemShopFilterGroupBinding

    /**
     * Scoped to the activity, so every holder and the shop screen share one instance; the cast
     * fails if the context is not a FragmentActivity.
     */
    private val filterShopViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(FilterShopViewModel::class.java)
    }

    /**
     * Fits the hot area to the wider of the two layouts, the apply label alone or the premium icon
     * plus the subscribe label, each with fixed padding, capped at 120dp. For example, at 3px per
     * dp with a 150px apply label the first width is 150+78=228; a 45px icon and a 120px subscribe
     * label give 45+120+93=258; the larger value, 258, is under the 360px cap and is returned.
     */
    private fun initBtnWidth(): Int {
        val desTxt = ResourceUtils.getString(R.string.filter_use_now)
        val desWidth = viewBinding.tryNowBtn.paint.measureText(desTxt) + DensityUtils.dpToPx(26f)

        val iconWidth = ResourceUtils.getDrawable(R.drawable.filter_shop_premium_icon).intrinsicWidth

        val subTxt = ResourceUtils.getString(R.string.subscription)
        val subWidth = viewBinding.premiumBtn.paint.measureText(subTxt) + DensityUtils.dpToPx(31f)

        val newWidth = max(desWidth, iconWidth + subWidth).toInt()

        return if (newWidth >= DensityUtils.dpToPxInt(120f)) DensityUtils.dpToPxInt(120f) else newWidth
    }

    init {
        viewBinding = ItemShopFilterGroupBinding.bindView(itemView)

        // Observing the lifecycle only while attached means ON_DESTROY reaches only holders that
        // are on screen.
        if (context is BaseActivity) {
            val lifecycle = context.lifecycle
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    lifecycle.addObserver(this@FilterGroupItemViewHolder)
                    // Detaching cancels the spinner, so it is restarted here if a download was
                    // still showing when the view returns.
                    if (viewBinding.downloadProgress.isVisible) {
                        startLoading()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    lifecycle.removeObserver(this@FilterGroupItemViewHolder)
                    anim?.cancel()
                }
            })
        }
        viewBinding.executePendingBindings()

        viewBinding.btnHotArea.layoutParams.width = initBtnWidth()
        // The first visible button in the order premium, apply, download decides the action, so
        // updateGroupState must leave the right one visible.
        viewBinding.btnHotArea.setOnClickListener {
            when {
                viewBinding.premiumBtn.isVisible -> filterShopViewModel.subscribeEvent.value = true
                viewBinding.tryNowBtn.isVisible -> {
                    filterShopViewModel.needScrollToFilterId = -1
                    filterShopViewModel.uiReplyEvent.value =
                        item.entity.filterList?.get(0)?.filterId.orDefault(0)
                }
                viewBinding.downloadBtn.isVisible -> {
                    //判断滤镜组是否可用
                    if (item.entity.available != 1) {
                        CommonDialog.showUpdateDialog(context)
                    } else {
                        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())) {
                            // The local flag and status -1 must be set before updateGroupState so
                            // that it takes the localFlag branch and shows the spinner before
                            // the download starts.
                            item.entity.localFlag = true
                            item.entity.filterStatus = -1
                            updateGroupState()
                            NewBeautyFilterManager.instance.downloadFilterGroup(
                                item.entity,
                                false,
                                "\u6ee4\u955c\u5546\u5e97\u9875"
                            )
                        } else {
                            CommonDialog.showNetworkError(context)
                        }
                    }
                }
            }
        }

        // Taps on the card outside the hot area open the group's details; a tap within 500 ms of
        // the previous one is ignored.
        itemView.setOnClickListener {
            if (!ClickGuard.isFastClick(500L)) {
                filterShopViewModel.shopDetailEvent.value = item.entity
            }
        }
    }

    /**
     * Returns early while an animation is running, so repeated state updates do not stack
     * animators on the same view.
     */
    private fun startLoading() {
        anim?.run {
            if (this.isRunning) {
                return
            }
        }
        // One full turn per second with a linear interpolator, repeated, so the spinner turns at a
        // constant speed.
        anim = ObjectAnimator.ofFloat(viewBinding.downloadProgress, "rotation", 0f, 360f)
        anim?.run {
            this.interpolator = LinearInterpolator()
            this.duration = 1000
            this.repeatCount = 10000
            this.start()
        }
    }

    private fun updateGroupState() {
        // The paid check comes first, so a locked premium group shows the subscribe button
        // whatever its download status.
        if (item.entity.paidState == 1 && !SubscribeStore.isFeatureUnlocked() && !DeviceUtils.isPremiumFree()) {
            //如果是付费并且当前未解锁
            viewBinding.premiumBtn.visible()
            viewBinding.downloadBtn.invisible()
            viewBinding.downloadProgress.invisible()
            viewBinding.tryNowBtn.invisible()

        } else {
            if (item.entity.filterStatus == -3) {
                //未下载状态 展示下载按钮
                item.entity.localFlag = false
                viewBinding.downloadBtn.visible()
                viewBinding.premiumBtn.invisible()
                viewBinding.downloadProgress.gone()
                viewBinding.tryNowBtn.invisible()
            } else if (item.entity.filterStatus == -2) {
                //已下载状态 应用按钮展示
                viewBinding.downloadBtn.invisible()
                viewBinding.premiumBtn.invisible()
                viewBinding.downloadProgress.gone()
                viewBinding.tryNowBtn.visible()
            } else if (item.entity.localFlag) {
                viewBinding.downloadBtn.invisible()
                viewBinding.premiumBtn.invisible()
                viewBinding.downloadProgress.visible()

                startLoading()
                viewBinding.tryNowBtn.invisible()
            }
        }
    }

    /**
     * Shared by startLoading and the detach, recycle and destroy handlers; null means no spinner
     * has been created since the last recycle.
     */
    private var anim: ObjectAnimator? = null

    override fun onRecycled() {
        super.onRecycled()
        // Setting it to null lets the next startLoading build a fresh animator for whatever group
        // the holder binds next.
        anim?.cancel()
        anim = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActDes() {
        anim?.cancel()
    }

    /**
     * Binding runs in this order: the style, which also shows the download button by default, then
     * the status, then the visibility choice that overrides the default.
     */
    override fun onBindViewHolder(position: Int, item: BaseItem<FilterGroup>, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        // A group with an empty filter list stops here and gets no text, image or button state.
        if (item.entity?.filterList?.isEmpty() == true) {
            return
        }
        // A payload whose first element is 1 skips the text and thumbnail and refreshes only the
        // style and button state, as happens while download progress changes.
        if (payloads == null || payloads[0] != 1) {
            viewBinding.item = item.entity
            viewBinding.filterCount.text = ".${item.entity?.filterList?.size.orDefault(0)} filters"
            viewBinding.indicatorName.text =
                "${item.entity.filterList?.firstOrNull()?.getFilterName()}-${
                    item.entity.filterList?.lastOrNull()
                        ?.getFilterName()
                }"

            // The group's color, or blue when none is set, fills the thumbnail until the image
            // loads.
            ImageLoader.with(context).load(
                BeautyFilterUtils.toAssetUrl(item.entity.thumbnail)
            ).placeholder(
                ColorDrawable(item.entity?.groupColorInt.orDefault(Color.BLUE))
            ).into(
                viewBinding.avatar
            )
        }
        initUiStyle(item.entity.paidState == 0)

        // Must run before updateGroupState, which reads the filterStatus this sets.
        item.entity.computeFilterStatus()

        updateGroupState()

    }

    /**
     * 不同ui样式
     */
    private fun initUiStyle(isFree: Boolean) {
        if (isFree) {
            viewBinding.premiumBtn.invisible()
            viewBinding.downloadProgress.setImageResource(R.drawable.progress_pink)
            viewBinding.btnHotArea.background = ResourceUtils.getDrawable(R.drawable.radius_15_stroke_1)
            viewBinding.downloadBtn.setTextColor(ResourceUtils.getColor(com.renvozo.effects.R.color.color_fb5986))
            viewBinding.tryNowBtn.setTextColor(ResourceUtils.getColor(com.renvozo.effects.R.color.color_fb5986))
        } else {
            viewBinding.downloadProgress.setImageResource(R.drawable.progress_white)
            viewBinding.btnHotArea.background = ResourceUtils.getDrawable(R.drawable.shop_small_premium_bg)
            viewBinding.downloadBtn.setTextColor(Color.WHITE)
            viewBinding.tryNowBtn.setTextColor(Color.WHITE)
        }
        viewBinding.downloadBtn.visible()
    }

}
