/*
 * Shows a permission explanation dialog when the permission-tip preference is set and
 * PermissionUtil reports that permissions are still needed. The dialog is built once, when the
 * controller is created, and lists four icon, title and message entries. Dismissing it clears both
 * tip flags, which keeps isCanShow false on later checks. It also tells the dialog manager that
 * this controller type is finished.
 */
package com.elrovio.home.homepagedialog

import android.content.DialogInterface
import app.camera.settings.SettingPrefs
import app.context.AppContextHolder
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.permission.PermissionAlertDialog
import com.elrovio.beautyplus.permission.PermissionBean
import com.elrovio.util.DeviceUtils
import com.elrovio.util.PermissionUtil
import com.elrovio.util.ResourceUtils

/**
 * 权限提示
 *
 */
class PermissionController(val context: BaseActivity) : DialogController() {

    /**
     * Built eagerly, so isShowing and showTheDialog always have a non-null dialog to work with.
     */
    private val permissionAlertDialog = buildDialog()

    private fun buildDialog(): PermissionAlertDialog {
        // Entries are added in a fixed order, each pairing a drawable with its title and message
        // string resources.
        val list = ArrayList<PermissionBean>()
        list.add(PermissionBean(R.drawable.permission_sdcard_ic, ResourceUtils.getString(R.string.permission_item1_title), ResourceUtils.getString(R.string.permission_item1_msg)))
        list.add(PermissionBean(R.drawable.permission_read_ic, ResourceUtils.getString(R.string.permission_item2_title), ResourceUtils.getString(R.string.permission_item2_msg)))
        list.add(PermissionBean(R.drawable.permission_camera_ic, ResourceUtils.getString(R.string.permission_item3_title), ResourceUtils.getString(R.string.permission_item3_msg)))
        list.add(PermissionBean(R.drawable.permission_audio_ic, ResourceUtils.getString(R.string.permission_item4_title), ResourceUtils.getString(R.string.permission_item4_msg)))

        val permissionBuilder = PermissionAlertDialog.Builder(context)
        permissionBuilder.setTitle(R.string.tips)
        permissionBuilder.setSubtitle(R.string.permission_alert_subtitle)
        // The dialog is made non-cancelable; the one button set below dismisses it.
        permissionBuilder.setCancelable(false)
        permissionBuilder.setPermissions(list)
        permissionBuilder.setShowIcon(true)
        // Any dismissal clears both the interrupted and tip flags, so later isCanShow checks fail,
        // and then notifies the manager.
        permissionBuilder.setOnDismissListener {
            SettingPrefs.setPermissionTipInterrupted(AppContextHolder.getContext(), false)
            SettingPrefs.setPermissionTip(AppContextHolder.getContext(), false)
            dialogManager.notifyDismissed(getControllerType())
        }
        // A shared stateless object; its only job is to dismiss, which triggers the dismiss
        // listener above.
        permissionBuilder.setPositiveButton(R.string.permission_btn_text, DismissOnClickListener)
        return permissionBuilder.create()
    }

    override fun getControllerType() = DialogController.ControllerType.PERMISSION

    override fun isCanShow(): Boolean {
        return SettingPrefs.isPermissionTip(AppContextHolder.getContext()) && PermissionUtil.needsPermission()
    }

    override fun isShowing() = permissionAlertDialog.isShowing

    override fun showTheDialog() {
        // When popups are blocked the dialog is skipped and no flag changes, so it can be shown
        // later.
        if (!DeviceUtils.isPopupBlocked(context)) {
            permissionAlertDialog.show()
        }
    }

    private object DismissOnClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }
}
