/*
 * Binds one flare choice, given as an Int code, into a list row sized to a quarter of the screen
 * width. On each bind it picks the icon glyph and name text, shows the tip badge only for code 7,
 * and colours the icon and name by state. Selection takes priority over the adapter's full-screen
 * extra, which takes priority over the default colour.
 */
package com.elrovio.camera.xcamera.cover.movieconfirm

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.R
import com.elrovio.util.ViewUtils
import com.elrovio.widget.v2.BaseItem
import com.elrovio.widget.v2.BaseViewHolder
import com.renvozo.library.util.display.DensityUtils
import kotlinx.android.synthetic.main.item_movie_flare.view.*

class MovieFlareViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<Int>(context, parent, R.layout.item_movie_flare) {

    companion object {
        /**
         * Key read from the adapter's extras; a Boolean true stored under it switches unselected
         * rows to the full-screen colour.
         */
        const val FULL_SCREEN_KEY = "IS_FULL_SCREEN"
    }

    init {
        // Four items fill the screen width
        ViewUtils.setWidth(itemView, DensityUtils.getScreenWidth() / 4)
    }

    override fun onBindViewHolder(position: Int, item: BaseItem<Int>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        if(item!!.data == 7){
            itemView.iv_vip_tip.visibility = View.VISIBLE
        }else{
            itemView.iv_vip_tip.visibility = View.GONE
        }
        // Codes other than 2, 3, 4 and 7 match no branch, so the icon and name keep whatever text
        // the view already held.
        when (item.data) {
            2 ->{
                itemView.ifv_icon.setText(R.string.if_movie_halo)
                itemView.tv_name.setText(R.string.round)
            }
            3 ->{
                itemView.ifv_icon.setText(R.string.if_movie_halo_1)
                itemView.tv_name.setText(R.string.triangle)
            }
            4 ->{
                itemView.ifv_icon.setText(R.string.if_movie_halo_2)
                itemView.tv_name.setText(R.string.hexagon)
            }
            7 ->{
                itemView.ifv_icon.setText(R.string.if_movie_halo_3)
                itemView.tv_name.setText(R.string.heart)
            }
        }
        itemView.tv_name.setStroke(false)
        if (item!!.isSelected){
            val color = 0xFFFB5986.toInt()
            itemView.tv_name.setTextColor(color)
            itemView.ifv_icon.setTextColor(color)
        }else if (adapter.getExtra(FULL_SCREEN_KEY) as? Boolean == true) {
            val color = 0xE6FFFFFF.toInt()
            itemView.tv_name.setTextColor(color)
            itemView.ifv_icon.setTextColor(color)
        }else {
            val color = 0xFF333333.toInt()
            itemView.tv_name.setTextColor(color)
            itemView.ifv_icon.setTextColor(color)
        }
    }
}
