/*
 * Adds Kotlin extension helpers for views, strings, nullable values, SparseArray and RecyclerView,
 * all compiled into one Java class named ExtensionsKt. Each fade helper clears the listener and
 * cancels any running view animation before it starts its own. That way a fade-out's end listener
 * cannot hide a view that a later fade-in has just shown. The parsing helpers catch exceptions and
 * return fixed fallbacks instead of throwing.
 */
@file:JvmName("ExtensionsKt")

package com.elrovio.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.common.BaseCallback2
import com.renvozo.library.util.Debug.Debug
import com.renvozo.library.util.Debug.Debug.DebugLevel

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.alphaDismiss(duration: Long) {
    animate()
        .setListener(null)
        .cancel()
    // The null listener set above stops an earlier dismiss from calling gone(). A view that is
    // already gone stays gone; any other view is made visible so that the fade is seen.
    if (visibility == View.GONE) return
    visible()
    animate().alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                gone()
            }
        })
        .start()
}

fun View.alphaShow(duration: Long) {
    animate()
        .setListener(null)
        .cancel()
    visible()
    animate().alpha(1.0f)
        .setDuration(duration)
        .start()
}

fun String.toColor(): Int {
    return try {
        // Accepts colors with or without a leading '#', so "FF0000" is parsed as "#FF0000"; text
        // that cannot be parsed falls back to white.
        if (this[0] == '#')
            Color.parseColor(this)
        else Color.parseColor("#$this")
    } catch (ignore: Exception) {
        Color.WHITE
    }
}

fun String.print(tag: String? = null, debugLevel: DebugLevel = DebugLevel.INFO) {
    // Sends each level to its own Debug call; INFO and any level not listed take the else branch,
    // and a null tag is replaced by Debug.b.
    when (debugLevel) {
        DebugLevel.ERROR -> Debug.d(tag ?: Debug.b, this)
        DebugLevel.WARNING -> Debug.j(tag ?: Debug.b, this)
        DebugLevel.DEBUG -> Debug.b(tag ?: Debug.b, this)
        DebugLevel.VERBOSE -> Debug.h(tag ?: Debug.b, this)
        else -> Debug.f(tag ?: Debug.b, this)
    }
}

fun View.setShapeBgColor(color: Int) {
    (background as GradientDrawable?)?.setColor(color)
}

fun RecyclerView.traverseShowViewHolder(
    horizon: Boolean,
    callback2: BaseCallback2<Int, RecyclerView.ViewHolder?>
) {
    val childCount = childCount
    // Compares each attached child's edges with the width, or with the height when vertical: with
    // a width of 100, a child spanning -20..60 is partial, 10..90 is complete and 100..180 is
    // hidden.
    for (i in 0 until childCount) {
        val child: View = getChildAt(i) ?: continue
        // horizon
        // 0 - not show
        // 1 - partial show
        // 2 - complete show
        var horStatus = ShowState.STATE_HIDDEN
        if (horizon) {
            if (child.right > 0 && child.left < width) {
                horStatus =
                    if (child.left < 0 || child.right > width) // partial show
                        ShowState.STATE_PARTIAL else // complete
                        ShowState.STATE_COMPLETE
                // not show
            }
        } else { // vertical
            if (child.bottom > 0 && child.top < height) {
                horStatus =
                    if (child.top < 0 || child.bottom > height) // part view
                        ShowState.STATE_PARTIAL else // complete view
                        ShowState.STATE_COMPLETE
                // not show
            }
        }
        callback2.callback(horStatus, getChildViewHolder(child))
    }
}

/**
 * 将格式化后的比例转化为float
 * 数据格式异常的话默认为1
 * 1:1 -> ret 1.0
 */
fun String.toAspectRatio(): Float {
    val split = split(":")
    return try {
        // "16:9" gives about 1.78, and a missing part or non-numeric text gives 1; a zero height
        // gives Infinity or NaN, because float division does not throw.
        val w = split[0].toFloat()
        val h = split[1].toFloat()
        w / h
    } catch (e: Exception) {
        1f
    }
}

fun String?.notnull(default: String = ""): String {
    return if (this == null) default else this
}

fun Int?.notnull(default: Int = 0): Int {
    return this ?: default
}

fun Boolean?.notnull(default: Boolean = false): Boolean {
    return this ?: default
}


fun <T> SparseArray<T>.values(): ArrayList<T> {
    val arrayList = ArrayList<T>()
    try {
        for (index in 0 until size()) {
            arrayList.add(valueAt(index))
        }
    } catch (e: Exception) {
        // Clearing the list means the caller gets either every value in index order or an empty
        // list.
        arrayList.clear()
    }
    return arrayList
}

fun RecyclerView.smoothScrollToPositionDelay(position: Int, delayMills: Long) {
    // A delay of zero or less scrolls at once instead of posting.
    if (delayMills > 0) {
        UiThreadUtil.postDelayed({ this.smoothScrollToPosition(position) }, delayMills)
    } else {
        this.smoothScrollToPosition(position)
    }
}
