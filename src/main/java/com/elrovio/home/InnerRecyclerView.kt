package com.elrovio.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 首页模块内的横向列表：横向拖动时不让外层纵向列表拦截；还可算出自身在屏幕上的可见状态。
 */
class InnerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A mostly vertical move is handed back to the outer list.
                if (abs(ev.y - downY) > abs(ev.x - downX)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 0 when no part of this list is on screen, 1 when part of it is, 2 when all of it is.
     */
    fun getShowStateLimit(): Int {
        if (!isShown || width == 0 || height == 0) {
            return 0
        }
        val rect = Rect()
        if (!getLocalVisibleRect(rect)) {
            return 0
        }
        return if (rect.width() >= width && rect.height() >= height) 2 else 1
    }
}
