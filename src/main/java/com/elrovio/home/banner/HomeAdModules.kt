/*
 * Shows a native ad in a home feed module, using the module banner's link address as the ad slot
 * id. Each bind drops the previous ad, then requests and shows one for the slot in the holder's ad
 * view. When the ad shows, the listener stores the slot and ad data on the banner and expands the
 * item; when it fails, or there is no slot, the item collapses. The three subclasses differ only
 * in layout and in the source tag used for complete-show analytics.
 */
package com.elrovio.home.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.R
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.NewHomeAnalyzeHelper
import com.elrovio.home.entity.AdInfo
import com.elrovio.home.entity.ContentModule
import com.elrovio.util.ShowState
import com.elrovio.widget.v2.ItemModel
import com.renvozo.hwbusinesskit.core.HWBusinessSDK
import com.renvozo.hwbusinesskit.core.ad.NativeAd
import com.renvozo.hwbusinesskit.core.bean.AdData
import com.renvozo.hwbusinesskit.core.listener.OnAdListener
import com.renvozo.hwbusinesskit.core.widget.NativeAdView

/**
 * 首页广告位模块的公共部分：按运营位给出的广告位 id（link_address）请求原生广告，
 * 展示成功后把广告信息记入运营位；没有广告时模块收起。
 */
abstract class HomeNativeAdModuleVH(context: Context, parent: ViewGroup, @LayoutRes layoutRes: Int,
                                    private val source: String) :
    BaseHomeModuleVH<ContentModule>(context, parent, layoutRes) {

    /** The layout's ad view; the app wall has none of its own and gets one in its container. */
    private val adView: NativeAdView = itemView.findViewById<NativeAdView?>(R.id.ad_view)
        ?: NativeAdView(context).also { view -> itemView.findViewById<ViewGroup?>(R.id.container)?.addView(view) }
    /**
     * The ad of the latest bind. It is destroyed before the next request because the holder is
     * reused.
     */
    private var nativeAd: NativeAd? = null

    override fun bind(position: Int, item: ItemModel<ContentModule>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        val banner = item?.data?.banner
        val slotId = banner?.linkAddress
        nativeAd?.destroy()
        // With no banner or an empty slot id, nothing is requested and the item takes no space.
        if (banner == null || slotId.isNullOrEmpty()) {
            collapse()
            return
        }
        val ad = HWBusinessSDK.getNativeAd(slotId)
        nativeAd = ad
        ad.setOnAdListener(object : OnAdListener() {
            override fun onShowed(adData: AdData) {
                // Stored on the banner, where it stays only in memory because OperationContent
                // marks it transient.
                banner.adInfo = AdInfo(slotId, adData)
                expand()
            }

            override fun onFailed(code: Int) {
                collapse()
            }
        })
        ad.show(activity, adView)
    }

    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        val module = contentModule ?: return
        // Only a fully visible module counts. It is reported as content position 1 with a
        // one-based module position, so the module at layout position 3 is reported as 4.
        if (viewShowState == 2) {
            homeHost.analyzeHelper.analyzeContentCompleteShow(layoutPosition + 1, module, 1, module.banner, source)
        }
    }

    private fun collapse() {
        itemView.visibility = View.GONE
        // Sets height 0 as well as GONE. A view without layout params gets new full-width,
        // zero-height RecyclerView params.
        itemView.layoutParams = itemView.layoutParams?.apply { height = 0 }
            ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
    }

    private fun expand() {
        itemView.visibility = View.VISIBLE
        // Only existing params get WRAP_CONTENT back; after a collapse they always exist.
        itemView.layoutParams = itemView.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}

/** 程序化广告 banner（fill_mode 4，宽高比不超过 3）。 */
class HomeBannerAdModuleVH(context: Context, parent: ViewGroup) :
    HomeNativeAdModuleVH(context, parent, R.layout.item_home_ad_banner_module, NewHomeAnalyzeHelper.PROGRAMMATIC_AD_SOURCE)

/** 细长的程序化广告 banner（fill_mode 4，宽高比大于 3）。 */
class HomeSmallBannerAdVH(context: Context, parent: ViewGroup) :
    HomeNativeAdModuleVH(context, parent, R.layout.item_home_small_banner, NewHomeAnalyzeHelper.PROGRAMMATIC_AD_SOURCE)

/** 应用墙（fill_mode -1）。 */
class HomeAppWallModuleVH(context: Context, parent: ViewGroup) :
    HomeNativeAdModuleVH(context, parent, R.layout.item_home_app_wall_moudle, NewHomeAnalyzeHelper.APP_WALL_SOURCE)
