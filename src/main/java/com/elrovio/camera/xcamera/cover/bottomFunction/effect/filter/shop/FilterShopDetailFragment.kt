/*
 * Shows one filter group as a vertical list driven by the activity-scoped FilterShopViewModel. The
 * group id from the arguments selects the title and is passed to loadFilter. filterDataEvent then
 * fills the list, and progressChangeEvent redraws single rows. DetailTypeResolver picks a holder
 * per entry, and the header entry goes first as the shop supplies it.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.databinding.FragmentShopFilterDetailBinding
import com.elrovio.beautyplus.movieblur.BaseFragment
import com.elrovio.widget.v2.AdapterDataBuilder
import com.elrovio.widget.v2.BaseRecyclerViewAdapter
import com.elrovio.widget.v2.ItemModel
import com.renvozo.template.bean.Filter

/**
 * 滤镜商店的分组详情：分组头（id 为 -1 的占位项）和该组的滤镜列表，每个滤镜可下载、试用或订阅。
 * 分组 id 由 FilterShopActivity 以 EXTRA_GROUP_ID 传入；返回键交给活动的 closeEvent 关闭本页。
 */
class FilterShopDetailFragment : BaseFragment() {

    private lateinit var binding: FragmentShopFilterDetailBinding

    private lateinit var adapter: BaseRecyclerViewAdapter

    /**
     * One builder per fragment instance, shared by every emission of filterDataEvent.
     */
    private val dataBuilder = AdapterDataBuilder.create()

    private val filterShopViewModel by lazy {
        // Activity-scoped, so closeEvent and the filter events are shared with FilterShopActivity.
        ViewModelProvider(fragmentActivity).get(FilterShopViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShopFilterDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key give -1. Without a matching group, the title is set
        // to null.
        val groupId = arguments?.getInt(FilterShopActivity.EXTRA_GROUP_ID, -1) ?: -1
        binding.titleText.text = NewBeautyFilterManager.getInstance().getFilterGroup(groupId)?.groupName
        binding.iconFront.setOnClickListener { filterShopViewModel.closeEvent.value = true }

        adapter = BaseRecyclerViewAdapter(fragmentActivity)
        dataBuilder.registerBinder(Filter::class.java, DetailTypeResolver)
        binding.recyclerView.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.recyclerView.adapter = adapter
        filterShopViewModel.filterDataEvent.observe(viewLifecycleOwner, Observer { filters ->
            filters ?: return@Observer
            // A null emission is ignored. Otherwise the list is replaced with rows built from this
            // emission's filters.
            adapter.setItemsWithTypes(dataBuilder.addItems(filters).drainItems(), false)
        })
        // Download progress redraws only the matching row.
        filterShopViewModel.progressChangeEvent.observe(viewLifecycleOwner, Observer { filter ->
            filter?.let { adapter.refreshByData(it) }
        })
        // Loading starts after both observers are registered, so its results reach the list.
        filterShopViewModel.loadFilter(groupId)
    }

    /** The entry with id -1 is the group header; every other entry is a filter row. */
    private object DetailTypeResolver : AdapterDataBuilder.ItemBinder<Filter> {
        /**
         * The view type is the holder class's hashCode, so each holder class maps to exactly one
         * view type. ItemDragCallback relies on the same rule to spot title rows.
         */
        override fun bind(baseItem: ItemModel<Filter>, entity: Filter) {
            baseItem.holderClass = if (entity.filterId == -1) ShopDetailHeaderViewHolder::class.java else FilterShopDetailHolder::class.java
            baseItem.holderClass?.let { baseItem.viewType = it.hashCode() }
        }
    }
}
