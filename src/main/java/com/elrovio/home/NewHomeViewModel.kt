/*
 * Forwards in-app push objects posted on EventBus into LiveData for the home screen. Opening the
 * album clears the pending home-content click. The EventBus subscription lasts from the ON_CREATE
 * event to the ON_DESTROY event of the lifecycle this model observes.
 */
package com.elrovio.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.elrovio.push.bean.InnerPushBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页状态：应用内推送（App 在前台时由推送模块通过 EventBus 发来的 [InnerPushBean]）交给首页弹窗链，
 * 以及首页入口的点击。
 */
class NewHomeViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    private val innerPushEvent = MutableLiveData<InnerPushBean?>()

    fun getInnerPushEvent(): LiveData<InnerPushBean?> = innerPushEvent

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which setting a LiveData value through its value property
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInnerPush(bean: InnerPushBean) {
        innerPushEvent.value = bean
    }

    /**
     * The album button starts a path of its own, so a pending home-content click no longer counts.
     */
    fun onAlbumClick() {
        HomeDeepLinkAnalyze.getInstance().clear()
    }
}
