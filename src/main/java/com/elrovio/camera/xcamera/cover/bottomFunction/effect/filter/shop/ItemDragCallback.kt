package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.widget.v2.MultiTypeAdapter
import java.util.Collections

/**
 * 滤镜管理页的拖动排序：长按一行滤镜上下拖动，只在同一分类内移动（分类标题行不能拖动，也不能越过）。
 */
class ItemDragCallback(private val recyclerView: RecyclerView) : ItemTouchHelper.Callback() {

    private fun isTitle(position: Int): Boolean =
        recyclerView.adapter?.getItemViewType(position) == FilterManagerTitleViewHolder::class.java.hashCode()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION || isTitle(position)) {
            return 0
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        val adapter = recyclerView.adapter as? MultiTypeAdapter ?: return false
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || isTitle(to)) {
            return false
        }
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
