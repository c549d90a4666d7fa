package com.elrovio.camera.beauty.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import app.camera.settings.CameraSettings;

import com.android.billingclient.api.PlayStoreTestAccess;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.billing.pro.GmsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testenv.Taps;
import testenv.Workers;

/**
 * The movie filter's unlock dialog shows the store price; on the unpaid billing stand-in a purchase (tapped
 * through the window) fails and leaves it locked; a paid store unlocks the filter and reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieIapDialogTest {

    @After
    public void tearDown() {
        PlayStoreTestAccess.reset();
        CameraSettings.setMoviePurchased(Robolectric.buildActivity(Activity.class).get(), false);
    }

    @Test
    public void unpaidPurchaseFailsAndPaidUnlocks() {
        // The billing server is this machine, on a port nothing listens on.
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        ServerUrls.INSTANCE.setBetaMrApiHost("http://127.0.0.1:9");
        GmsManager.Companion.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        MovieIapDialog dialog = new MovieIapDialog(activity, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), true)
                .setResultListener(results::add);
        dialog.show();
        View buy = dialog.findViewById(R.id.button_second);
        Workers.await(buy::isClickable);
        assertTrue(((android.widget.TextView) buy).getText().length() > 0);

        click(buy);
        Workers.finish();
        assertTrue(dialog.isShowing());
        assertFalse(CameraSettings.isMoviePurchased(activity));
        assertTrue(results.isEmpty());

        PlayStoreTestAccess.approvePurchases(true);
        click(buy);
        Workers.await(() -> !results.isEmpty());
        assertEquals("[true]", results.toString());
        assertFalse(dialog.isShowing());
        assertTrue(CameraSettings.isMoviePurchased(activity));
    }

    private static void click(View view) {
        // One click guard throttles every button of the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(view);
    }
}
