/*
 * Binds a makeup group to a tab cell that shows a name and an icon glyph, both read as strings
 * from the group's resources. A full bind colors the texts by selection and by the owning
 * MakeupAdapter's theme. It also shows a used marker when the adapter's makeup state reports the
 * group's online id as used. A bind that carries the color payload then recolors both texts, also
 * checking whether the adapter is enabled.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemNewMakeupGroupBinding
import com.elrovio.util.ResourceUtils
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder

/**
 * 美妆分组
 */
internal class MakeupGroupViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<MakeupGroup>(context, parent, R.layout.item_new_makeup_group) {

    val mViewBinding: ItemNewMakeupGroupBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupGroupBinding
    }

    override fun onBindViewHolder(position: Int, item: BaseItem<MakeupGroup>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)

        val makeupAdapter = adapter as MakeupAdapter
        item?.data?.let { group ->
            val group_name = ResourceUtils.getString(group.getNameRes())
            // The icon resource is read as a string, so the icon is drawn as text in iconFront.
            val bar_name = ResourceUtils.getString(group.getIconRes())
            mViewBinding.autoFitText.text = group_name
            mViewBinding.iconFront.text = bar_name
            // On a full bind, an unselected cell sets both texts to the theme text color, while a
            // selected cell recolors only the icon here.
            if (!item.isSelected) {
                mViewBinding.autoFitText.setTextColor(if (makeupAdapter.isDarkTheme()) makeupAdapter.getDarkTextColor() else makeupAdapter.getLightTextColor())
                mViewBinding.iconFront.setTextColor(if (makeupAdapter.isDarkTheme()) makeupAdapter.getDarkTextColor() else makeupAdapter.getLightTextColor())
            }else{
                mViewBinding.iconFront.setTextColor(makeupAdapter.getSelectedColor())
            }

            //已使用提示的显示隐藏
            if (makeupAdapter.getMakeupState().isGroupUsed(group.onlineId)) {
                mViewBinding.useTip.alpha = 1f
            } else {
                mViewBinding.useTip.alpha = 0f
            }

            // Only payloads equal to the adapter's color payload act here; a null or empty list
            // skips this step entirely.
            payloads?.takeIf { it.isNotEmpty() }?.forEach { pl ->
                if (pl == MakeupAdapter.Companion.getColorPayload()) {
                    if (item.isSelected) {//处理高亮
                        mViewBinding.iconFront.setTextColor(makeupAdapter.getSelectedColor())
                        mViewBinding.autoFitText.setTextColor(makeupAdapter.getSelectedColor())
                        // This return leaves onBindViewHolder, so no later payloads in the list
                        // are examined once a selected cell is highlighted.
                        return
                    } else {//处理非高亮
                        // When the adapter is disabled, both texts get the disable color.
                        // Otherwise the dark theme gives the icon the dark text color and the name
                        // the dark title color, and the light theme gives both the light text
                        // color.
                        if (makeupAdapter.isDarkTheme()) {
                            mViewBinding.iconFront.setTextColor(
                                    if (makeupAdapter.isEnable) makeupAdapter.getDarkTextColor() else makeupAdapter.getDisableColor())

                            mViewBinding.autoFitText.setTextColor(
                                    if (makeupAdapter.isEnable) makeupAdapter.getDarkTitleColor() else makeupAdapter.getDisableColor())
                        } else {
                            mViewBinding.iconFront.setTextColor(
                                    if (makeupAdapter.isEnable) makeupAdapter.getLightTextColor() else makeupAdapter.getDisableColor()
                            )

                            mViewBinding.autoFitText.setTextColor(
                                    if (makeupAdapter.isEnable) makeupAdapter.getLightTextColor() else makeupAdapter.getDisableColor()
                            )

                        }
                    }
                }
            }

        }
    }

}
