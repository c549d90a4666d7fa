/*
 * Binds a fixed entry of the makeup child list. It is a round icon labeled with the if_look_normal
 * string, with fill and text colors set by selection and by the owning MakeupChildAdapter's theme.
 * A label below it is colored by theme and by whether that adapter is enabled.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemNewMakeupNoneBinding
import com.elrovio.util.ResourceUtils
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder

/**
 * 美妆 子菜单
 */
internal class MakeupNoneViewHolder(context: Context, viewGroup: ViewGroup)
    : BaseViewHolder<String>(context, viewGroup, R.layout.item_new_makeup_none) {

    val mViewBinding: ItemNewMakeupNoneBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupNoneBinding
    }

    override fun onBindViewHolder(position: Int, item: BaseItem<String>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        // Throws a ClassCastException if this holder is attached to any adapter other than
        // MakeupChildAdapter.
        val makeupChildAdapter = adapter as MakeupChildAdapter

        // Nothing is changed when the item or its data is null, so a holder reused that way keeps
        // its previous colors.
        item?.takeIf { it.data != null }?.let { childModel ->
            val selected = childModel.isSelected
            // A selected entry gets a fixed literal fill with white text. Otherwise the fill and
            // text colors are literal values chosen by the adapter's theme.
            if (selected) {
                mViewBinding.roundIcon.delegate.setBackgroundColor(-304762)
                mViewBinding.roundIcon.setTextColor(Color.WHITE)
            } else {
                mViewBinding.roundIcon.delegate.setBackgroundColor(if (makeupChildAdapter.isDarkTheme()) 0xFF5F5F5F.toInt() else 0xFFFAFAFA.toInt())
                mViewBinding.roundIcon.setTextColor(if (makeupChildAdapter.isDarkTheme()) Color.WHITE else 0xFF333333.toInt())
            }
            mViewBinding.roundIcon.text = ResourceUtils.getString(R.string.if_look_normal)
            // The select mask is made visible on every bind that has data; this code never hides
            // it.
            mViewBinding.flSelectMask.visibility = View.VISIBLE

            // The label ignores selection. A disabled adapter gives it the disable color;
            // otherwise it takes the dark or light text color according to the theme.
            if (makeupChildAdapter.isDarkTheme()) {
                mViewBinding.labelText.setTextColor(if (makeupChildAdapter.isEnable()) makeupChildAdapter.getDarkTextColor() else makeupChildAdapter.getDisableColor())
            } else {
                mViewBinding.labelText.setTextColor(if (makeupChildAdapter.isEnable()) makeupChildAdapter.getLightTextColor() else makeupChildAdapter.getDisableColor())
            }
        }
    }
}
