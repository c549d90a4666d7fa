/*
 * A home-feed module view holder that shows a titled horizontal strip of materials, remembers the
 * strip's scroll position in the item's extras, and reports module and per-material show and click
 * events through homeHost. bind fills the inner MultiTypeAdapter with MaterialVH rows and scrolls
 * back to the saved position, which the scroll listener keeps updating under extraKey.
 * onModuleShowStateChange stores the module's visibility in contentRvShowState, and
 * analyzeContentShow reads it to pick which visible materials to report. Clicks on materials are
 * caught by an adapter interceptor and forwarded to homeHost.
 */
package com.elrovio.home.material

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemHomeArMaterialBinding
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.HomeLayoutParams
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.HomeMaterial
import com.elrovio.util.ImageLoader
import com.elrovio.util.ShowState
import com.elrovio.util.setHeight
import com.elrovio.util.toColor
import com.elrovio.util.traverseShowViewHolder
import com.elrovio.util.common.ColorUtil
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.ItemModel
import com.elrovio.widget.v2.MultiTypeAdapter
import com.renvozo.library.util.display.DensityUtils
import kotlinx.android.synthetic.main.item_home_ar_material.view.*
import kotlinx.android.synthetic.main.item_home_material_module.view.*

class HomeArModuleVH(context: Context, parent: ViewGroup) : BaseHomeModuleVH<ContentModule>(context, parent, R.layout.item_home_material_module) {

    private val mMaterialAdapter = MultiTypeAdapter(context)

    // Zero turns off material show reporting; otherwise it holds the smaller of the module's show
    // state and the strip's getShowStateLimit().
    private var contentRvShowState = 0

    init {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemView.rvMaterial.layoutManager = layoutManager
        itemView.rvMaterial.adapter = mMaterialAdapter
        itemView.rvMaterial.addItemDecoration(MaterialItemDecoration())
        itemView.rvMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                analyzeContentShow()
                // Uses the first fully visible item, and falls back to the first partly visible
                // one when no item is fully visible, so a recycled holder can restore the position
                // in bind.
                val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
                item?.putExtra(extraKey, firstVisiblePosition)
            }
        })
        // The lambda returns true for every click, null data included; positions are sent 1-based,
        // so a module at adapter position 3 with its second material is reported as 4 and 2.
        mMaterialAdapter.addInterceptor(HomeMaterial::class.java, { position, data ->
            if (data != null) {
                homeHost.onMaterialClick(contentModule, data)
                homeHost.analyzeHelper.analyzeContentClick(adapterPosition + 1, item!!.data, position + 1, data)
            }
            true
        })
    }

    override fun bind(position: Int, item: ItemModel<ContentModule>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        itemView.tvTitle.text = item?.data?.title
        itemView.rvMaterial.setHeight(HomeLayoutParams.itemHeightWithLabel)
        mMaterialAdapter.setItemsWithTypes(ItemListBuilder.create().addItems(item?.data?.materialList, MaterialVH::class.java).items, false)
        // With no saved extra, or a value that is not an Int, the strip starts at position 0.
        val rvPosition = item?.getExtra(extraKey) as? Int ?: 0
        itemView.rvMaterial.scrollToPosition(rvPosition)
    }

    fun analyzeContentShow() {
        if (contentRvShowState == 0) {
            return
        }
        itemView.rvMaterial.traverseShowViewHolder(true) { showState, targetHolder ->
            targetHolder?.let {
                val dataSize = item?.data?.materialList?.size!!
                // Skips holders whose adapter position is NO_POSITION (-1) or past the end of the
                // current material list.
                if (it.adapterPosition >= 0 && dataSize > it.adapterPosition) {
                    val material = item?.data?.materialList?.get(it.adapterPosition)!!
                    // A material is reported only when both its own state and the module's state
                    // are 2; a holder at 2 inside a module at 1 gives min 1 and is skipped.
                    if (Math.min(showState, contentRvShowState) == 2) {
                        homeHost.analyzeHelper.analyzeContentShow(layoutPosition + 1, item!!.data, it.adapterPosition + 1, material)
                    }
                }
            }
        }
    }

    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        when (viewShowState) {
            1 -> {
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item!!.data)
            }
            2 -> {
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item!!.data)
                homeHost.analyzeHelper.analyzeModuleCompleteShow(layoutPosition + 1, item!!.data)
            }
        }

        // State 0 resets the stored state, so later scroll callbacks return early from
        // analyzeContentShow.
        if (viewShowState == 0) {
            contentRvShowState = 0
        } else {
            // For example, module state 2 with a strip limit of 1 stores 1, and no material then
            // counts as fully shown.
            contentRvShowState = Math.min(viewShowState, itemView.rvMaterial.getShowStateLimit())
            analyzeContentShow()
        }
    }

    class MaterialItemDecoration: RecyclerView.ItemDecoration()

    class MaterialVH(context: Context, parent: ViewGroup): BaseViewHolder<HomeMaterial>(context, parent, R.layout.item_home_ar_material) {

        init {
            ItemHomeArMaterialBinding.bind(itemView).executePendingBindings()
            if ("Stickers" == itemView.tvName.text) {
                itemView.tvName.text = "STICKER"
            }
        }

        override fun bind(position: Int, item: ItemModel<HomeMaterial>?, payloads: MutableList<Any>?) {
            super.bind(position, item, payloads)
            item?.data?.let {
                // When getColor() or its conversion gives null, black is used, and a blend of it
                // with white at 0.3f becomes the gradient transform.
                val color = it.getColor()?.toColor() ?: Color.BLACK
                ImageLoader.with(context)
                        .load(it.getPicture())
                        .transform(HomeLayoutParams.createGradientDrawable(ColorUtil.mixColor(color, Color.WHITE, 0.3f)))
                        .apply(HomeLayoutParams.roundedRequestOptions)
                        .crossFade(400)
                        .into(itemView.ivImage)

                if (it.isPaid()) {
                    itemView.ivIap.setImageResource(R.drawable.home_iap_filter_icon)
                } else {
                    // Resource 0 clears the badge, so a recycled holder does not keep the paid
                    // icon from an earlier item.
                    itemView.ivIap.setImageResource(0)
                }
            }
        }

        fun applyColor(color: Int) {
            val icon = itemView.ivIcon.background as GradientDrawable
            icon.setStroke(DensityUtils.dpToPx(1F), color)
            // The mask leaves RGB unchanged and ANDs alpha with 0x88, so opaque 0xFFFF0000 becomes
            // 0x88FF0000 for the fill while the stroke keeps the full color.
            icon.setColor(color and 0x88ffffff.toInt())
            itemView.tvName.setTextColor(color)
        }
    }
}
