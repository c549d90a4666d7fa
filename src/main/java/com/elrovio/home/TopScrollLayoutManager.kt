/*
 * Makes smooth scrolling stop with the target item at the list's start, instead of wherever it
 * first becomes visible.
 */
package com.elrovio.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 平滑滚动时让目标项停在列表顶部（返回顶部时用）。
 */
class TopScrollLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // SNAP_TO_START aligns the target's top edge, or its left edge in a horizontal list,
            // with the list's start. Both are set so that either orientation behaves the same.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
