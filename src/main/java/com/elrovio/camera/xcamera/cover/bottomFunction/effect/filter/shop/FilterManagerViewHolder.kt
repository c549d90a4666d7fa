/*
 * Binds one row of a filter management list to a Filter entity and handles the row's delete,
 * favourite and tap actions. A row is in delete mode when the entity's isDeleteState is set. A
 * full bind snaps the views to that state, and a bind with payloads animates out of it through a
 * RepeatAnimator. The delete and favourite actions change the entity and then post it to the
 * LiveData of a FilterManagerViewModel. Tapping a row's content sends a payload refresh to
 * whichever item is currently in delete mode, and that refresh leads to the animated path.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemFilterManagerBinding
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.ImageLoader
import com.elrovio.util.ResourceUtils
import com.elrovio.util.invisible
import com.elrovio.util.orDefault
import com.elrovio.util.visible
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup

class FilterManagerViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseViewHolder<Filter>(context, parent, R.layout.item_filter_manager) {

    /**
     * Scoped to the hosting activity, so every holder in the same activity shares one view model.
     * The cast fails unless the context is a FragmentActivity.
     */
    private val filterManagerViewModelDelegate =
        lazy { ViewModelProvider(context as FragmentActivity).get(FilterManagerViewModel::class.java) }
    private val viewBinding = ItemFilterManagerBinding.bind(itemView)
    private var group: FilterGroup? = null
    private val animator = RepeatAnimator()
    /**
     * The distance, in pixels, that the content slides left in delete mode.
     */
    private var targetTranslationX = DensityUtils.dpToPx(44f).toFloat()

    init {
        viewBinding.executePendingBindings()
    }

    /**
     * Slides the content in or out of delete mode, depending on the item's delete state.
     */
    fun doAnimator() {
        // The callback's percent drives the frame. For example, at 0.5 the content sits at half of
        // -44dp, the collect icon is half transparent, and the delete icon sits at half of -104dp.
        animator.animateTo(item.entity.isDeleteState) { percent ->
            viewBinding.contentContainer.translationX = -percent * targetTranslationX
            viewBinding.collectIcon.alpha = 1 - percent
            // Past this threshold the delete icon stops moving and keeps the last offset set.
            if (percent < 0.9807692f) {
                viewBinding.deleteIcon.translationX = -percent * DensityUtils.dpToPx(104f).toFloat()
            }
            // The row uses the color_fbfbfd background only when fully in delete mode. Every other
            // frame resets it to white.
            if (percent == 1f) {
                viewBinding.contentContainer.setBackgroundColor(
                    ResourceUtils.getColor(R.color.color_fbfbfd)
                )
            } else {
                viewBinding.contentContainer.setBackgroundColor(
                    ResourceUtils.getColor(
                        com.renvozo.effects.R.color.white
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(position: Int, item: BaseItem<Filter>, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        viewBinding.filter = item.entity
        // The group supplies the thumbnail placeholder colour. When the group is null, the
        // placeholder falls back to blue.
        group = NewBeautyFilterManager.getInstance().getFilterGroup(item.entity.groupId)
        viewBinding.collectIcon.setImageResource(
            if (item.entity.collectedState == 1)
                R.drawable.filter_manager_collected
            else
                R.drawable.filter_manager_not_collect
        )
        // An internalState of 1 gives a grey button, matching the delete click being refused
        // below.
        viewBinding.deleteIcon.setBackgroundResource(
            if (item.entity.internalState == 1) R.color.color_cccccc else R.color.color_e45252
        )

        viewBinding.oldName.isVisible =
            !item.entity.filterOldName.isNullOrBlank()

        ImageLoader.with(context)
            .load(BeautyFilterUtils.toAssetUrl(item.entity.filterThumbnail))
            .placeholder(ColorDrawable((group?.groupColorInt).orDefault(Color.BLUE)))
            .into(viewBinding.thumbnail)

        if (item.entity.isDeleteState) {
            viewBinding.contentContainer.setBackgroundColor(
                ResourceUtils.getColor(R.color.color_fbfbfd)
            )
            // If the icon has not been laid out yet, its width is 0 and it stays in place.
            viewBinding.deleteIcon.translationX = -viewBinding.deleteIcon.width.toFloat()
            viewBinding.contentContainer.translationX = -targetTranslationX
            viewBinding.collectIcon.alpha = 0f
            // Keeps the animator's state in line with the views that were just positioned
            // directly.
            animator.jumpTo(true)
        } else {
            // Non-null payloads mean a partial refresh, such as the one from the content click
            // below, so the row animates back. A full bind snaps back instead.
            if (payloads != null) {
                doAnimator()
            } else {
                viewBinding.contentContainer.setBackgroundColor(
                    ResourceUtils.getColor(com.renvozo.effects.R.color.white)
                )
                viewBinding.deleteIcon.translationX = 0f
                viewBinding.contentContainer.translationX = 0f
                viewBinding.collectIcon.alpha = 1f
                animator.jumpTo(false)
            }
        }
        viewBinding.deleteIcon.setOnClickListener {
            // Filters with an internalState of 1 cannot be deleted and show a toast instead.
            if (item.entity.internalState != 1) {
                MtAnalyticsAgent.trackEventWithParams(
                    "filter_manage_clk_delete",
                    NewBeautyFilterManager.buildStatisticsMap(item.entity)
                )
                // Resets the entity to its not-shown, uncollected and not-downloaded values, takes
                // it out of delete mode, and only then publishes it.
                item.entity.needShow = 2
                item.entity.collectedState = 0
                item.entity.downloadState = 0
                item.entity.downloadProgress = 0
                item.entity.isDeleteState = false
                filterManagerViewModel.deleteLiveData.value = item.entity
            } else {
                ToastUtil.showToast(R.string.filter_not_support_delete)
            }
        }
        viewBinding.favoriteArea.setOnClickListener {
            val params = hashMapOf(
                "来源" to "滤镜管理页"
            )
            // Tapping the favourite area first clicks the content, which closes any row that is in
            // delete mode.
            viewBinding.contentContainer.performClick()
            params.putAll(NewBeautyFilterManager.buildStatisticsMap(item.entity))
            if (item.entity.collectedState == 1) {
                item.entity.collectedState = 0
                item.entity.collectedTime = 0L
                MtAnalyticsAgent.trackEventWithParams(
                    "filter_favorite_remove",
                    params
                )
            } else {
                // Favouriting records the current time, while unfavouriting clears the time to 0.
                item.entity.collectedTime = System.currentTimeMillis()
                item.entity.collectedState = 1
                MtAnalyticsAgent.trackEventWithParams(
                    "filter_favorite",
                    params
                )
            }
            viewBinding.collectIcon.setImageResource(
                if (item.entity.collectedState == 1)
                    R.drawable.filter_manager_collected
                else
                    R.drawable.filter_manager_not_collect
            )

            filterManagerViewModel.collectLiveData.value = item.entity
        }
        // Leaves delete mode on whichever item is currently in it.
        viewBinding.contentContainer.setOnClickListener {
            // Assumes every adapter entity is a Filter. Only the first item in delete mode is
            // closed.
            val oldDeleteFilterItem = adapter.items.firstOrNull {
                (it.entity as Filter).isDeleteState
            }
            (oldDeleteFilterItem?.entity as Filter?)?.let {
                it.isDeleteState = false
                adapter.refreshItemPayload(it, 123)
            }
        }
        // When an old name exists, it appears in the main name view and the new name moves to the
        // secondary view. Otherwise only the new name is shown.
        if (TextUtils.isEmpty(item.entity.filterOldName)) {
            viewBinding.newName.visible()
            viewBinding.newName.text = item.entity.filterNewName
            viewBinding.oldName.invisible()
        } else {
            viewBinding.newName.visible()
            viewBinding.newName.text = item.entity.filterOldName
            viewBinding.oldName.text = item.entity.filterNewName
            viewBinding.oldName.visible()
        }

    }

    /**
     * Reading this value creates the view model the first time a click handler needs it.
     */
    private val filterManagerViewModel get() = filterManagerViewModelDelegate.value

}
