/*
 * ItemTouchHelper callback for the filter management list: it limits drags to vertical moves of
 * filter rows within one groupId and never onto a title row. During a drag the adapter's items are
 * swapped one step at a time. On drop, clearView writes each row's list index back as filterSort,
 * saves it through NewBeautyFilterManager, and re-sorts that group's in-memory list.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.widget.v2.MultiTypeAdapter
import com.renvozo.template.bean.Filter
import java.util.Collections

/**
 * 滤镜管理页的拖动排序：长按一行滤镜上下拖动，只在同一分类内移动（分类标题行不能拖动，也不能越过）。
 * 放下时按行的顺序存下各滤镜的排序（filterSort，滤镜管理按它排每组的滤镜），所以只能在本组的滤镜之间移动；
 * 顺序有变时告知 onSorted（管理页关闭时据此通知滤镜页刷新）。
 */
class ItemDragCallback(private val recyclerView: RecyclerView, private val onSorted: () -> Unit) : ItemTouchHelper.Callback() {

    /**
     * Title rows are recognised by view type, which the adapter sets to the holder class's
     * hashCode.
     */
    private fun isTitle(position: Int): Boolean =
        recyclerView.adapter?.getItemViewType(position) == FilterManagerTitleViewHolder::class.java.hashCode()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        // Titles and rows without a position get no flags, so they cannot be dragged; swiping is
        // never enabled.
        if (position == RecyclerView.NO_POSITION || isTitle(position)) {
            return 0
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        val adapter = recyclerView.adapter as? MultiTypeAdapter ?: return false
        // A move is refused onto a title or across groups. Both ends are read as Filter, which
        // title rows also are.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || isTitle(to)
            || (adapter.getDataAt(from) as Filter).groupId != (adapter.getDataAt(to) as Filter).groupId) {
            return false
        }
        // Adjacent targets are swapped step by step, so a long drag becomes several single swaps.
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val manager = NewBeautyFilterManager.getInstance()
        (recyclerView.adapter as? MultiTypeAdapter)?.items?.forEachIndexed { index, item ->
            val filter = item.data as? Filter
            // Only rows whose index differs from their stored sort are saved. For example, a row
            // dragged from 3 to 2 saves those two rows with 2 and 3. onSorted runs once for each
            // saved row.
            if (filter != null && !isTitle(index) && filter.filterSort != index) {
                filter.filterSort = index
                manager.updateFilterToDb(filter)
                manager.getFilterGroup(filter.groupId)?.let { group -> group.filterList = group.filterList?.sortedBy { it.filterSort } }
                onSorted()
            }
        }
    }

    /**
     * Left empty because no swipe direction is ever granted.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
