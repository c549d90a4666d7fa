package com.elrovio.home.homepagedialog

import android.app.Dialog
import app.camera.settings.SettingPrefs
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.miniapp.MiniAppActivity
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.DeviceUtils
import com.elrovio.widget.AlertDialog

/**
 * 小程序引导：用户同意协议后首次进入首页，介绍一次“小程序”入口，可直接打开小程序页。
 */
class MiniAppGuideController(val context: BaseActivity) : DialogController() {

    private var dialog: Dialog? = null

    override fun getControllerType() = DialogController.ControllerType.MINI_APP_GUIDE

    override fun isCanShow(): Boolean {
        return !SettingPrefs.isUserProtocolNotAgreed(context)
                && !SettingPrefs.getBooleanByKey(context, KEY_MINI_APP_GUIDE_SHOWN, false)
    }

    override fun isShowing() = dialog?.isShowing ?: false

    override fun showTheDialog() {
        if (DeviceUtils.isPopupBlocked(context)) {
            return
        }
        SettingPrefs.putBooleanByKey(context, KEY_MINI_APP_GUIDE_SHOWN, true)
        val alert = AlertDialog.AlertDialogBuilder(context)
                .setTitle(R.string.home_mini_app_guide_title)
                .setMessage(R.string.home_mini_app_guide_message)
                .setPositiveButton(R.string.home_mini_app_guide_try) { _, _ ->
                    MtAnalyticsAgent.trackEvent("home_miniapp_guide_clk")
                    MiniAppActivity.launchWithBottomState(context, 0, true)
                }
                .setNegativeButton(R.string.Later, null)
                .setOnDismissListener { dialogManager.notifyDismissed(getControllerType()) }
                .create()
        dialog = alert
        alert.show()
    }

    companion object {
        const val KEY_MINI_APP_GUIDE_SHOWN = "KEY_HOME_MINI_APP_GUIDE_SHOWN"
    }
}
