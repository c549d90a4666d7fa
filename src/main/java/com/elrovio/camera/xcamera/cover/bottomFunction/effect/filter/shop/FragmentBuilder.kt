/*
 * Adds BaseFragment instances to a container view and later removes them by class through one
 * shared instance. Both operations commit immediately with state loss allowed. Each fragment is
 * tagged with its class's simple name. The activity that hosted it is remembered weakly under the
 * same key, so remove can find the fragment manager later without holding the activity alive.
 * Showing the same class again replaces the remembered activity.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.movieblur.BaseFragment
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

/**
 * Package: com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop
 */
class FragmentBuilder {
    companion object {

        private const val TAG = "FragmentBuilder"

        /**
         * Created on first access under a lock, so concurrent callers receive one shared instance.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FragmentBuilder()
        }

        fun getInstance() = sInstance
    }

    /**
     * K: Fragment class simpleName,  V: parent activity
     */
    private val hashMap = HashMap<String, WeakReference<FragmentActivity>>(8)

    /**
     * 使用 commitNowAllowingStateLoss() 显示fragment
     */
    fun <T : BaseFragment> show(container: View, fragmentClass: Class<T>): T? {
        return try {
            // Throws ClassCastException when the view's context is not a FragmentActivity. The
            // catch below turns that into a null result.
            val activity = container.context as FragmentActivity
            hashMap[fragmentClass.simpleName] = WeakReference(activity)
            // Requires a public no-argument constructor. Reflection failures are caught and also
            // yield null.
            val obj = fragmentClass.newInstance()
            activity.supportFragmentManager.beginTransaction()
                    .add(container.id, obj, fragmentClass.simpleName)
                    .setCustomAnimations(R.anim.beauty_bottom_menu_up, R.anim.beauty_bottom_menu_down)
                    .show(obj)
                    .commitNowAllowingStateLoss()
            obj
        } catch (e: Exception) {
            // Any failure, whether a cast, instantiation or transaction error, is swallowed, and
            // callers only see null.
            null
        }
    }

    /**
     * 使用 commitNowAllowingStateLoss() 显示fragment
     */
    fun <T : BaseFragment> show(container: View, fragmentClass: Class<T>, params: Bundle): T? {
        return try {
            val activity = container.context as FragmentActivity
            hashMap[fragmentClass.simpleName] = WeakReference(activity)
            // The arguments are attached before the transaction commits, so the fragment can read
            // them from its own lifecycle callbacks.
            val obj = fragmentClass.newInstance()
            // 设置参数
            obj.arguments = params

            activity.supportFragmentManager.beginTransaction()
                    .add(container.id, obj, fragmentClass.simpleName)
                    .setCustomAnimations(R.anim.beauty_bottom_menu_up, R.anim.beauty_bottom_menu_down)
                    .show(obj)
                    .commitNowAllowingStateLoss()

            obj
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 使用 commitNowAllowingStateLoss() 模式移除fragment
     */
    fun <T : BaseFragment> remove(fragmentClass: Class<T>) {
        val pfragmentRef = hashMap[fragmentClass.simpleName]
        val pfragment = pfragmentRef?.get()
        // Skips the transaction when the activity has been collected or is finishing. It also does
        // nothing when no fragment carries the class's tag.
        if (pfragment != null && !pfragment.isFinishing) {
            pfragment.supportFragmentManager.findFragmentByTag(fragmentClass.simpleName)?.let {
                pfragment.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.beauty_bottom_menu_up, R.anim.beauty_bottom_menu_down)
                        .remove(it)
                        .commitNowAllowingStateLoss()
            }
        }

        // The map entry is dropped in every case, so a second remove for the same class does
        // nothing until show is called again.
        hashMap.remove(fragmentClass.simpleName)
    }
}
