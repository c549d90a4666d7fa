/*
 * Shows one home-feed module as a title over a horizontal inner list of materials, reports module
 * and material exposure and clicks to the host's analytics helper, and keeps each module's scroll
 * position on its bound item. bind sets the title and list height, fills the inner adapter with
 * MaterialVH rows and scrolls to the saved position. onModuleShowStateChange records module
 * exposure and sets contentRvShowState, which gates analyzeContentShow. The scroll listener
 * re-runs that exposure check and saves the first visible position under extraKey, so a later bind
 * of the same item restores it.
 */
package com.elrovio.home.material

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.HomeFilterMaterialBinding
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.HomeLayoutParams
import com.elrovio.home.InnerRecyclerView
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
import kotlin.math.min

class HomeFilterModuleVH(context: Context, parent: ViewGroup) :
    BaseHomeModuleVH<ContentModule>(context, parent, R.layout.item_home_material_module) {
    private var mMaterialAdapter: MultiTypeAdapter = MultiTypeAdapter(context)
    /**
     * Combined show state of the inner list, set only in onModuleShowStateChange; 0 means the
     * module is hidden, and then analyzeContentShow reports nothing.
     */
    private var contentRvShowState = 0

    init {
        // layoutManager
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!.layoutManager = layoutManager

        // adapter
        itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!.adapter = mMaterialAdapter
        itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // spacing between material items
                val spacing = (parent.resources.displayMetrics.density * 8).toInt()
                // Only the first item gets a left inset, while every item gets a right one, so the
                // row has equal gaps at both ends; at density 2.0 both are 16 px.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
                outRect.right = spacing
            }
        })
        itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                analyzeContentShow()
                // The first fully visible item is stored on the item so a later bind can scroll
                // back to it. LinearLayoutManager gives -1 when no item is fully visible; the first
                // partly visible item is stored then.
                val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
                item?.putExtra(extraKey, firstItemPosition)
            }
        })
        mMaterialAdapter.addInterceptor(HomeMaterial::class.java,
            MultiTypeAdapter.ClickInterceptor { position, item ->
                item?.let {
                    homeHost.onMaterialClick(contentModule, item)

                    // Both positions are sent 1-based, for the module and for the material inside
                    // it.
                    homeHost.analyzeHelper.analyzeContentClick(adapterPosition + 1, this@HomeFilterModuleVH.item!!.data, position + 1, item)// innerPosition 打点从1开始
                }
                return@ClickInterceptor true
            })
    }

    fun analyzeContentShow() {
        if (contentRvShowState == 0) {
            return
        }
        val rvMaterial = itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!
        rvMaterial.traverseShowViewHolder(true) { moduleShowState, innerViewHolder ->
            innerViewHolder?.let {
                val materialSize = item?.data?.materialList?.size!!
                // Holders outside the material list's index range are skipped, so get never goes
                // past the list.
                if (innerViewHolder.adapterPosition in 0 until materialSize) {
                    val material = item?.data?.materialList?.get(innerViewHolder.adapterPosition)!!
                    // A material is reported only when both the module and the inner list are at
                    // state 2; for example, a module state of 2 with a contentRvShowState of 1
                    // gives 1, and nothing is sent.
                    val contentShowState = min(moduleShowState, contentRvShowState)
                    if (contentShowState == 2) {
                        homeHost.analyzeHelper.analyzeContentShow(layoutPosition + 1, item!!.data, innerViewHolder.adapterPosition + 1, material)
                    }
                }
            }
        }
    }

    override fun bind(position: Int, item: ItemModel<ContentModule>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        val tvTitle = itemView.findViewById<TextView>(R.id.title_text)!!
        tvTitle.text = item?.data?.title
        // The height is set again on every bind, so a recycled holder always has
        // HomeLayoutParams.expandedHeight.
        itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!.setHeight(HomeLayoutParams.expandedHeight)
        mMaterialAdapter.setItemsWithTypes(ItemListBuilder.create()
            .addItems(item?.data?.materialList, MaterialVH::class.java)
            .items, false)
        // Restores the position the scroll listener saved; it falls back to 0 when no extra is
        // stored or it is not an Int.
        val lastVisibleItemPosition = item?.getExtra(extraKey) as? Int ?: 0
        itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!.scrollToPosition(
            lastVisibleItemPosition
        )
    }

    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        // State 1 reports only the module show; state 2 reports the show and the complete show;
        // other states report nothing here.
        when (viewShowState) {
            1 -> {
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item!!.data)
            }
            2 -> {
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item!!.data)
                homeHost.analyzeHelper.analyzeModuleCompleteShow(layoutPosition + 1, item!!.data)
            }
        }
        if (viewShowState == 0) {
            contentRvShowState = 0
        } else {
            val rvMaterial = itemView.findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!
            // The inner list's own limit caps the module state; a viewShowState of 2 with a limit
            // of 1 stores 1, and material reports stay off until both reach 2.
            contentRvShowState = min(viewShowState, rvMaterial.getShowStateLimit())
            analyzeContentShow()
        }
    }

    /**
     * Binds one material card with its title, image, name color and paid badge.
     */
    class MaterialVH(context: Context, parent: ViewGroup) : BaseViewHolder<HomeMaterial>(context, parent, R.layout.item_home_filter_material) {

        init {
            HomeFilterMaterialBinding.bindView(itemView).executePendingBindings()
            val tvType = itemView.findViewById<TextView>(R.id.tvType)!!
            // Runs after executePendingBindings so the text the binding set is already there; the
            // label "Filter" is then replaced with "FILTER" once, when the holder is created.
            if ("Filter" == tvType.text) {
                itemView.findViewById<TextView>(R.id.tvType)!!.text = "FILTER"
            }
        }

        override fun bind(position: Int, item: ItemModel<HomeMaterial>?, payloads: MutableList<Any>?) {
            super.bind(position, item, payloads)
            item?.let {
                it.data?.let { data ->
                    val color = it.data?.getColor()?.toColor() ?: Color.BLACK
                    setNameColor(color)
                    val tvName = itemView.findViewById<TextView>(R.id.tvName)!!
                    tvName.text = data.getTitle()
                    ImageLoader.with(context).load(it.data?.getPicture())
                        .placeholder(HomeLayoutParams.createGradientDrawable(ColorUtil.blendColor(color, Color.WHITE, 0.30f)))
                        .apply(HomeLayoutParams.roundedRequestOptions)
                        .crossFade(400)
                        .into(itemView.findViewById<ImageView>(R.id.ivImage))
                    // The else branch clears the badge with resource 0, so a recycled holder that
                    // showed a paid item does not keep its icon.
                    if (data.isPaid()) {
                        itemView.findViewById<ImageView>(R.id.ivIap)!!.setImageResource(R.drawable.home_iap_filter_icon)
                    } else {
                        itemView.findViewById<ImageView>(R.id.ivIap)!!.setImageResource(0)
                    }
                }
            }
        }

        fun setNameColor(color: Int) {
            itemView.findViewById<TextView>(R.id.tvName)!!.setTextColor(color)
        }

    }
}
