/*
 * Gives an activity one headless DelegateFragment, found by tag or newly added, and forwards each
 * DelegateProcess to it, so flows can launch activities and get their results through that
 * fragment.
 */
package com.elrovio.util.delegate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

/**
 * 代理处理流程管理
 */
class DelegateManager(private val activity: FragmentActivity) {

    private val fragmentRef: WeakReference<DelegateFragment>?
    private val fragmentTag = "IProcessHandle"

    init {
        val fm = activity.supportFragmentManager

        fragmentRef = getOrAddFragment(fm)
    }

    private fun getOrAddFragment(manager: FragmentManager): WeakReference<DelegateFragment> {

        var fragment: Fragment? = manager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            fragment = DelegateFragment()
            // commitNow attaches the fragment synchronously, so startProcess works right after
            // construction.
            manager.beginTransaction().add(fragment, fragmentTag).commitNowAllowingStateLoss()
        }
        return WeakReference(fragment as DelegateFragment)
    }


    fun startProcess(delegateProcess: DelegateProcess) {
        // Silently skips the process if the weakly held fragment has been collected.
        fragmentRef?.get()?.startProcess(delegateProcess)
    }

}
