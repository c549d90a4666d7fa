package com.elrovio.home.homepagedialog

import android.app.Dialog
import app.camera.settings.SettingConfig
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.DeviceUtils
import com.elrovio.util.GoFunctionUtils
import com.elrovio.widget.PraiseDialog

/**
 * 评分弹窗：在需要评分时（SettingConfig 的评分标记）且距上次弹出已满间隔时，在首页弹出评分框。
 * 评分或反馈后不再弹出；“以后再说”从现在起重新计算间隔。
 */
class RatingController(val context: BaseActivity) : DialogController() {

    private var dialog: Dialog? = null

    override fun getControllerType() = DialogController.ControllerType.RATING

    override fun isCanShow(): Boolean {
        return SettingConfig.isNeedShowPraiseDialog(context)
                && System.currentTimeMillis() - SettingConfig.getPraiseDialogTime(context) >= RATING_INTERVAL_MS
    }

    override fun isShowing() = dialog?.isShowing ?: false

    override fun showTheDialog() {
        if (DeviceUtils.isPopupBlocked(context)) {
            return
        }
        SettingConfig.setPraiseDialogTime(context, System.currentTimeMillis())
        val praise = PraiseDialog.Builder(context)
                .setRateListener { _, _ ->
                    MtAnalyticsAgent.trackEvent("old_eva_popup_rate")
                    SettingConfig.setNeedShowPraiseDialog(context, false)
                    GoFunctionUtils.openUri(context, "market://details?id=" + context.packageName)
                }
                .setLaterListener { _, _ ->
                    MtAnalyticsAgent.trackEvent("old_eva_popup_later")
                }
                .setFeedbackListener { dialog, _ ->
                    MtAnalyticsAgent.trackEvent("old_eva_popup_feedback")
                    SettingConfig.setNeedShowPraiseDialog(context, false)
                    dialog.dismiss()
                    GoFunctionUtils.openFeedback(context, null, "")
                }
                .create()
        praise.setOnDismissListener { dialogManager.notifyDismissed(getControllerType()) }
        dialog = praise
        praise.show()
    }

    companion object {
        /** Seven days between two prompts. */
        const val RATING_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000
    }
}
