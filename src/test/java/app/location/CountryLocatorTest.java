/*
 * Drives CountryLocator through Robolectric's telephony shadow and a LocalServerRule location
 * answer, then reads the result back from DeviceUtil. The lookups complete asynchronously, so each
 * step polls with Workers.await until the stored country or location type changes, rather than
 * asserting at once. The first test changes the SIM country between checks. The second opens the
 * user agreement dialog to trigger the IP lookup, then deletes the served answer to reach the
 * failure callback. The en-rUS qualifier fixes the locale these expectations run under.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.util.DeviceUtil;
import com.elrovio.widget.UserProtocolDialog;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocalizerListener;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.application.BaseApplication;

import app.camera.settings.SettingPrefs;

import localserver.LocalServerRule;
import testenv.Workers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The country comes from the SIM, is looked up again when the SIM country changes, and falls back to the time zone
 * without a SIM (the IP lookup finding nothing); the agreement dialog looks it up by IP on the API host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class CountryLocatorTest {

    @Rule
    public final LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void followsTheSimCountryThenTheTimeZone() {
        // Sets the application on BaseApplication before any lookup runs.
        BaseApplication.setApplication(app);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Resets the stored SIM flag so each run starts from the same state.
        SettingPrefs.setSpKeySim(app, false);

        shadowOf(telephony).setSimCountryIso("jp");
        new CountryLocator().checkCountryChange(app);
        // The shadow's lower-case "jp" is expected back upper-case as "JP".
        Workers.await(() -> "JP".equals(DeviceUtil.getCountryCode(app)));
        assertEquals(Localizer.Type.SIM, DeviceUtil.getLocationType(app));

        // A different SIM country on a later check replaces the stored one.
        shadowOf(telephony).setSimCountryIso("fr");
        new CountryLocator().checkCountryChange(app);
        Workers.await(() -> "FR".equals(DeviceUtil.getCountryCode(app)));

        // With an empty SIM country, the type awaited is TIMEZONE instead of SIM.
        shadowOf(telephony).setSimCountryIso("");
        new CountryLocator().checkCountryChange(app);
        Workers.await(() -> DeviceUtil.getLocationType(app) == Localizer.Type.TIMEZONE);
        assertEquals("US", DeviceUtil.getCountryCode(app));
    }

    @Test
    public void agreementDialogLooksTheCountryUpByIpOnTheApiHost() throws Exception {
        // Unsets agreement so the dialog starts from a user who has not yet agreed.
        SettingPrefs.setAgreeUserProtocol(app, false);
        // The file is kept so it can be deleted for the failure case. The lower-case "de" it
        // serves is read back as "DE".
        java.io.File answer = server.write("location", "{\"country_code\":\"de\",\"country\":\"Germany\",\"city\":\"Berlin\"}");
        // setup() takes the activity through create, start and resume, so the dialog has a resumed
        // host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new UserProtocolDialog.Builder().build(host).show();
        Workers.await(() -> DeviceUtil.getLocationType(app) == Localizer.Type.IP);
        assertEquals("DE", DeviceUtil.getCountryCode(app));
        assertEquals("Berlin", DeviceUtil.getLocation(app).getCity());

        // No answer from the server: the lookup calls back failed.
        answer.delete();
        // Set from onFailed, which may run on another thread, hence AtomicBoolean.
        AtomicBoolean failed = new AtomicBoolean();
        new CountryLocator().locateByIp(app, new LocalizerListener() {
            public void onSuccess(Localizer.Type type, String content, LocationBean bean) {
            }

            public void onCoordinates(double longitude, double latitude) {
            }

            public void onFailed() {
                failed.set(true);
            }

            public void onCanceled() {
            }
        });
        // Only failure is expected, so the other callbacks are left empty and this waits for
        // onFailed alone.
        Workers.await(failed::get);
    }
}
