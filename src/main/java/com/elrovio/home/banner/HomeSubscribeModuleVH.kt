/*
 * Shows the subscription entry module. A tap anywhere on the item opens the subscription page and
 * reports a click on the module's banner, and full visibility reports a complete show.
 */
package com.elrovio.home.banner

import android.content.Context
import android.view.ViewGroup
import com.elrovio.beautyplus.R
import com.elrovio.billing.activity.SubscribeActivity
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.entity.ContentModule
import com.elrovio.util.ShowState

/**
 * 订阅入口模块（banner 的 fill_mode 为 99）：点击打开订阅页。
 */
class HomeSubscribeModuleVH(context: Context, parent: ViewGroup) :
    BaseHomeModuleVH<ContentModule>(context, parent, R.layout.item_home_subscribe_moudle) {

    init {
        itemView.setOnClickListener {
            val module = contentModule ?: return@setOnClickListener
            // Opened with a fixed source label. The click is still reported when the module has no
            // banner, in which case null is passed.
            SubscribeActivity.launch(activity, "首页订阅模块")
            homeHost.analyzeHelper.analyzeContentClick(adapterPosition + 1, module, 1, module.banner)
        }
    }

    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        val module = contentModule ?: return
        if (viewShowState == 2) {
            homeHost.analyzeHelper.analyzeContentCompleteShow(layoutPosition + 1, module, 1, module.banner)
        }
    }
}
