/*
 * Binds a look material into a list cell. A full bind loads the icon through GlideProxy with a
 * placeholder and, for bundled materials, a local thumbnail, tints three views with the material's
 * UI color and sets the title. Every bind, including payload-only updates, then calls refreshState
 * to set the download, selection and corner-mark views.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemLookBinding
import com.elrovio.util.GlideProxy
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder
import com.renvozo.template.bean.LookMaterial
import java.util.Locale

/**
 * Item view holder for a look material.
 */
class LookViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<LookMaterial>(
        context,
        parent,
        R.layout.item_look
    ) {

    /**
     * Bound lazily from itemView on first access, then reused for later binds of this holder.
     */
    val mViewBinding: ItemLookBinding by lazy {
        DataBindingUtil.bind<ItemLookBinding>(itemView) as ItemLookBinding
    }

    override fun onBindViewHolder(position: Int, item: BaseItem<LookMaterial>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        if (item != null) {
            val data = item.data
            if (data != null) {
                // A null or empty payload list means a full bind; any payload skips image loading
                // and tinting so only the state views change.
                if (payloads.isNullOrEmpty()) {
                    GlideProxy.with(context)
                        .load(data.getIcon())
                        .placeholder(R.drawable.filter_default)
                        .thumbnail(internalIcon(data))
                        .into(mViewBinding.ivIcon)
                    // Color.parseColor throws IllegalArgumentException if getUiColor() is not a
                    // parseable color string.
                    mViewBinding.rflBackground.delegate.backgroundColor = Color.parseColor(data.getUiColor())
                    mViewBinding.rflName.delegate.backgroundColor = Color.parseColor(data.getUiColor())
                    mViewBinding.rflMask.delegate.backgroundColor = Color.parseColor(data.getUiColor())
                    mViewBinding.tvName.text = data.getTitle()
                }
                refreshState(position, item, payloads)
            }
        }
    }

    private fun refreshState(position: Int, item: BaseItem<LookMaterial>, payloads: MutableList<Any>?) {
        //以下为下载ui状态
        if (item.data.isDownloading) {
            // While downloading, the progress view replaces the download icon; the select icon
            // hidden here is set again by the selection block below.
            mViewBinding.cdpvProgress.setProgress(item.data.downloadProgress)
            mViewBinding.cdpvProgress.visible()
            mViewBinding.ifvDownload.gone()
            mViewBinding.ifvSelect.gone()
        } else {
            if (item.data.isDownload) {
                mViewBinding.cdpvProgress.gone()
                mViewBinding.ifvDownload.gone()
            } else {
                mViewBinding.ifvDownload.visible()
                mViewBinding.cdpvProgress.gone()
            }
        }

        //以下为选中状态ui
        val isSelected = item.isSelected()
        // This runs after the download block, so selection alone decides the final visibility of
        // ifvSelect, even during a download.
        if (isSelected) {
            mViewBinding.ifvSelect.visible()
        } else {
            mViewBinding.ifvSelect.gone()
        }
        if (isSelected) {
            mViewBinding.rflMask.visible()
        } else {
            mViewBinding.rflMask.gone()
        }

        //以下为角标ui
        if (item.data.isNeedShowTime) {
            // The time mark takes precedence: with both flags set, only the time mark shows.
            mViewBinding.ivCorner.setImageResource(R.drawable.icon_corner_mark_time)
            mViewBinding.ivCorner.visible()
        } else if (item.data.isNeedShowNew) {
            mViewBinding.ivCorner.setImageResource(R.drawable.icon_corner_mark_new)
            mViewBinding.ivCorner.visible()
        } else {
            mViewBinding.ivCorner.gone()
        }
    }

    private fun internalIcon(lookMaterial: LookMaterial): GlideProxy.GlideRequestProxy? {
        // A zero value means no bundled asset, so no thumbnail request is built.
        if (lookMaterial.isInside() == 0) {
            return null
        }
        // The Kotlin string template writes "null" into the path when title is null.
        return GlideProxy.with(context)
                .loadFile("look_material/${lookMaterial.onlineId}/icon/${lookMaterial.title?.lowercase(Locale.ROOT)}.jpg")
    }
}
