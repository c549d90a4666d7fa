package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.elrovio.util.DeviceUtil;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.library.application.BaseApplication;

import app.camera.settings.SettingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 31: the country comes from the SIM, is looked up again when the SIM country changes, and falls back to the time zone without a SIM. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class CountryLocatorTest {

    @Test
    public void followsTheSimCountryThenTheTimeZone() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        SettingPrefs.setSpKeySim(app, false);

        shadowOf(telephony).setSimCountryIso("jp");
        new CountryLocator().checkCountryChange(app);
        assertEquals("JP", DeviceUtil.getCountryCode(app));
        assertEquals(Localizer.Type.SIM, DeviceUtil.getLocationType(app));

        shadowOf(telephony).setSimCountryIso("fr");
        new CountryLocator().checkCountryChange(app);
        assertEquals("FR", DeviceUtil.getCountryCode(app));

        shadowOf(telephony).setSimCountryIso("");
        new CountryLocator().checkCountryChange(app);
        assertEquals("US", DeviceUtil.getCountryCode(app));
        assertEquals(Localizer.Type.TIMEZONE, DeviceUtil.getLocationType(app));
    }
}
