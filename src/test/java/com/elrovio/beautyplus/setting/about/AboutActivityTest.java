/*
 * Opens AboutActivity under the US English qualifier and checks that the version label is "v" plus
 * the versionName the package manager reports for this package. It then taps Policy, Terms and
 * CCPA in turn, reading each started intent from the application shadow. Page URLs are compared
 * with the values ServerUrls returns rather than literals, so the test follows whichever host is
 * configured.
 */
package com.elrovio.beautyplus.setting.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.setting.ccpa.CCPAActivity;
import com.elrovio.beautyplus.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testenv.Taps;

/** About shows the version; Policy and Terms open their pages; in a CCPA region (US) the CCPA entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class, qualifiers = "en-rUS")
public class AboutActivityTest {

    @Test
    public void showsVersionAndOpensItsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        // Reading versionName from the package manager keeps the expected label in step with the
        // build without hard-coding a version.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("v" + version, ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        Taps.tap(about.findViewById(R.id.btn_setting_policy));
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(ServerUrls.INSTANCE.getPrivacyUrl(), policy.getStringExtra("url"));

        Taps.tap(about.findViewById(R.id.btn_terms_of_service));
        assertEquals(ServerUrls.INSTANCE.getAgreementsUrl(), shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        // Checking visibility before the tap means a hidden row fails here, with a clear message,
        // rather than at the intent check.
        assertEquals(View.VISIBLE, about.findViewById(R.id.btn_ccpa).getVisibility());
        Taps.tap(about.findViewById(R.id.btn_ccpa));
        assertEquals(CCPAActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
