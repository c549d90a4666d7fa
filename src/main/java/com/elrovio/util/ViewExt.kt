package com.elrovio.util

import android.view.View
import android.view.ViewGroup

/** 空值取默认值与 View 尺寸、边距的扩展。 */
fun Int?.orDefault(default: Int = 0): Int = this ?: default

fun Long?.orDefault(default: Long = 0L): Long = this ?: default

fun Float?.orDefault(default: Float = 0f): Float = this ?: default

@JvmName("orDefaultOf")
fun orDefault(value: Int?, default: Int): Int = value ?: default

/** True when the nullable value equals the given one (null never does). */
fun Boolean?.isValueEqual(value: Boolean = true): Boolean = this == value

fun View.setHeight(height: Int) = ViewUtils.setHeight(this, height)

fun View.setViewHeight(height: Int) = ViewUtils.setHeight(this, height)

fun View.setViewWidth(width: Int) = ViewUtils.setWidth(this, width)

/** The width the layout params ask for (not the measured width). */
fun View.getViewWidth(): Int = layoutParams?.width ?: width

fun View.setViewTop(top: Int) = ViewUtils.setTopMargin(this, top)

/** Sets the start (left) margin. */
fun View.setViewMargin(margin: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.marginStart = margin
    lp.leftMargin = margin
    layoutParams = lp
}
