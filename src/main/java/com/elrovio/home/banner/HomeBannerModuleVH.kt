/*
 * Shows a banner module's picture and opens the banner's link on tap. It also reports the module's
 * show and click analytics.
 */
package com.elrovio.home.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.elrovio.beautyplus.R
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.entity.ContentModule
import com.elrovio.util.ImageLoader
import com.elrovio.util.ShowState
import com.elrovio.widget.v2.ItemModel

/**
 * 图片 banner 模块：显示运营位图片，点击按运营位的链接类型跳转。
 */
class HomeBannerModuleVH(context: Context, parent: ViewGroup) :
    BaseHomeModuleVH<ContentModule>(context, parent, R.layout.item_home_banner_module) {

    private val bannerImage: ImageView = itemView.findViewById<ImageView>(R.id.banner_image)!!

    init {
        bannerImage.setOnClickListener {
            val module = contentModule ?: return@setOnClickListener
            val banner = module.banner ?: return@setOnClickListener
            homeHost.onBannerClick(activity, banner)
            // Positions are one-based. The click uses adapterPosition, while the show reports use
            // layoutPosition.
            homeHost.analyzeHelper.analyzeContentClick(adapterPosition + 1, module, 1, banner)
        }
    }

    override fun bind(position: Int, item: ItemModel<ContentModule>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        ImageLoader.with(context).load(item?.data?.banner?.picture).into(bannerImage)
    }

    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        val module = contentModule ?: return
        // Any visibility, partial (1) or full (2), reports a module show and a show of content 1.
        // Full visibility also reports a complete module show, so a fully visible module reports
        // all three.
        if (viewShowState >= 1) {
            homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, module)
            homeHost.analyzeHelper.analyzeContentShow(layoutPosition + 1, module, 1, module.banner)
        }
        if (viewShowState == 2) {
            homeHost.analyzeHelper.analyzeModuleCompleteShow(layoutPosition + 1, module)
        }
    }
}
