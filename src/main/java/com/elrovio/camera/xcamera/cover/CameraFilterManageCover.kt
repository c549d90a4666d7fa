/*
 * Hosts the filter manager fragment in this cover's flFilterManage frame, driven by
 * showFilterManageEvent on the activity-scoped CameraFilterViewModel. A true value shows the
 * fragment once and wires its back arrow to set the event false. A false value removes it. The
 * back key also sets the event false, so every close goes through that one value.
 */
package com.elrovio.camera.xcamera.cover

import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverCameraFilterManageBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterManagerFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder

class CameraFilterManageCover : AbsCover<CoverCameraFilterManageBinding>() {

    private var currentFragment: FilterManagerFragment? = null
    /**
     * Scoped to coverGroup.mActivity, so covers in that activity share one view model and the same
     * event.
     */
    private val cameraFilterViewModelDelegate: CameraFilterViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(CameraFilterViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.cover_camera_filter_manage

    override fun initView() {

    }

    private fun hideFilterManage() {
        // Repeated false values do nothing once the fragment is gone.
        currentFragment?.let {
            FragmentBuilder.getInstance().remove(FilterManagerFragment::class.java)
            currentFragment = null
        }
    }

    private fun showFilterManage() {
        // The guard stops a repeated true from stacking a second fragment; if show returns null,
        // the next true tries again.
        if (currentFragment == null)
            FragmentBuilder.getInstance().show(mViewBinding.flFilterManage, FilterManagerFragment::class.java)?.let {
                currentFragment = it
                it.onBackBtnClick = {
                    getCameraFilterViewModel().showFilterManageEvent.value = false
                }
            }
    }

    private fun getCameraFilterViewModel(): CameraFilterViewModel = cameraFilterViewModelDelegate

    /** While the manager is shown, back closes it as its back arrow does; the panel under it stays. */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode != KeyEvent.KEYCODE_BACK || getCameraFilterViewModel().showFilterManageEvent.value != true) {
            return false
        }
        // Both down and up are consumed, but only the up closes, so one press closes once.
        if (event.action == KeyEvent.ACTION_UP) {
            getCameraFilterViewModel().showFilterManageEvent.value = false
        }
        return true
    }

    override fun initData() {
        getCameraFilterViewModel().showFilterManageEvent.observe(coverGroup.mActivity, Observer {
            if (it) {
                showFilterManage()
            } else {
                hideFilterManage()
            }
        })
    }
}
