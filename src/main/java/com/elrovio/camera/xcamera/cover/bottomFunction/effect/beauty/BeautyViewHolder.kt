/*
 * Binds one BeautyFaceBodyEntity row to its list item layout, taking colors and the progress flag
 * from the owning BeautyAdapter. A bind with a non-empty payload list refreshes only the name. A
 * full bind also sets the icon text. After either kind, the progress text, selection color, hidden
 * tip and enabled alpha are applied again, so each bind leaves the row fully styled.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.databinding.ItemCameraBeautyRvBinding
import com.elrovio.util.gone
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel

class BeautyViewHolder(context: Context, group: ViewGroup?) :
    BaseViewHolder<BeautyFaceBodyEntity>(context, group, R.layout.item_camera_beauty_rv) {

    private val binding =
        DataBindingUtil.bind<ItemCameraBeautyRvBinding>(itemView)!!

    override fun bind(position: Int, item: ItemModel<BeautyFaceBodyEntity>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        // The cast runs before the null check, so this holder may only be used inside a
        // BeautyAdapter.
        val adapter = adapter as BeautyAdapter
        if (item == null) return

        val btObj = item.data

        // Only the first payload is looked at: 123 rewrites the name, and any other payload leaves
        // both icon and name as they were.
        if (payloads?.isNotEmpty() == true) {
            val payload = payloads[0]
            when (payload) {
                123 -> {
                    binding.tvName.setText(btObj.beautyName)
                }
            }
        } else {
            binding.iconText.setText(btObj.drawableResId)
            binding.tvName.setText(btObj.beautyName)
        }

        // With progress shown, types 0, 14, 2 and 3 replace the name just set with their numeric
        // progress.
        if (adapter.showProgress) {
            when (btObj.beautyType) {
                0, 14, 2, 3 -> {
                    val progress = btObj.progress
                    binding.tvName.setText(progress.toString())
                }
            }
        }
        // Selection takes precedence over highlighted, which takes precedence over the default
        // colors.
        if (item.isSelected) {
            val color = 0xFFFB5986.toInt()
            binding.iconText.setTextColor(color)
            binding.tvName.setTextColor(color)
        } else if (adapter.highlighted) {
            binding.iconText.setTextColor(adapter.activeTextColor)
            binding.tvName.setTextColor(adapter.lightTextColor)
        } else {
            binding.iconText.setTextColor(adapter.defaultTextColor)
            binding.tvName.setTextColor(adapter.defaultTextColor)
        }
        binding.useTip.gone()
        // Disabled items stay visible, but at 30% opacity.
        if (btObj.isEnable) {
            binding.rlBeauty.alpha = 1f
        } else {
            binding.rlBeauty.alpha = 0.3f
        }
    }
}
