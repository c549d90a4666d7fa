/*
 * Normal filter item fixed at 54 dp wide in any context, not only the main activity, with binding
 * exactly as in the parent.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.view.ViewGroup
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter

class WideFilterViewHolder(context: Context, parent: ViewGroup) :
    NormalFilterViewHolder(context, parent) {

    init {
        itemView.layoutParams.width = DensityUtils.dp2px(54f)
    }

    override fun onBindViewHolder(position: Int, item: ItemModel<Filter>?, payloads: List<Any>?) {
        // Only forwards to the parent bind.
        super.onBindViewHolder(position, item, payloads)
    }
}
