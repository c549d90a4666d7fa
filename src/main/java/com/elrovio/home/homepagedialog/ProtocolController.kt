/*
 * Shows the user-protocol consent dialog while the protocol is not yet agreed. The decision
 * listener opens UserProtocolActivity, passing a boolean that chooses which document to show. On
 * agreement, the agree listener starts SDK initialization and the start-ad request, then stores
 * the consent flags and starts image-classify statistics. Last, it posts the dismissal and
 * notifies the dialog manager.
 */
package com.elrovio.home.homepagedialog

import android.content.Intent
import app.camera.settings.SettingPrefs
import app.context.AppContextHolder
import com.elrovio.beautyplus.AppInitializer
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.base.presenter.UseCaseHandler
import com.elrovio.beautyplus.start.ad.StartAdPresenter
import com.elrovio.beautyplus.web.UserProtocolActivity
import com.elrovio.push.NotificationBarPush
import com.elrovio.statistics.ImageClassifyStatistics
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.DeviceUtils
import com.elrovio.util.ThreadUtil
import com.elrovio.widget.ActivityStateChecker
import com.elrovio.widget.UserProtocolDialog
import com.renvozo.library.camera.statistics.event.ApmEventReporter

/**
 * 用户协议
 *
 */
class ProtocolController(val context: BaseActivity) : DialogController() {

    /**
     * Built once at construction, so the agree listener and isShowing refer to this same instance.
     */
    private val protocolDialog = buildDialog()

    private fun buildDialog(): UserProtocolDialog {
        return UserProtocolDialog.Builder()
                .withDecisionListener { isTermsOfService -> context.startActivity(Intent(context, UserProtocolActivity::class.java).apply {
                    putExtra("IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL", isTermsOfService)
                }) }
                .withAgreeListener {
                    // SDK initialization is started first, with the busy state checked against the
                    // application context.
                    AppInitializer.initSdkAsync(AppContextHolder.getApplication(), ActivityStateChecker.isActivityBusy(AppContextHolder.getContext()))
                    // A missing extra gives a null push, which is passed into the start-ad request
                    // as is.
                    val startAdRequest = StartAdPresenter.StartAdRequest(context.intent.getSerializableExtra("EXTRA_SCHEME") as NotificationBarPush?, true, false)
                    UseCaseHandler.getInstance().execute(StartAdPresenter(), startAdRequest, null)
                    // Both the consent flag and the protocol-agreed flag are written here, before
                    // the statistics initialization and the analytics events.
                    SettingPrefs.setGdprAgreed(AppContextHolder.getContext(), true)
                    SettingPrefs.setAgreeUserProtocol(AppContextHolder.getContext(), true)
                    ImageClassifyStatistics.getInstance().initialize(AppContextHolder.getContext())
                    MtAnalyticsAgent.trackEvent("privacy_yes")
                    // When the listener's boolean is false, a SIM-presence event is sent and
                    // USER_SELECT_NO_EURO_AREA is stored as true.
                    if (!it) {
                        MtAnalyticsAgent.trackEventKeyValue("confim_eu_region_user", "sim\u5361\u72b6\u6001",
                                if (ActivityStateChecker.hasSimCard(AppContextHolder.getContext())) "\u6709" else "\u65e0")
                        SettingPrefs.putBooleanIfValid(AppContextHolder.getContext(), "USER_SELECT_NO_EURO_AREA", true)
                    }
                    // Dismissal and notification are posted to the main handler, with the dialog
                    // dismissed before the manager is told.
                    ThreadUtil.getMainHandler().post {
                        protocolDialog.dismiss()
                        dialogManager.notifyDismissed(getControllerType())
                    }
                }
                .build(context)
    }

    override fun getControllerType() = DialogController.ControllerType.PROTOCOL

    override fun isCanShow(): Boolean {
        return SettingPrefs.isUserProtocolNotAgreed(AppContextHolder.getContext())
    }

    override fun isShowing() = protocolDialog.isShowing

    override fun showTheDialog() {
        if (!DeviceUtils.isPopupBlocked(context)) {
            // The cold-boot event is marked only when the dialog is actually shown.
            ApmEventReporter.getInstance().getColdBootEvent().markSpecial()
            protocolDialog.show()
            // The impression event is sent after show, and it is skipped when popups are blocked.
            MtAnalyticsAgent.trackEvent("privacy_imp")
        }
    }
}
