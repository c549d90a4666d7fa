/*
 * Runs the ID-card capture screen as a camera activity that has no video and can resume its
 * camera. It stacks five covers over the camera layout and focus view, clears the pending-startup
 * pref when destroyed, and gives cc the first chance at key events.
 */
package com.elrovio.camera.xcamera.idcard

import android.view.KeyEvent
import com.elrovio.autocamera.SimpleCameraActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ActivityIdCardBinding
import com.elrovio.camera.xcamera.cover.tips.TipsCover
import app.camera.settings.SettingPrefs
import kotlinx.android.synthetic.main.activity_id_card.*

class IDCardCameraActivity : SimpleCameraActivity<ActivityIdCardBinding, IDCardViewModel>() {

    override fun getRootLayoutId(): Int {
        return R.layout.activity_id_card
    }

    override fun isNeedVideoFunc(): Boolean {
        return false
    }

    override fun isCanResumeCamera(): Boolean {
        return true
    }

    override fun getCameraLayoutId(): Int = com.miraclevision.fotoart.R.id.mMTCameraLayout

    override fun getFocusViewId(): Int = com.miraclevision.fotoart.R.id.mFocusView

    override fun registerListenerAndObserver() {
        // 无任何事件监听
    }

    override fun initView() {
        super.initView()
        // This runs after super.initView(). Covers are stacked in the order they are added, and
        // build() completes the setup.
        binding.coverContainer.init(this, mMTCameraLayout, mFocusView)
            .addCover(IDCardCameraLayoutCover())
            .addCover(IDCardCover())
            .addCover(TipsCover())
            .addCover(IDCardFillLightCover())
            .addCover(IDCardConfirmCover())
            .build()
    }

    override fun onDestroy() {
        // The flag is reset before super.onDestroy(), so it is false after every destruction of
        // this screen.
        SettingPrefs.setPendingStartup(false)
        super.onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // When cc reports the key as handled, the event is consumed here and the default dispatch
        // is skipped.
        if(cc.handleKeyEvent(event)){
            return true
        }
        return super.dispatchKeyEvent(event)

    }
}
