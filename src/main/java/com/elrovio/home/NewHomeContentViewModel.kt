package com.elrovio.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.beautyplus.web.WebRouter
import com.elrovio.camera.xcamera.CameraNewActivity
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.HomeContentEntity
import com.elrovio.home.entity.HomeContentRepository
import com.elrovio.home.entity.HomeMaterial
import com.elrovio.home.entity.OperationContent
import com.elrovio.home.entity.SlideshowItem
import com.elrovio.util.GoFunctionUtils

/**
 * 首页内容流：加载内容配置（缓存或内置默认，再取线上），把结果交给首页；处理轮播图和素材的点击；
 * 持有内容曝光统计。
 */
class NewHomeContentViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    private val contentRepository = HomeContentRepository()

    private val homeContentData = MediatorLiveData<HomeContentEntity>()

    private val refreshFinishEvent = MutableLiveData<Boolean>()

    /** Show and click analytics of the feed; its show records are reset when the list changes. */
    val analyzeHelper = NewHomeAnalyzeHelper()

    init {
        // A null load result means the online load gave nothing usable: the shown feed stays and
        // only the refresh spinner stops.
        homeContentData.addSource(contentRepository.homeContentLoadEvent) { entity ->
            if (entity != null) {
                homeContentData.value = entity
            } else {
                refreshFinishEvent.value = true
            }
        }
    }

    fun getHomeContentData(): LiveData<HomeContentEntity> = homeContentData

    fun getRefreshFinishEvent(): LiveData<Boolean> = refreshFinishEvent

    fun getContentRepository(): HomeContentRepository = contentRepository

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        contentRepository.loadHomeContent()
    }

    /**
     * Back from the mini apps, the visible content counts as shown again.
     */
    fun onBackFromMiniApp() {
        analyzeHelper.resetAnalyze()
    }

    /**
     * A slide opens by its link type: 1 a web page in the app, 2 an app deep link, 5 an outside
     * link in the browser.
     */
    fun onSlideshowClick(activity: Activity, item: SlideshowItem) {
        openLink(activity, item.getLinkType(), item.getLinkAddress())
    }

    /**
     * A banner opens by its content type, with the same link types as a slide.
     */
    fun onBannerClick(activity: Activity, banner: OperationContent) {
        openLink(activity, banner.type, banner.linkAddress)
    }

    private fun openLink(activity: Activity, linkType: Int, link: String?) {
        if (link == null || TextUtils.isEmpty(link)) {
            return
        }
        when (linkType) {
            1 -> GoFunctionUtils.openWebPage(activity, link)
            2 -> WebRouter.openUri(activity, Uri.parse(link), true)
            5 -> GoFunctionUtils.openUri(activity, link)
        }
    }

    /**
     * Opens the camera with the material applied: an AR material (material type 1) by its theme,
     * a filter (material type 2) by its filter id.
     */
    fun onMaterialClick(module: ContentModule?, material: HomeMaterial) {
        val entity = WebEntity()
        if (module?.materialType == 2) {
            entity.setFilter(material.getThemeNumber())
        } else {
            entity.setTheme(material.getThemeNumber())
        }
        val intent = Intent(getApplication<Application>(), CameraNewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("KEY_WEB_ENTITY", entity)
        getApplication<Application>().startActivity(intent)
    }
}
