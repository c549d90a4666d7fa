/*
 * Binds one list item, the reset/customization entry of the look list, through data binding. The
 * init block grabs the binding from the inflated layout once, and bind runs for every item. On
 * each bind, the adapter's "Style" extra picks the dark or light palette, and the item's selected
 * flag picks the icon glyph and the icon's background shade.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemResetLookBinding
import com.elrovio.util.ResourceUtils
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel

class LookResetViewHolder constructor(context: Context, parent: ViewGroup) : BaseViewHolder<String>(context, parent, R.layout.item_reset_look) {

    /**
     * 绑定数据
     */
    lateinit var mViewBinding: ItemResetLookBinding

    init {
        // The root of R.layout.item_reset_look must be a data-binding layout; otherwise bind
        // returns null, and the !! throws while the holder is being built.
        mViewBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as ItemResetLookBinding
    }

    override fun bind(position: Int, item: ItemModel<String>?, payloads: List<Any>?) {
        super.bind(position, item, payloads)
        // The adapter must hold a Boolean under the "Style" key. true selects the dark palette and
        // false the light one.
        val isDark = adapter.getExtra("Style") as Boolean
        item?.let {
            // The String data is never displayed; it only decides whether anything is drawn. When
            // item or data is null, the views keep whatever they showed before.
            item.data?.let {
                mViewBinding.tvName.text = ResourceUtils.getString(R.string.customization)
                // Each of the four branches sets the glyph, icon text colour, icon background,
                // label background and label colour. A recycled holder therefore never keeps
                // colours from another mode or selection state.
                if (isDark) {
                    //暗色模式
                    if (item.isSelected) {
                        mViewBinding.ifvIcon.setText(R.string.if_look_select)
                        mViewBinding.ifvIcon.setTextColor(Color.WHITE)
                        mViewBinding.ifvIcon.delegate.setBackgroundColor(0xFF9B9B9B.toInt())
                    } else {
                        mViewBinding.ifvIcon.setText(R.string.if_look_normal)
                        mViewBinding.ifvIcon.setTextColor(Color.WHITE)
                        mViewBinding.ifvIcon.delegate.setBackgroundColor(0xFF5F5F5F.toInt())
                    }
                    mViewBinding.rflName.delegate.setBackgroundColor(0xFF797979.toInt())
                    mViewBinding.tvName.setTextColor(Color.WHITE)
                } else {
                    //明亮模式
                    if (item.isSelected) {
                        mViewBinding.ifvIcon.setText(R.string.if_look_select)
                        mViewBinding.ifvIcon.setTextColor(Color.WHITE)
                        mViewBinding.ifvIcon.delegate.setBackgroundColor(0xFFDBDBDB.toInt())
                    } else {
                        mViewBinding.ifvIcon.setText(R.string.if_look_normal)
                        mViewBinding.ifvIcon.setTextColor(Color.BLACK)
                        mViewBinding.ifvIcon.delegate.setBackgroundColor(0xFFF8F8F9.toInt())
                    }
                    mViewBinding.rflName.delegate.setBackgroundColor(0xFFF3F3F3.toInt())
                    mViewBinding.tvName.setTextColor(0xFF333333.toInt())
                }
            }
        }
    }
}
