/*
 * Binds one Filter into a shop detail row. It loads the thumbnail, shows the filter name or names,
 * and sets exactly one of four action views: premium, try now, download progress or download. The
 * container's click handler does not recompute the state. It reads whichever action view
 * updateDownloadIcon left visible, so bind must run before a click acts. The group is looked up
 * again on each bind, and the view model is shared with the hosting activity.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.camera.settings.SubscribeStore
import app.context.AppContextHolder
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemShopDetailBinding
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.util.DeviceUtils
import com.elrovio.util.ImageLoader
import com.elrovio.util.common.ClickGuard
import com.elrovio.util.gone
import com.elrovio.util.orDefault
import com.elrovio.util.visible
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.util.NetworkUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup

/**
 * Package: com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop
 */
class FilterShopDetailHolder(context: Context, parent: ViewGroup) : BaseViewHolder<Filter>(context, parent, R.layout.item_shop_detail) {
    companion object {
        const val VIEW_TYPE = 1
    }

    val context = context
    private val viewBinding = ItemShopDetailBinding.bind(itemView)

    /**
     * Casts the holder's context to FragmentActivity, so the holder must be created with an
     * activity context, and every holder in that activity gets the same view model instance.
     */
    private val filterShopViewModel: FilterShopViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(FilterShopViewModel::class.java)
    }
    /**
     * Refreshed on every bind from the item's groupId, with -1 when the id is null. It stays null
     * when the manager has no matching group, and the checks below treat null as not paid and not
     * available.
     */
    private var group : FilterGroup? = null

    init {
        viewBinding.executePendingBindings()
        viewBinding.container.setBackgroundResource(R.drawable.radius_20_white_roud_rect)
        // Branch order follows the priority in updateDownloadIcon. Only one action view is visible
        // at a time, so at most one branch runs, and none runs while the progress view is showing.
        viewBinding.container.setOnClickListener {
            // Clicks within 500 ms of the previous one are dropped, so a double tap cannot start
            // two downloads.
            if (ClickGuard.isFastClick(500L)) {
                return@setOnClickListener
            }

            when {
                viewBinding.premiumBtn.visibility == View.VISIBLE -> {
                    filterShopViewModel.subscribeEvent.value = true
                }
                viewBinding.downloadBtn.visibility == View.VISIBLE -> {
                    // A null group also fails this check, so a filter without a known group shows
                    // the update dialog instead of downloading.
                    if (group?.available != 1) {
                        CommonDialog.showUpdateDialog(context)
                    } else if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                        CommonDialog.showNetworkError(context)
                    } else {
                        val filter = item.entity
                        NewBeautyFilterManager.getInstance().downloadOneFilter(filter, false, "滤镜商店页")
                    }
                }
                viewBinding.tryNowBtn.visibility == View.VISIBLE ->{
                    // Clears any pending scroll target with -1 before posting the filter id for
                    // observers to apply.
                    filterShopViewModel.needScrollToFilterId = -1
                    filterShopViewModel.uiReplyEvent.value = item.entity.filterId
                }
            }
        }
    }

    private fun updateDownloadIcon() {
        val group = group
        val filter = item.entity
        // The paid check comes first, so a locked paid filter shows premium even when it is
        // already downloaded (downloadState 1) or downloading.
        if (group?.paidState == 1 && !SubscribeStore.isFeatureUnlocked() && !DeviceUtils.isSpecialDevice()) {
            // 付费icon
            viewBinding.premiumBtn.visible()
            viewBinding.downloadBtn.gone()
            viewBinding.downloadProgress.gone()
            viewBinding.tryNowBtn.gone()
        } else if (filter.downloadState == 1) {
            // 试用icon
            viewBinding.downloadBtn.gone()
            viewBinding.premiumBtn.gone()
            viewBinding.downloadProgress.gone()
            viewBinding.tryNowBtn.visible()
        }else if (filter.isDownloading()) {
            // 正在下载中，显示进度
            viewBinding.downloadBtn.gone()
            viewBinding.premiumBtn.gone()
            viewBinding.downloadProgress.visible()
            viewBinding.tryNowBtn.gone()
            viewBinding.downloadProgress.setProgress(filter.downloadProgress)
        } else {
            // 下载icon
            viewBinding.downloadBtn.visible()
            viewBinding.premiumBtn.gone()
            viewBinding.downloadProgress.gone()
            viewBinding.tryNowBtn.gone()
        }

    }

    override fun onBindViewHolder(position: Int, item: BaseItem<Filter>, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        // Reads the group before updating any view, because both the placeholder colour and
        // updateDownloadIcon depend on it.
        group = NewBeautyFilterManager.getInstance().getFilterGroup(orDefault(item.entity?.groupId, -1))
        group?.let { viewBinding.template = it }

        // A first payload equal to 1 marks a partial bind. It skips the thumbnail and names and
        // only refreshes the action views. Any other first payload, or null, rebinds everything.
        if (payloads == null || payloads[0] != 1) {
            ImageLoader.with(context)
                    .load(BeautyFilterUtils.toAssetUrl(item.entity.filterShopThumbnail))
                    .placeholder(ColorDrawable(orDefault(group?.groupColorInt, Color.BLUE)))
                    .into(viewBinding.thumbnail)

            viewBinding.filter = item.entity
            // With an old name present, the views swap. The old name goes into the primary name
            // view and the new name into the secondary one. With no old name, only the new name is
            // shown.
            if (TextUtils.isEmpty(item.entity.filterOldName)) {
                viewBinding.filterNewName.visible()
                viewBinding.filterNewName.text = item.entity.filterNewName
                viewBinding.filterOldName.gone()
            } else {
                viewBinding.filterNewName.visible()
                viewBinding.filterNewName.text = item.entity.filterOldName
                viewBinding.filterOldName.text = item.entity.filterNewName
                viewBinding.filterOldName.visible()
            }
        }

        // Runs on both full and partial binds, so download state changes show up without reloading
        // the image.
        updateDownloadIcon()
    }
}
