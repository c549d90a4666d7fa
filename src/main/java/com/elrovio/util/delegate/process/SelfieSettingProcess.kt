/*
 * Opens settings from the camera under request code 1138, logs the selfie_setting_set event, and
 * calls onSettingSaved when settings close.
 */
package com.elrovio.util.delegate.process

import android.content.Intent
import com.elrovio.beautyplus.setting.SettingActivity
import com.elrovio.statistics.AnalyticsAgent
import com.elrovio.util.delegate.DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class SelfieSettingProcess : DelegateProcess() {

    override fun onExecute(delegateFragment: DelegateFragment) {
        val intent = Intent(delegateFragment.context, SettingActivity::class.java)
        intent.putExtra("FROM_CAMERA", true)
        delegateFragment.startActivityForResult(intent, 1138)
        // Logged at launch, before any setting changes.
        AnalyticsAgent.trackEventWithParams("selfie_setting_set", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any result code counts as closed; true is returned only for 1138, false otherwise.
        if (requestCode == 1138) {
            // 自拍设置关闭
            onSettingSaved()
            return true
        }
        return false
    }

    abstract fun onSettingSaved()
}
