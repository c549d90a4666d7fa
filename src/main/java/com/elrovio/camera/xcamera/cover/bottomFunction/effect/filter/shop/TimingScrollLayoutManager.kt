/*
 * A vertical LinearLayoutManager whose smooth scroll caps the time of each scroll step at duration
 * milliseconds; shorter steps keep their own shorter time.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表；平滑滚动无论距离多远都在 duration 毫秒内完成（如滤镜管理页点提示回到顶部）。
 */
class TimingScrollLayoutManager(context: Context, private val duration: Int = 300) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // The smaller of the platform's time and the cap is used. For example, 800 ms becomes
            // 300 with the default, while 120 ms stays 120.
            override fun calculateTimeForScrolling(dx: Int): Int = minOf(super.calculateTimeForScrolling(dx), duration)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
