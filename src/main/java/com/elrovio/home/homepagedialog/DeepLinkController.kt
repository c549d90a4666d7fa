/*
 * Follows an app-scheme link handed to the home activity, once, as a step of the home dialog chain
 * without showing any dialog.
 */
package com.elrovio.home.homepagedialog

import android.net.Uri
import android.text.TextUtils
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.web.WebRouter

/**
 * 首页的 deep link 跳转：首页被一个应用内链接（beautyplus://…）打开时——链接在 intent 的 data 中，
 * 或以字符串放在 EXTRA_SCHEME 中——按链接跳转一次。推送对象（NotificationBarPush）由
 * [OutPushDialogController] 处理。不显示弹窗，处理完链会继续。
 */
class DeepLinkController(val context: BaseActivity) : DialogController() {

    override fun getControllerType() = DialogController.ControllerType.DEEP_LINK

    override fun isCanShow(): Boolean = pendingLink() != null

    /**
     * Never reports showing, so the chain moves on to the next controller right after
     * showTheDialog.
     */
    override fun isShowing() = false

    override fun showTheDialog() {
        val link = pendingLink() ?: return
        // Taken off the intent first, so the link is followed once.
        context.intent?.apply {
            // Clearing the data and the string extra makes pendingLink return null afterwards, so
            // a later run of the chain does not open the link again.
            data = null
            if (getSerializableExtra(EXTRA_SCHEME) is String) {
                removeExtra(EXTRA_SCHEME)
            }
        }
        WebRouter.openUri(context, Uri.parse(link))
    }

    private fun pendingLink(): String? {
        val intent = context.intent ?: return null
        val extra = intent.getSerializableExtra(EXTRA_SCHEME)
        // A string extra takes precedence over the intent's data. An empty link, or one with
        // another scheme, yields null.
        val link = if (extra is String) extra else intent.dataString
        return if (!TextUtils.isEmpty(link) && WebRouter.isAppScheme(link)) link else null
    }

    companion object {
        const val EXTRA_SCHEME = "EXTRA_SCHEME"
    }
}
