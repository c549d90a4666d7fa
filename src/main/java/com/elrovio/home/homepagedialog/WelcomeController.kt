package com.elrovio.home.homepagedialog

import android.app.Dialog
import app.camera.settings.SettingPrefs
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.util.DeviceUtils
import com.elrovio.widget.AlertDialog

/**
 * 欢迎弹窗：新版本首次运行、用户已同意协议后，在首页欢迎一次。
 */
class WelcomeController(val context: BaseActivity) : DialogController() {

    private var dialog: Dialog? = null

    override fun getControllerType() = DialogController.ControllerType.WELCOME

    override fun isCanShow(): Boolean {
        return SettingPrefs.isNewVersionFirstRun(context)
                && !SettingPrefs.isUserProtocolNotAgreed(context)
                && !SettingPrefs.getBooleanByKey(context, KEY_WELCOME_SHOWN, false)
    }

    override fun isShowing() = dialog?.isShowing ?: false

    override fun showTheDialog() {
        if (DeviceUtils.isPopupBlocked(context)) {
            return
        }
        SettingPrefs.putBooleanByKey(context, KEY_WELCOME_SHOWN, true)
        val alert = AlertDialog.AlertDialogBuilder(context)
                .setTitle(R.string.home_welcome_title)
                .setMessage(R.string.welcome_introduction_page1)
                .setPositiveButton(R.string.home_welcome_ok, null)
                .setOnDismissListener { dialogManager.notifyDismissed(getControllerType()) }
                .create()
        dialog = alert
        alert.show()
    }

    companion object {
        const val KEY_WELCOME_SHOWN = "KEY_HOME_WELCOME_SHOWN"
    }
}
