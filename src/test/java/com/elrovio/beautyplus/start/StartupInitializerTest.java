package com.elrovio.beautyplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.elrovio.beautyplus.BeautyPlusApplication;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;

import localserver.LocalServerRule;
import testenv.Workers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A launch with no stored version is a new install, one from an older stored version an upgrade that runs the
 * migrations gated on that version, and a launch on the same version neither. The start's downloads go to the local server.
 * The start keeps the ad SDK's remote data, served by the local server, as the ad configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class StartupInitializerTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final int storedVersion = SettingPrefs.getVersionCode(app);
    private final boolean newUser = SettingPrefs.isNewUser(app);
    private final boolean needReset = CameraSettings.isNeedResetDefault();

    @After
    public void restore() {
        // The launch's loads end before the server goes; the settings store outlives this test.
        Workers.finish();
        SettingPrefs.updateVersionCode(app, storedVersion);
        SettingPrefs.setNewUser(app, newUser);
        CameraSettings.setNeedResetDefault(needReset);
    }

    private StartupInitializer launch(Activity activity) {
        StartupInitializer startup = new StartupInitializer();
        startup.onAppStart(activity, false);
        return startup;
    }

    @Test
    public void classifiesNewInstallUpgradeAndPlainLaunch() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 80000;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SettingPrefs.updateVersionCode(app, 0);
        SettingPrefs.setNewUser(app, false);
        assertTrue(launch(activity).isVersionChanged());
        assertTrue(SettingPrefs.isNewUser(app));
        assertEquals(80000, SettingPrefs.getVersionCode(app));

        // From 70300 only the gate for versions before 71005 applies: the camera defaults are reset.
        SettingPrefs.updateVersionCode(app, 70300);
        CameraSettings.setNeedResetDefault(false);
        assertTrue(launch(activity).isVersionChanged());
        assertFalse(SettingPrefs.isNewUser(app));
        assertTrue(CameraSettings.isNeedResetDefault());
        assertEquals(80000, SettingPrefs.getVersionCode(app));

        CameraSettings.setNeedResetDefault(false);
        assertFalse(launch(activity).isVersionChanged());
        assertFalse(CameraSettings.isNeedResetDefault());
    }

    @Test
    public void startKeepsTheServedRemoteAdConfig() throws Exception {
        server.write("v1/ad_config", "{\"launch_ad\":{\"interval\":60}}");
        launch(Robolectric.buildActivity(Activity.class).setup().get());
        SharedPreferences adConfig = app.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        Workers.await(() -> adConfig.contains("remote_ad_config"));
        assertEquals("{\"launch_ad\":{\"interval\":60}}", adConfig.getString("remote_ad_config", null));
    }
}
