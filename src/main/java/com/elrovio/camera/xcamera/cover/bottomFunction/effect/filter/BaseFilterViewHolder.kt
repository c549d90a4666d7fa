/*
 * Base for the filter list's item holders: it reads a layout ratio from the adapter's extras and
 * picks the text color from it, white for ratio 3 and a resource color otherwise.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.elrovio.beautyplus.R
import com.elrovio.widget.v2.BaseViewHolder

abstract class BaseFilterViewHolder<T>(
    context: Context,
    parent: ViewGroup,
    layoutId: Int
) : BaseViewHolder<T>(context, parent, layoutId) {

    companion object {
        const val ratioKey = "ratio"
    }

    /** The holder's context, under the name the filter holders read it by. */
    protected val mContext: Context
        get() = context

    /**
     * An absent extra gives 3; a present value that is not an Int fails the cast.
     */
    protected val ratio: Int
        get() = (adapter.getExtra(ratioKey) ?: 3) as Int

    protected val textColor: Int
        get() = if (ratio == 3) {
            Color.WHITE
        } else {
            mContext.resources.getColor(R.color.color_333333)
        }
}
