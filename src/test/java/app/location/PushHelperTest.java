package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.camera.settings.SettingPrefs;

import com.elrovio.util.DeviceUtil;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PushInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A user located in the EU who has not agreed to the protocol gets no push channel, and neither the
 * click report nor the country binding reaches the push service; once agreed, both do.
 */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    @Test
    public void euUserIsReportedOnlyAfterAgreeing() {
        Context context = RuntimeEnvironment.getApplication();
        MeituPush.bindCountry(null);
        PushInfo info = new PushInfo();
        info.id = "task-1";
        int clicks = MeituPush.getClickedMessages().size();
        DeviceUtil.saveLocation(context, new LocationBean("DE", "Germany", "Berlin"));
        boolean agreed = SettingPrefs.isUserProtocolAgreed(context);
        SettingPrefs.setAgreeUserProtocol(context, false);
        ActivityStateChecker.check(context);
        try {
            assertNull(PushHelper.getPushChannel(context));
            PushHelper.reportMessageClick(context, info, MeituPush.getPushChannel());
            PushHelper.bindCountry(context, "DE");
            assertEquals(clicks, MeituPush.getClickedMessages().size());
            assertNull(MeituPush.getBoundCountry());

            SettingPrefs.setAgreeUserProtocol(context, true);
            assertNotNull(PushHelper.getPushChannel(context));
            PushHelper.reportMessageClick(context, info, PushHelper.getPushChannel(context));
            PushHelper.bindCountry(context, "DE");
            assertEquals(clicks + 1, MeituPush.getClickedMessages().size());
            assertEquals("DE", MeituPush.getBoundCountry());
        } finally {
            // The region and the agreement are kept for the process: put them back for the tests after.
            SettingPrefs.setAgreeUserProtocol(context, agreed);
            context.getSharedPreferences("device_location", Context.MODE_PRIVATE).edit().clear().commit();
            ActivityStateChecker.check(context);
        }
    }
}
