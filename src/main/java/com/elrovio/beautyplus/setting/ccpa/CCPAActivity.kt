/*
 * Shows a settings screen whose switch stores the CCPA choice and passes it to the business SDK
 * config and to Facebook's data processing options.
 */
package com.elrovio.beautyplus.setting.ccpa

import android.os.Bundle
import android.view.View
import app.camera.settings.SettingPrefs
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.setting.widget.SwitchView
import com.facebook.FacebookSdk
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig
import com.renvozo.hwbusinesskit.core.utils.TestLog

class CCPAActivity : BaseActivity() {

    /**
     * An open switch means no consent: agree becomes false and Facebook gets the LDU option. A
     * closed switch sends an empty option array instead.
     */
    private fun onCCPAChange(isOpen: Boolean) {
        SettingPrefs.setCcpaSwitch(isOpen)
        val agree = !isOpen
        MTHWBusinessConfig.setCCPAAgree(agree)
        if (!agree) {
            FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
            TestLog.log("FacebookSdk 开启LDU限制")
        } else {
            FacebookSdk.setDataProcessingOptions(arrayOf())
            TestLog.log("FacebookSdk 未开启LDU限制")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ccpa_setting)
        // Restores the saved state before the listener is attached, so opening the screen does not
        // call onCCPAChange.
        findViewById<SwitchView>(R.id.switch_choose_country)?.setOpened(SettingPrefs.isCcpaSwitch())
        findViewById<SwitchView>(R.id.switch_choose_country)?.setOnStateChangedListener { _, isOpen ->
            onCCPAChange(isOpen)
        }
       findViewById<View>(R.id.ibtn_left)?.setOnClickListener {
           finish()
       }
    }
}
