/*
 * Opens UserProtocolActivity once for each page and checks which URL the web view loads. It also
 * checks that back leaves the terms page open and that only the Agree tap finishes it.
 */
package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testenv.Taps;

/** The protocol page shows the terms or the privacy URL; back is ignored, Agree closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class UserProtocolActivityTest {

    /**
     * The boolean extra picks the page: true loads the agreements URL, false the privacy URL.
     */
    private UserProtocolActivity open(boolean terms) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProtocolActivity.class)
                .putExtra("IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL", terms);
        return Robolectric.buildActivity(UserProtocolActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAskedPageAndOnlyAgreeCloses() {
        UserProtocolActivity privacy = open(false);
        // The shadow records the last URL that the web view was asked to load, so no network is
        // needed.
        assertEquals(ServerUrls.INSTANCE.getPrivacyUrl(), shadowOf((BeautyPlusWebView) privacy.findViewById(R.id.bpwv_protocol)).getLastLoadedUrl());

        UserProtocolActivity terms = open(true);
        assertEquals(ServerUrls.INSTANCE.getAgreementsUrl(), shadowOf((BeautyPlusWebView) terms.findViewById(R.id.bpwv_protocol)).getLastLoadedUrl());
        // Back is pressed on its own, so only this call can be what keeps the page open.
        terms.onBackPressed();
        assertFalse(terms.isFinishing());
        Taps.tap(terms.findViewById(R.id.tv_agree));
        assertTrue(terms.isFinishing());
    }
}
