package com.elrovio.home.homepagedialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.web.WebActivity
import com.elrovio.beautyplus.web.WebRouter
import com.elrovio.push.bean.InnerPushBean
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.DeviceUtils
import com.elrovio.widget.AlertDialog

/**
 * 应用内推送弹窗：显示一次推送的标题和正文；“查看”打开推送的应用内链接（uri），没有时打开网页（url）。
 */
class InnerPushController(val context: BaseActivity, private val pushBean: InnerPushBean) : DialogController() {

    private var dialog: Dialog? = null
    private var shown = false

    override fun getControllerType() = DialogController.ControllerType.INNER_PUSH

    override fun isCanShow() = !shown

    override fun isShowing() = dialog?.isShowing ?: false

    override fun showTheDialog() {
        if (DeviceUtils.isPopupBlocked(context)) {
            return
        }
        shown = true
        val alert = AlertDialog.AlertDialogBuilder(context)
                .setTitle(pushBean.title ?: "")
                .setMessage(pushBean.content ?: "")
                .setPositiveButton(R.string.home_inner_push_view) { _, _ ->
                    MtAnalyticsAgent.trackEventKeyValue("inner_push_clk", "id", pushBean.id ?: "")
                    openPush()
                }
                .setNegativeButton(R.string.Later, null)
                .setOnDismissListener { dialogManager.notifyDismissed(getControllerType()) }
                .create()
        dialog = alert
        alert.show()
        MtAnalyticsAgent.trackEventKeyValue("inner_push_imp", "id", pushBean.id ?: "")
    }

    private fun openPush() {
        if (!TextUtils.isEmpty(pushBean.uri)) {
            WebRouter.openUri(context, Uri.parse(pushBean.uri))
        } else if (!TextUtils.isEmpty(pushBean.url)) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("url", pushBean.url))
        }
    }
}
