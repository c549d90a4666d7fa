/*
 * Renders one makeup option in a list. A full bind loads the image and title: the thumbnail, or
 * for a selected option the full image with the thumbnail as a quick preview. Every bind,
 * including partial ones, recolors the title from the owning MakeupChildAdapter's shared state and
 * toggles the selection mask and the download and loading badges.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemNewMakeupItemBinding
import com.elrovio.util.ImageLoader
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel

class MakeupChildViewHolder(context: Context, viewGroup: ViewGroup) : BaseViewHolder<MakeupWrapper>(context, viewGroup, R.layout.item_new_makeup_item) {

    /**
     * Created on first access, so the binding is attached to itemView once and then reused on
     * every later bind.
     */
    val mViewBinding: ItemNewMakeupItemBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupItemBinding
    }

    override fun bind(position: Int, item: ItemModel<MakeupWrapper>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        // The cast runs before the null check on item, so an adapter of any other type throws even
        // when there is nothing to bind.
        val adapter = adapter as MakeupChildAdapter
        item ?: return
        item.data?.let { model ->
            if (payloads == null) {
                if (model.isSelected) {
                    ImageLoader.with(context)
                            .load(model.path)
                            .thumbnail(ImageLoader.with(context).load(MakeupUtils.getThumbUrl(model)))
                            .placeholder(R.drawable.filter_default)
                            .into(mViewBinding.avatar)
                } else {
                    ImageLoader.with(context)
                            .load(MakeupUtils.getThumbUrl(model))
                            .placeholder(R.drawable.filter_default)
                            .into(mViewBinding.avatar)
                }
                mViewBinding.title.text = model.coverUrl
            }

            // The color depends on adapter-wide flags rather than on this item, so every row gets
            // the same title color. With isSelectedState true it is selectedColor or defaultColor,
            // depending on isTextColorEnabled; otherwise it is normalColor.
            if (adapter.isTextColorEnabled) {
                mViewBinding.title.setTextColor(
                        if (adapter.isSelectedState) {
                            adapter.selectedColor
                        } else {
                            adapter.normalColor
                        }
                )
            } else {
                mViewBinding.title.setTextColor(
                        if (adapter.isSelectedState) {
                            adapter.defaultColor
                        } else {
                            adapter.normalColor
                        }
                )
            }

            // The mask follows the selection flag of the ItemModel wrapper, while the image choice
            // above follows the flag on the wrapped data.
            if (item.isSelected) {
                mViewBinding.flSelectMask.visible()
            } else {
                mViewBinding.flSelectMask.gone()
            }

            // Usable hides both badges. Downloaded but not yet usable shows the loading badge.
            // Anything else shows the download badge.
            if (model.isUsable) {
                mViewBinding.ivDownload.gone()
                mViewBinding.ivLoading.gone()
            } else if (model.isDownloaded) {
                mViewBinding.ivDownload.gone()
                mViewBinding.ivLoading.visible()
            } else {
                mViewBinding.ivDownload.visible()
                mViewBinding.ivLoading.gone()
            }
        }
    }
}
