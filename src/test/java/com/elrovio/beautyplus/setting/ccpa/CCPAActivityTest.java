/*
 * Starts with the stored switch off and consent given, then opens CCPAActivity twice. On the first
 * visit, a tap must withdraw consent and store the switch as on. The second, freshly built
 * activity must show the switch on and give consent back when tapped. Both values are set at the
 * start so the result does not depend on state left by earlier tests.
 */
package com.elrovio.beautyplus.setting.ccpa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.widget.SwitchView;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;

import app.camera.settings.SettingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testenv.Taps;

/** "do not sell" on withdraws the ads consent and is kept for the next visit; off gives it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class CCPAActivityTest {

    private SwitchView openSwitch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCPAActivity.class);
        // Only the switch is returned. Each call builds and sets up a new activity, so the switch
        // shows what is stored at that moment.
        return Robolectric.buildActivity(CCPAActivity.class, intent).setup().get().findViewById(R.id.switch_choose_country);
    }

    @Test
    public void optOutWithdrawsConsentAndPersists() {
        SettingPrefs.setCcpaSwitch(false);
        MTHWBusinessConfig.setCCPAAgree(true);
        SwitchView optOut = openSwitch();
        assertFalse(optOut.isOpened());
        Taps.tap(optOut);
        assertFalse(MTHWBusinessConfig.isCCPAAgree());
        assertTrue(SettingPrefs.isCcpaSwitch());

        SwitchView again = openSwitch();
        assertTrue(again.isOpened());
        Taps.tap(again);
        assertTrue(MTHWBusinessConfig.isCCPAAgree());
    }
}
