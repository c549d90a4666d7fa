/*
 * Keeps the bottom panel area in step with BottomFunctionViewModel's current function, and
 * connects the AR material view model to the camera. initData gives the AR view model the camera
 * and capture view models and sends each applied material to applyArEffect. It turns paid-material
 * events into store or purchase dialogs, then observes functionLive, which drives show. show looks
 * up each function's fragment by tag in the activity's fragment manager, adds or shows the current
 * one, hides the rest in one transaction, and then notifies the panels. handleKeyEvent closes the
 * open panel on back by setting the function to null, which reaches show through the same
 * observer.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction

import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverBottomFunctionBinding
import com.elrovio.beautyplus.util.ArMaterialUtil
import com.elrovio.camera.ar.ArControllerFactory
import com.elrovio.camera.ipstore.ArAdManager
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.AbsCover
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterViewModel
import com.elrovio.statistics.MtAnalyticsAgent

/**
 * 底部功能层：BottomFunctionViewModel 当前的功能（AR、AR 搜索、GIPHY、特效……）对应的面板显示在 fl_bottom，
 * 其余面板隐藏；功能为空时全部隐藏，返回键关闭当前面板。AR 面板应用的素材交给相机加载；付费素材弹出购买框。
 */
class BottomFunctionCover : AbsCover<CoverBottomFunctionBinding>() {

    /**
     * Taken from the activity's ViewModel store, so this is the same instance every other cover or
     * panel of that activity gets for this class.
     */
    private val functionViewModel: BottomFunctionViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(BottomFunctionViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.cover_bottom_function

    override fun initView() {
    }

    override fun initData() {
        val activity = coverGroup.mActivity
        // Activity-scoped like the others, so the AR view model works against the same camera view
        // model the rest of the camera screen uses.
        val bpCameraViewModel = ViewModelProviders.of(activity).get(BpCameraViewModel::class.java)
        val arViewModel = ViewModelProviders.of(activity).get(ArMaterialViewModel::class.java)
        // The AR panels check recording, the ratio and the capture mode through the camera's view models.
        arViewModel.setBpCameraViewModel(bpCameraViewModel)
        arViewModel.setCaptureViewModel(ViewModelProviders.of(activity).get(CameraCaptureViewModel::class.java))
        // A null value is skipped, so clearing the current material never reaches applyArEffect.
        arViewModel.currentMaterialLiveData.observe(activity, Observer {
            if (it != null) {
                bpCameraViewModel.applyArEffect(it)
            }
        })
        // A paid material opens its store (IP) or purchase dialog, as the photo editor's AR panel does; a buy applies it.
        arViewModel.payMaterialLiveData.observe(activity, Observer { material ->
            if (material == null) return@Observer
            // A dialog opens only when both the paid-info number and the material's own number are
            // not -1; any other material falls straight through to the reset below.
            if (material.arMaterialPaidInfoNumber != -1 && material.number != -1) {
                if (ArMaterialUtil.isIpMaterial(material)) {
                    // An IP material with a store id other than 0 opens the store at that
                    // material; with 0 it opens the store without one.
                    if (material.ipStroeId != 0) ArAdManager.getInstance().openIpStoreForMaterial(activity, "自拍", material, arViewModel)
                    else ArAdManager.getInstance().openIpStore(activity, "自拍", arViewModel)
                    // IP materials never get the purchase dialog below.
                    return@Observer
                }
                val dialog = ArControllerFactory.create(activity, material, arViewModel, false, "自拍")
                // The dialog releases itself when dismissed, so no reference needs to be kept
                // here.
                dialog.setOnDismissListener { dialog.release() }
                // Selecting in the dialog applies a downloaded material at once and hands one not
                // yet downloaded to switchMaterial.
                dialog.setSelectListener { _, _ ->
                    if (material.isDownload()) arViewModel.setCurrentMaterial(material) else arViewModel.switchMaterial(material)
                }
                dialog.setCloseListener { MtAnalyticsAgent.logArDialogClose(arViewModel.selectedGroupNumber, true, false) }
                dialog.show()
            }
            // Cleared after every non-null event, handled or not, so an observer that attaches
            // later is not handed the same material again; the null this posts is ignored by the
            // check above.
            arViewModel.payMaterialLiveData.value = null
        })
        // Every change, including null, rebuilds which panel is visible.
        functionViewModel.functionLive.observe(activity, Observer { show(it) })
    }

    /**
     * With function null no entry matches, so every visible panel is hidden and none is shown.
     */
    private fun show(function: BottomFunction?) {
        val fm = coverGroup.mActivity.supportFragmentManager
        val transaction = fm.beginTransaction()
        val shown = ArrayList<BottomFunctionBaseFragment>()
        val hidden = ArrayList<BottomFunctionBaseFragment>()
        for (each in BottomFunction.values()) {
            // The entry's tag is used both to find and to add its fragment, so a panel is created
            // once and found again on later calls.
            val fragment = fm.findFragmentByTag(each.tag) as BottomFunctionBaseFragment?
            if (each == function) {
                // newInstance needs a public no-argument constructor on each panel class.
                val panel = fragment ?: each.fgClass.newInstance()
                if (fragment == null) {
                    transaction.add(R.id.fl_bottom, panel, each.tag)
                } else {
                    transaction.show(panel)
                }
                // A panel that is already visible is shown and notified again, for example when
                // the same function is set twice.
                shown.add(panel)
            } else if (fragment != null && !fragment.isHidden) {
                transaction.hide(fragment)
                hidden.add(fragment)
            }
        }
        // Now, so the panels have their views when they hear of it.
        transaction.commitNowAllowingStateLoss()
        // Hidden panels are told first, then the shown one.
        hidden.forEach { it.onBottomHidden() }
        shown.forEach { it.onBottomShown() }
    }

    /**
     * Back is consumed on both down and up while a panel is open, but acts only on up, so one
     * press closes one panel.
     */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        // A shown filter manager lies over the panel: back is its own (CameraFilterManageCover, asked after).
        if (event?.keyCode != KeyEvent.KEYCODE_BACK || !functionViewModel.hasCurrentFunction()
            || ViewModelProviders.of(coverGroup.mActivity).get(CameraFilterViewModel::class.java).showFilterManageEvent.value == true) {
            // Any other key, or back with no panel open, passes on to the other covers.
            return false
        }
        if (event.action == KeyEvent.ACTION_UP) {
            // Clearing the function hides every panel through the functionLive observer set up in
            // initData.
            functionViewModel.setFunction(null)
        }
        return true
    }
}
