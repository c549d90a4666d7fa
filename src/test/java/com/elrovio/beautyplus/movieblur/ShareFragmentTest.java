/*
 * Each check opens a fresh share page: a host activity with ShareFragment added for a
 * beauty-edited picture. It taps one control and reads the resulting launch from the application's
 * started-activity queue. Continue must open the album and Home must open the home screen, each
 * finishing the page. The report button opens a dialog whose second item must start the
 * subscription screen.
 */
package com.elrovio.beautyplus.movieblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.MyPageAlbumActivity;

import testenv.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The save page's Continue opens the album, Home goes home, and the ad report's "remove ads" opens the subscription. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ShareFragmentTest {

    /**
     * Builds a new host with the share fragment attached and laid out; the saved-picture path
     * points at saved.jpg in the cache folder, which this test never writes.
     */
    private FragmentActivity openSharePage() {
        Bundle args = new Bundle();
        args.putInt(BaseShareFragment.EXTRA_SHARE_PIC_FROM, BaseShareFragment.FROM_BEAUTY);
        args.putString(BaseShareFragment.EXTRA_SAVE_PIC_PATH, RuntimeEnvironment.getApplication().getCacheDir() + "/saved.jpg");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShareFragment.newInstance(args), BaseShareFragment.BASE_SHARE_FRAGMENT_TAG).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void continueHomeAndRemoveAdsLeadOn() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity page = openSharePage();
        Taps.tap(page.findViewById(R.id.pv_next));
        assertEquals(MyPageAlbumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        // A new page is opened because the previous one is finishing after Home or Continue.
        page = openSharePage();
        Taps.tap(page.findViewById(R.id.pv_home));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(page.isFinishing());

        page = openSharePage();
        // Past the quick-click guard of an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(page.findViewById(R.id.piv_report_enter));
        // The report dialog is the latest one Robolectric recorded; clickOnItem(1) picks its
        // second list item.
        AlertDialog report = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(report).clickOnItem(1);
        assertEquals(SubscribeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
