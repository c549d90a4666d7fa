package com.elrovio.home

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.elrovio.home.entity.ContentModule
import com.elrovio.util.ShowState
import com.elrovio.widget.v2.BaseViewHolder

/**
 * 首页内容流中一个模块的 ViewHolder：可取到首页内容的 ViewModel（点击与曝光统计），
 * 在首页 onResume/onPause 时收到通知，并在首页滚动时收到自己的可见状态（0 不可见、1 部分可见、2 完全可见）。
 */
abstract class BaseHomeModuleVH<T>(context: Context, parent: ViewGroup, @LayoutRes layoutRes: Int) :
    BaseViewHolder<T>(context, parent, layoutRes), LifecycleObserver {

    val activity: FragmentActivity = context as FragmentActivity

    /** The home content view model, shared with the home screen. */
    val homeHost: NewHomeContentViewModel = ViewModelProvider(activity)[NewHomeContentViewModel::class.java]

    /** Key under which the module keeps its inner scroll position in the item's extras. */
    val extraKey: String = javaClass.name

    /** The module this holder shows, or null before the first bind. */
    val contentModule: ContentModule?
        get() = item?.data as? ContentModule

    init {
        activity.lifecycle.addObserver(this)
    }

    /** Shown again after a recycle: follows the home screen once more (a resumed screen resumes it at once). */
    override fun onAttached() {
        activity.lifecycle.addObserver(this)
    }

    /** Recycled, so the list may drop it: it stops following the home screen and counts as paused. */
    override fun onRecycled() {
        activity.lifecycle.removeObserver(this)
        onActivityPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun dispatchResume() {
        onActivityResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun dispatchPause() {
        onActivityPause()
    }

    open fun onActivityResume() {}

    open fun onActivityPause() {}

    /**
     * The module's visibility in the home list changed (or was measured again while scrolling).
     */
    open fun onModuleShowStateChange(@ShowState viewShowState: Int) {}
}
