/*
 * Binds a makeup group to a title row. The row's text is the group's name resource passed through
 * b_2.h. Its weight and color come from the item's selection state and from color getters on the
 * owning MakeupAdapter.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemNewMakeupTitleBinding
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder
import com.renvozo.library.k.d.b_2

/**
 * 美妆分类标题
 */
internal class MakeupGroupTitleViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<MakeupGroup>(context, parent, R.layout.item_new_makeup_title) {

    /**
     * Binds the row view on first access only, so the cast to the generated binding runs once per
     * holder.
     */
    val mViewBinding: ItemNewMakeupTitleBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupTitleBinding
    }

    override fun onBindViewHolder(position: Int, item: BaseItem<MakeupGroup>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        item?.data?.let { group ->
            val makeupAdapter = adapter as MakeupAdapter
            mViewBinding.tvName.text = b_2.h(group.getNameRes())

            // Each branch sets both typeface and color, so a recycled row never keeps the previous
            // item's style.
            if (item.isSelected) {
                mViewBinding.tvName.paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mViewBinding.tvName.setTextColor(makeupAdapter.getSelectedColor())
            } else {
                mViewBinding.tvName.paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding.tvName.setTextColor(if (makeupAdapter.isDarkTheme()) makeupAdapter.getDarkTitleColor() else makeupAdapter.getLightTitleColor())
            }
        }
    }
}
