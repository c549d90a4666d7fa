/*
 * Binds one downloadable filter in the filter list and keeps it in step with that filter's state.
 * A full bind sets the name, thumbnail and favorite mark, then chooses one of three layouts:
 * downloaded, downloading or not downloaded. Partial binds carry one of the companion payload
 * codes and redo only the part that changed, so a progress tick does not reload the thumbnail.
 * Each layout method sets the progress bar, download icon and cover mask together, and the
 * downloaded and not-downloaded ones also set the corner badges.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.view.ViewGroup
import app.camera.settings.SubscribeStore
import com.elrovio.beautymain.activity.BeautyMainActivity
import com.elrovio.beautyplus.R
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.util.ImageLoader
import com.elrovio.util.SubscriptionUtils
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter
import kotlinx.android.synthetic.main.item_camera_filter_normal.view.*

open class NormalFilterViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseFilterViewHolder<Filter>(context, parent, R.layout.item_camera_filter_normal) {

    init {
        if (context is BeautyMainActivity) {
            itemView.layoutParams.width = DensityUtils.dp2px(54f)
        }
    }

    override fun onBindViewHolder(position: Int, item: ItemModel<Filter>?, payloads: List<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        // A null item or null data stops after the base bind, leaving the previous views in place.
        if (item == null) return

        val data: Filter = item.data ?: return
        with(itemView) {
            if (payloads.isNullOrEmpty()) {
                bindData(data)
            } else {
                // Only the first payload is read, and others in the same list are ignored; an
                // unknown value falls back to a full bind.
                when (payloads[0]) {
                    PAYLOAD_FAVORITE -> {
                        // 收藏
                        if (BeautyFilterUtils.isCollected(data)) {
                            vIvCollect.collect()
                        } else {
                            vIvCollect.uncollect()
                        }
                    }
                    // State and progress share this path, and availability is checked before
                    // downloading, so an available filter still flagged as downloading shows as
                    // downloaded.
                    PAYLOAD_STATE, PAYLOAD_PROGRESS -> {
                        // 状态
                        when {
                            BeautyFilterUtils.isAvailable(data) -> {
                                onDownloaded(data, item.isSelected)
                            }
                            data.isDownloading() -> {
                                onDownloading(data)
                            }
                            else -> {
                                onNotDownloaded(data)
                            }
                        }
                    }
                    PAYLOAD_CORNER -> {
                        // The corner payload reruns the layout for the filter's availability, which
                        // also sets the download icon and the mask.
                        if (BeautyFilterUtils.isAvailable(data)) {
                            onDownloaded(data, item.isSelected)
                        } else {
                            // A filter that is still downloading gets the not-downloaded layout
                            // here, hiding its progress bar.
                            onNotDownloaded(data)
                        }
                    }
                    else -> {
                        bindData(data)
                    }
                }
            }
        }
    }

    private fun bindData(filter: Filter) {
        with(itemView) {
            vTvFilterName.apply {
                text =
                    filter.getFilterName(false)
                setTextColor(textColor)
            }
            ImageLoader.with(mContext).load(BeautyFilterUtils.toAssetUrl(filter.filterThumbnail))
                .placeholder(R.drawable.filter_default).into(vIvFilterCover)
            vIvCollect.setCollected(BeautyFilterUtils.isCollected(filter))
            // The full bind decides from the raw internalState and downloadState fields rather
            // than from isAvailable, which the payload paths use; either field equal to 1 counts
            // as downloaded.
            when {
                filter.internalState == 1 -> {
                    // Selection is read from the holder's current item, not passed in by the
                    // caller.
                    onDownloaded(filter, item.isSelected)
                }
                filter.downloadState == 1 -> {
                    onDownloaded(filter, item.isSelected)
                }
                filter.isDownloading() -> {
                    // 下载中
                    onDownloading(filter)
                }
                else -> {
                    // 未下载
                    onNotDownloaded(filter)
                }
            }
        }
    }

    // 已下载
    private fun onDownloaded(filter: Filter, isSelected: Boolean) {
        // A group-enabled filter shows the subscription badge loaded from the store URL; otherwise
        // it shows the new mark if the filter is new, or else no badge. The cover mask shows only
        // when the item is selected.
        with(itemView) {
            vPvProgress.gone()
            vIfvDownload.gone()

            if (BeautyFilterUtils.isGroupEnabled(filter)) {
                vIvSuperscript.visible()
                ivRight.gone()
                SubscriptionUtils.loadImageWithNetworkCheck(
                    mContext,
                    vIvSuperscript,
                    SubscribeStore.getCornerMarkerSquareIcUrl(),
                    R.drawable.icon_corner_mark_pro,
                    R.drawable.filter_item_corner_vip
                )
            } else {
                if (filter.isNew()) {
                    ivRight.setImageResource(R.drawable.icon_corner_mark_new)
                    ivRight.visible()
                    vIvSuperscript.gone()
                } else {
                    ivRight.gone()
                    vIvSuperscript.gone()
                }
            }
            if (isSelected) {
                vIvCoverMask.visible()
            } else {
                vIvCoverMask.gone()

            }
        }
    }

    // 未下载
    private fun onNotDownloaded(filter: Filter) {
        // The progress bar is reset as well as hidden, and the badge choice matches onDownloaded.
        // The mask is always hidden, so an unavailable filter never looks selected.
        with(itemView) {
            vIvCoverMask.gone()
            vIfvDownload.visible()
            vPvProgress.apply {
                reset()
                gone()
            }
            if (BeautyFilterUtils.isGroupEnabled(filter)) {
                vIvSuperscript.visible()
                ivRight.gone()
                SubscriptionUtils.loadImageWithNetworkCheck(
                    mContext,
                    vIvSuperscript,
                    SubscribeStore.getCornerMarkerSquareIcUrl(),
                    R.drawable.icon_corner_mark_pro,
                    R.drawable.filter_item_corner_vip
                )
            } else {
                if (filter.isNew()) {
                    ivRight.setImageResource(R.drawable.icon_corner_mark_new)
                    ivRight.visible()
                    vIvSuperscript.gone()
                } else {
                    ivRight.gone()
                    vIvSuperscript.gone()
                }
            }
        }
    }

    // 下载中
    private fun onDownloading(filter: Filter) {
        // Leaves the corner badges as they were; only the mask, download icon and progress bar
        // change.
        with(itemView) {
            vIvCoverMask.gone()
            vIfvDownload.gone()
            vPvProgress.apply {
                visible()
                setProgress(filter.downloadProgress)
            }
        }
    }

    // Payload codes sent with a partial update; only payloads[0] is compared against them.
    companion object {
        const val PAYLOAD_FAVORITE = 0x00
        const val PAYLOAD_STATE = 0x01
        const val PAYLOAD_CORNER = 0x02
        const val PAYLOAD_PROGRESS = 0x03
    }
}
