package com.elrovio.home.material

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.R
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.HomeMaterial
import com.elrovio.util.ImageLoader
import com.elrovio.util.ShowState
import com.elrovio.util.toColor
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.ItemModel
import com.elrovio.widget.v2.MultiTypeAdapter
import kotlinx.android.synthetic.main.item_home_material_module.view.rvMaterial
import kotlinx.android.synthetic.main.item_home_material_module.view.tvTitle

/**
 * AR 素材模块的第二种样式：横向的大图卡片列表（item_home_ar_material2），点击用素材打开相机。
 */
class HomeAr2ModuleVH(context: Context, parent: ViewGroup) :
    BaseHomeModuleVH<ContentModule>(context, parent, R.layout.item_home_material_module) {

    private val materialAdapter = MultiTypeAdapter(context)
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private var contentShowState = 0

    init {
        itemView.rvMaterial.layoutManager = layoutManager
        itemView.rvMaterial.adapter = materialAdapter
        itemView.rvMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                analyzeContentShow()
                item?.putExtra(extraKey, layoutManager.findFirstCompletelyVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition())
            }
        })
        materialAdapter.addInterceptor(HomeMaterial::class.java, MultiTypeAdapter.ClickInterceptor<HomeMaterial> { position, data ->
            if (data != null) {
                homeHost.onMaterialClick(contentModule, data)
                homeHost.analyzeHelper.analyzeContentClick(adapterPosition + 1, contentModule, position + 1, data)
            }
            true
        })
    }

    override fun bind(position: Int, item: ItemModel<ContentModule>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        itemView.tvTitle.text = item?.data?.title
        materialAdapter.setItemsWithTypes(ItemListBuilder.create()
                .addItems(item?.data?.materialList, MaterialVH::class.java).items, false)
        itemView.rvMaterial.scrollToPosition(item?.getExtra(extraKey) as? Int ?: 0)
    }

    private fun analyzeContentShow() {
        if (contentShowState == 0) {
            return
        }
        val module = contentModule ?: return
        val list = module.materialList ?: return
        for (i in 0 until itemView.rvMaterial.childCount) {
            val holder = itemView.rvMaterial.getChildViewHolder(itemView.rvMaterial.getChildAt(i))
            val index = holder.adapterPosition
            if (index in list.indices && contentShowState == 2) {
                homeHost.analyzeHelper.analyzeContentShow(layoutPosition + 1, module, index + 1, list[index])
            }
        }
    }

    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        val module = contentModule ?: return
        if (viewShowState >= 1) {
            homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, module)
        }
        if (viewShowState == 2) {
            homeHost.analyzeHelper.analyzeModuleCompleteShow(layoutPosition + 1, module)
        }
        contentShowState = if (viewShowState == 0) 0 else minOf(viewShowState, itemView.rvMaterial.getShowStateLimit())
        analyzeContentShow()
    }

    class MaterialVH(context: Context, parent: ViewGroup) :
        BaseViewHolder<HomeMaterial>(context, parent, R.layout.item_home_ar_material2) {

        private val image: ImageView = itemView.findViewById<ImageView>(R.id.iv_first)!!
        private val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!

        override fun bind(position: Int, item: ItemModel<HomeMaterial>?, payloads: MutableList<Any>?) {
            super.bind(position, item, payloads)
            val data = item?.data ?: return
            name.text = data.getTitle()
            name.setTextColor(data.getColor()?.toColor() ?: Color.BLACK)
            ImageLoader.with(context).load(data.getPicture()).into(image)
        }
    }
}
