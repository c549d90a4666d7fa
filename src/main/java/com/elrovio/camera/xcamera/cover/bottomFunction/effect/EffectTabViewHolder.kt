/*
 * Binds one effect tab row, which widens and shows its label when selected and narrows to the icon
 * alone when not. A full bind sets the icon and label text, then applies the state at once. A
 * payload bind either toggles the selected row's visibility or animates the change. Each state
 * change sets the ranges of three LinearValueCalculators, then starts mAnimator, whose progress
 * callback interpolates width and alpha from those ranges. Colors and the hidden flag come from
 * the owning EffectTabAdapter.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemCameraEffectBinding
import com.elrovio.camera.face.LinearValueCalculator
import com.elrovio.camera.face.ValueAnimatorWrapper
import com.elrovio.util.ResourceUtils
import com.elrovio.util.ViewUtils
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils

class EffectTabViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<EffectFunction>(context, parent, R.layout.item_camera_effect) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The code multiplies before it divides: on a 1080 px screen, shrinkWidth is 83*1080/375 = 239
     * and textWidth is 172.
     */
    val shrinkWidth = 83 * DensityUtils.getScreenWidth() / 375

    /** 展开后的宽度 **/
    val expandWidth = 112 * DensityUtils.getScreenWidth() / 375
    val textWidth = 60 * DensityUtils.getScreenWidth() / 375
    val padding = 8 * DensityUtils.getScreenWidth() / 375

    val textMarginLeft = 2 * DensityUtils.getScreenWidth() / 375

    /**
     * refreshItemChange resets each range before mAnimator starts; the callback only reads them.
     */
    var itemWidthValuer = LinearValueCalculator()
    var textWidthValuer = LinearValueCalculator()
    var alphaValuer = LinearValueCalculator()

    var mAnimator =
        ValueAnimatorWrapper.of(0f, 1f)
            .setDuration(200)
            .setCallback(object : ValueAnimatorWrapper.AnimatorCallback {
                override fun onAnimationProgress(value: Float, fraction: Float) {
                    // The label and the background fade together using the same alpha range.
                    mViewBinding.tv.alpha = alphaValuer.interpolate(value)
                    mViewBinding.flBackground.alpha = alphaValuer.interpolate(value)
                    ViewUtils.setWidth(
                        mViewBinding.tv,
                        textWidthValuer.interpolate(value).toInt()
                    )
                    ViewUtils.setWidth(
                        itemView,
                        itemWidthValuer.interpolate(value).toInt()
                    )
                }

                override fun onAnimationStart2(animator: ValueAnimatorWrapper?) {
                }

                override fun onAnimationEnd2(animator: ValueAnimatorWrapper?) {
                }

                override fun onAnimationCancel2(animator: ValueAnimatorWrapper?) {
                }
            })

    lateinit var mViewBinding: ItemCameraEffectBinding

    init {
        mViewBinding = DataBindingUtil.bind(itemView)!!
        // Rows start collapsed at shrinkWidth, which is the width the first bind measures from.
        ViewUtils.setWidth(itemView, shrinkWidth)
        ViewUtils.setMarginLeft(mViewBinding.iconFront, padding)
        ViewUtils.setMarginRight(mViewBinding.tv, padding)
        ViewUtils.setMarginLeft(mViewBinding.tv, textMarginLeft)
    }

    /**
     * 隐藏或显示已选中的item
     *
     * @param adapter EffectTabAdapter
     */
    private fun hideOrShowItem(adapter: EffectTabAdapter) {
        // INVISIBLE keeps the row's space in the list, so its neighbours don't shift.
        mViewBinding.flEffectTab.visibility =
            if (adapter.hidden) View.INVISIBLE else View.VISIBLE
    }

    override fun onBindViewHolder(
        position: Int,
        data: ItemModel<EffectFunction>?,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(position, data, payloads)
        // The owning adapter must be an EffectTabAdapter, or this cast throws.
        val adapter = adapter as EffectTabAdapter
        data?.let {
            if (payloads != null && payloads.size > 0) {
                // 选中项收到 DEFAULT_TYPE 时只刷新显隐，其余情况带动画刷新选中状态
                if (payloads[0] == DEFAULT_TYPE && data.isSelected) {
                    hideOrShowItem(adapter)
                } else {
                    refreshItemChange(adapter, position, data,  true)
                }
            } else {
                // Only a full bind, with no payloads, sets the icon and label text; payload binds
                // keep what is already shown.
                mViewBinding.iconFront.setText(data.data.drawableResId)
                mViewBinding.tv.setText(data.data.nameResId)
                refreshItemChange(adapter, position, data, false)
            }
        }
    }


    /**
     * 刷新tab 是否选中的UI
     *
     * @param adapter EffectTabAdapter
     * @param position tab所在的下标
     * @param data tab 数据
     * @param animatable 是否需要动画，不需要时ui立刻变化
     */
    private fun refreshItemChange(adapter: EffectTabAdapter, position: Int, data: ItemModel<EffectFunction>, animatable: Boolean) {
        // Non-animated binds use a duration of zero.
        mAnimator.setDuration(if (animatable) 200 else 0)
        if (data.isSelected) {
            // Cancelling first, then taking the ranges from the current width and alpha, lets a
            // change that interrupts a running animation continue from where the view is, without
            // a jump.
            mAnimator.cancel()
            itemWidthValuer.setRange(itemView.width.toFloat(), expandWidth.toFloat())
            alphaValuer.setRange(mViewBinding.tv.alpha, 1f)
            val text = ResourceUtils.getString(data.data.nameResId)
            val measuredWidth = mViewBinding.tv.paint.measureText(text)
            val targetWidth: Float

            // Example on a 1080 px screen, where textWidth is 172: a label measuring 200 px caps
            // the target at 172, records 200 as textLength and scrolls four tab-separated copies;
            // a label measuring 120 px animates to exactly 120 with no scrolling.
            if (measuredWidth >= textWidth) {
                //达到最大宽度
                targetWidth = textWidth.toFloat()
                mViewBinding.tv.textLength = measuredWidth.toInt()

                val newText = StringBuilder(text)
                    .append("\t\t").append(text).append("\t\t").append(text).append("\t\t").append(text).append("\t\t")
                    .toString()
                mViewBinding.tv.text = newText
                mViewBinding.tv.resetScroll()
                mViewBinding.tv.startMarquee()
            } else {
                mViewBinding.tv.textLength = 0
                //小于最大宽度
                targetWidth = measuredWidth
                mViewBinding.tv.resetScroll()
                mViewBinding.tv.stopMarquee()
            }
            // The text width target is either the cap or the measured width, so short labels get
            // no extra space.
            textWidthValuer.setRange(mViewBinding.tv.width.toFloat(), targetWidth)

            mAnimator.start()

            // With highlighting off, the selected row uses white text on the translucent default
            // background instead of the focused colors.
            mViewBinding.iconFront.setTextColor(if(adapter.highlighted) adapter.focusedTextColor else adapter.defaultTextColor)
            mViewBinding.tv.setTextColor(if(adapter.highlighted) adapter.focusedTextColor else adapter.defaultTextColor)
            mViewBinding.flBackground.delegate.setBackgroundColor(if(adapter.highlighted) adapter.focusedBackgroundColor else adapter.defaultBackgroundColor)

        } else {
            mAnimator.cancel()
            mViewBinding.tv.stopMarquee()
            // Collapsing shrinks the row to shrinkWidth and the label to zero width while fading
            // the label out; any marquee is stopped first.
            itemWidthValuer.setRange(itemView.width.toFloat(), shrinkWidth.toFloat())
            alphaValuer.setRange(mViewBinding.tv.alpha, 0f)
            textWidthValuer.setRange(mViewBinding.tv.width.toFloat(), 0f )
            mAnimator.start()

            mViewBinding.iconFront.setTextColor(if(adapter.highlighted) adapter.unfocusedTextColor else adapter.dimmedTextColor)
            mViewBinding.tv.setTextColor(if(adapter.highlighted) adapter.unfocusedTextColor else adapter.dimmedTextColor)
            // Unselected rows have no background, whatever the highlight setting.
            mViewBinding.flBackground.delegate.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
