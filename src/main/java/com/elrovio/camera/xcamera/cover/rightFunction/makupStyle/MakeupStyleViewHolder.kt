/*
 * Binds a makeup style material to a list item, loading its icon at 23dp into the item's image and
 * sizing that image by selection state. A full bind happens only when there are no payloads. At
 * that point the icon is centered on its pivot and scaled to 1.52 if selected, 1 otherwise.
 * Between binds, updateFraction rescales the icon through scaleValuer, whose range matches those
 * two sizes.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.MakeupStyleItemBinding
import com.elrovio.camera.face.LinearValueCalculator
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial
import com.elrovio.util.ImageLoader
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils
import java.io.File

class MakeupStyleViewHolder(context: Context, viewGroup: ViewGroup) :
        BaseViewHolder<MakeupStyleMaterial>(context, viewGroup, R.layout.item_makeup_style) {

    /**
     * Shared by updateFraction; its range is fixed once in init so callers only pass a fraction.
     */
    val scaleValuer: LinearValueCalculator = LinearValueCalculator()

    /**
     * Binds the already inflated item layout on first access, so the binding is created once per
     * holder and reused on recycling.
     */
    val mViewBinding: MakeupStyleItemBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as MakeupStyleItemBinding
    }

    init {
        scaleValuer.setRange(1f, 1.52f)
    }

    override fun bind(position: Int, item: ItemModel<MakeupStyleMaterial>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        if (item == null) return
        val material = item.data ?: return
        // Payload binds leave the icon and its scale untouched, so a partial update does not
        // cancel a scale set through updateFraction.
        if (payloads == null || payloads.isEmpty()) {
            if (material.getIsInside()) {
                // Bundled materials show the local asset icon while the remote one loads
                ImageLoader.with(context)
                        .load(material.icon)
                        .thumbnail(ImageLoader.with(context)
                                .loadAsset("makeup_style_material" + File.separator + material.groupId + File.separator + material.onlineId + ".png")
                                .size(DensityUtils.dpToPxInt(23f))
                                .placeholder(R.drawable.filter_default)
                        )
                        .placeholder(R.drawable.filter_default)
                        .size(DensityUtils.dpToPxInt(23f))
                        .into(mViewBinding.styleImage)
            } else {
                ImageLoader.with(context)
                        .load(material.icon)
                        .placeholder(R.drawable.filter_default)
                        .size(DensityUtils.dpToPxInt(23f))
                        .into(mViewBinding.styleImage)
            }
            // The pivot is half the 23dp load size, so scaling grows the icon around its center
            // instead of its top-left corner.
            mViewBinding.styleImage.pivotX = 0.5f * DensityUtils.dpToPx(23f)
            mViewBinding.styleImage.pivotY = 0.5f * DensityUtils.dpToPx(23f)
            // 1.52 and 1 are the ends of the scaleValuer range, so a full bind lands where
            // updateFraction's extremes would.
            if (item.isSelected()) {
                mViewBinding.styleImage.scaleX = 1.52f
                mViewBinding.styleImage.scaleY = 1.52f
            } else {
                mViewBinding.styleImage.scaleX = 1f
                mViewBinding.styleImage.scaleY = 1f
            }
            // Clears any vertical offset left on a recycled view so every fully bound icon starts
            // level.
            mViewBinding.styleImage.translationY = 0f
        }
    }

    // Scales the icon between its normal and selected size
    fun updateFraction(fraction: Float) {
        // Both axes use the same fraction, keeping the icon's proportions while it scales.
        mViewBinding.styleImage.scaleX = scaleValuer.interpolate(fraction)
        mViewBinding.styleImage.scaleY = scaleValuer.interpolate(fraction)
    }
}
