/*
 * Fills a header row for the group that a Filter belongs to. The group is looked up once from the
 * NewBeautyFilterManager singleton and kept in the holder. On that first bind, the prompt text
 * gets the group's category name and the filter count gets the group's list size. Every later bind
 * only hands the cached group to the layout.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemShopDetailHeaderBinding
import com.elrovio.util.ResourceUtils
import com.elrovio.util.notnull
import com.elrovio.util.orDefault
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup

class ShopDetailHeaderViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<Filter>(context, parent, R.layout.item_shop_detail_header) {

    private val viewBinding: ItemShopDetailHeaderBinding = ItemShopDetailHeaderBinding.bind(itemView)

    /**
     * Cached after the first lookup, so later binds with another Filter do not look it up again;
     * it stays null if the first lookup found no group.
     */
    private var filterGroup: FilterGroup? = null

    init {
        viewBinding.executePendingBindings()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(position: Int, filter: ItemModel<Filter>, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, filter, payloads)
        if (filterGroup == null) {
            filterGroup = NewBeautyFilterManager.getInstance().getFilterGroup(filter.data.groupId)
            if (filterGroup != null) {
                try {
                    val category = NewBeautyFilterManager.getInstance().getCategory(filterGroup!!.categoryId)

                    // The quoted part of the prompt is replaced by the category name.
                    val p = ResourceUtils.getString(R.string.filter_shop_prompt)
                    // Takes the text between the first and last double quote. For a prompt `a "b"
                    // c` this gives "b", which is then replaced by the category name. If the
                    // prompt has no quote, subSequence(0, -1) throws, and the catch below shows
                    // the prompt unchanged.
                    val categoryName = p.subSequence(p.indexOf("\"") + 1, p.lastIndexOf("\"")).toString()
                    viewBinding.groupPrompt.text = "*" + ResourceUtils.getString(R.string.filter_shop_prompt)
                            .replace(categoryName, category?.categoryName.notnull(""))


                } catch (e: Exception) {
                    viewBinding.groupPrompt.text = "*" + ResourceUtils.getString(R.string.filter_shop_prompt)
                }
            }
            // Each "n" in the string becomes the group's list size, or 0 when the group or its
            // list is null; a group of 12 filters gives "12".
            viewBinding.filterCount.text = ResourceUtils.getString(R.string.filter_count).replace("n", "${filterGroup?.filterList?.size.orDefault(0)}")

        }
        // May be null when the group lookup failed.
        viewBinding.data = filterGroup
    }
}
