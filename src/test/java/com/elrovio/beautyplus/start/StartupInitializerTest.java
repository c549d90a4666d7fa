package com.elrovio.beautyplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.BeautyPlusApplication;

import app.camera.settings.SettingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 26: each launch is classed as new install, upgrade or neither; an upgrade from before 6602 counts the protocol as agreed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class StartupInitializerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean launch() {
        FragmentActivity splash = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartupInitializer initializer = new StartupInitializer();
        initializer.onAppStart(splash, false);
        return initializer.isVersionChanged();
    }

    @Test
    public void newInstallThenPlainLaunch() throws Exception {
        SettingPrefs.updateVersionCode(app, 0);
        assertTrue(launch());
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(installed, SettingPrefs.getVersionCode(app));
        assertTrue(SettingPrefs.isNewUser(app));
        assertNotEquals(0, SettingPrefs.getFirstLaunchTimeStamp(app));

        assertFalse(launch());
    }

    @Test
    public void upgradeFromAnOldVersionMigrates() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 71100;
        SettingPrefs.updateVersionCode(app, 6601);
        SettingPrefs.setAgreeUserProtocol(app, false);
        assertTrue(launch());
        assertEquals(71100, SettingPrefs.getVersionCode(app));
        assertTrue(SettingPrefs.isUserProtocolAgreed(app));
        assertFalse(SettingPrefs.isNewUser(app));
    }
}
