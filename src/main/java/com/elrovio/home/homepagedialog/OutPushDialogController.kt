/*
 * Acts on a notification push carried in the launching intent under "EXTRA_SCHEME", or on a
 * deferred deep link fetched through the Facebook SDK, as one controller run by the dialog
 * manager. isCanShow is true either on a new version's first run while the deferred link has not
 * been pulled, or when the intent holds a NotificationBarPush with a non-empty uri. showTheDialog
 * tries the deferred link whenever that flag is unset and handles the push only once it is set.
 * The push dialog is built from the extra at construction, before handleOutPush removes that extra
 * and routes by uri prefix.
 */
package com.elrovio.home.homepagedialog

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import app.camera.settings.SettingPrefs
import app.context.AppContextHolder
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.web.WebActivity
import com.elrovio.beautyplus.web.WebRouter
import com.elrovio.push.NotificationBarPush
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.DeviceUtils
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.ThreadUtil
import com.elrovio.widget.ActivityStateChecker
import com.elrovio.widget.OperateAdDialog
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import java.io.Serializable

/**
 * 推送、fb deep link Controller
 *
 */
class OutPushDialogController(val context: BaseActivity) : DialogController() {

    /**
     * Built once at construction, while the extra is still present; it stays null when the intent
     * carries no NotificationBarPush.
     */
    private val dialog = buildOperateAdDialog()

    override fun getControllerType() = DialogController.ControllerType.OUT_PUSH

    override fun isCanShow(): Boolean {
        // Example: the push path alone makes this true even when the first-run check fails,
        // provided the push uri is non-empty.
        return (SettingPrefs.isNewVersionFirstRun(AppContextHolder.getContext()) && !SettingPrefs.isPulledFbDeepLink()) || isOutPush(context)
    }

    /**
     * When no push dialog was built, this reports false.
     */
    override fun isShowing() = dialog?.isShowing() ?: false

    override fun showTheDialog() {
        // When popups are blocked nothing runs and no flag changes, so the controller stays
        // eligible for a later call.
        if (!DeviceUtils.isPopupBlocked(context)) {
            // The deferred link takes precedence even when a push is present, so the push is
            // handled only in a call made after the link flag has been set.
            if (!SettingPrefs.isPulledFbDeepLink()) {
                handleFbDeepLink()
            } else if (isOutPush(context)) {
                handleOutPush()
            }
        }
    }

    private fun goWebActivity(push: NotificationBarPush) {
        val intent = Intent(context, WebActivity::class.java)
        // A non-empty url field wins; otherwise the url query parameter of the uri is used.
        if (!TextUtils.isEmpty(push.url)) {
            intent.putExtra("url", push.url)
        } else {
            // 看看是不是beautyplus://webview?url=xxx的形式
            try {
                // Parse failures are ignored; if neither source yields a url, WebActivity starts
                // without a "url" extra.
                val url = Uri.parse(push.uri).getQueryParameter("url")
                if (!TextUtils.isEmpty(url)) {
                    intent.putExtra("url", url)
                }
            } catch (e: Exception) {
                // ignore
            }

        }
        intent.putExtra("from", "out_push")
        context.startActivity(intent)
    }

    private fun buildOperateAdDialog(): OperateAdDialog? {
        val intent = context.intent
        if (intent != null) {
            val push = intent.getSerializableExtra("EXTRA_SCHEME")
            if (push is NotificationBarPush) {
                return OperateAdDialog(context, push.url, StatCallback(push))
            }
        }
        return null
    }


    /**
     * A busy activity returns before the fetch and before the flag is set, so the link is tried
     * again on a later call.
     */
    private fun handleFbDeepLink() {
        if (ActivityStateChecker.isActivityBusy(context)) {
            return
        }
        // The SDK is fully initialized before the deferred data is requested.
        FacebookSdk.fullyInitialize()
        AppLinkData.fetchDeferredAppLinkData(AppContextHolder.getContext()) { appLinkData ->
            SettingPrefs.setPulledFbDeepLink(true)
            // Tracking and navigation are posted to the main handler rather than run inside the
            // callback.
            ThreadUtil.getMainHandler().post {
                if (appLinkData != null) {
                    val deeplink = appLinkData.targetUri?.toString()
                    MtAnalyticsAgent.trackEventWithParams("fb_deffered_link", HashMap<String, String>(4).apply {
                        put("deeplink", deeplink ?: "empty")
                    })
                    // Only valid URLs are routed: webview-prefixed links open the page given by
                    // their url query parameter, and all others go to WebRouter.
                    if (!TextUtils.isEmpty(deeplink) && URLUtil.isValidUrl(deeplink)) {
                        if (deeplink!!.startsWith("beautyplus://webview")) {
                            try {
                                val url = Uri.parse(deeplink).getQueryParameter("url")
                                if (!TextUtils.isEmpty(url)) {
                                    GoFunctionUtils.openWebPage(context, url)
                                }
                            } catch (e: Exception) {
                                // ignore
                            }

                        } else {
                            WebRouter.openUri(context, Uri.parse(deeplink))
                        }
                    }
                } else {
                    // A missing link is still reported, with the value "empty".
                    MtAnalyticsAgent.trackEventWithParams("fb_deffered_link", HashMap<String, String>(4).apply {
                        put("deeplink", "empty")
                    })
                }
            }
        }
    }

    private fun handleOutPush() {
        context.intent?.also { intent ->
            val o = intent.getSerializableExtra("EXTRA_SCHEME")
            // The extra is removed right after being read, so the same push is not handled twice,
            // and isOutPush returns false afterwards.
            intent.removeExtra("EXTRA_SCHEME")
            if (o is NotificationBarPush) {
                val push: NotificationBarPush = o
                if (!TextUtils.isEmpty(push.uri)) {
                    // Prefixes are checked in this order; any uri matching none of them goes to
                    // WebRouter.
                    when {
                        push.uri.startsWith("beautyplus://webview") -> {
                            goWebActivity(push)
                        }
                        push.uri.startsWith("beautyplus://picturelink") -> {
                            // The dialog here was built from the same push at construction, so it
                            // exists whenever this branch is reached.
                            showOperateDialog()
                        }
                        push.uri.startsWith("beautyplus://feedback") -> {
                            GoFunctionUtils.openFeedback(context, null, "")
                        }
                        else ->
                            WebRouter.openUri(context, Uri.parse(push.uri))
                    }
                }
            }
        }
    }

    private fun showOperateDialog() {
        dialog?.show()
    }

    private fun isOutPush(activity: BaseActivity): Boolean {
        val intent = activity.intent
        if (intent != null) {

            val push = intent.getSerializableExtra("EXTRA_SCHEME")
            if (push is NotificationBarPush) {

                // A push with an empty uri never counts, even though the push dialog may still
                // have been built from it.
                return !TextUtils.isEmpty((push as NotificationBarPush).uri)
            }


        }
        return false
    }

    /**
     * Holds the push as Serializable and casts it back when the dialog reports an action; it is
     * only constructed with a NotificationBarPush.
     */
    private class StatCallback(private val scheme: Serializable) : OperateAdDialog.OperateAdListener {

        override fun onAction() {
            // Reports the push's taskId when the user acts on the image dialog.
            MtAnalyticsAgent.trackEventKeyValue("appimagetrans", "\u673a\u5916pushAPP\u9996\u9875\u56fe\u7247\u5f39\u7a97\u8df3\u8f6c", (scheme as NotificationBarPush).taskId)
        }

        override fun onDismiss() {

        }
    }
}
