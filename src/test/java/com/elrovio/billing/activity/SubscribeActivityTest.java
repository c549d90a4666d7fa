package com.elrovio.billing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.camera.settings.SubscribeStore;

import com.android.billingclient.api.PlayStoreTestAccess;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.beautyplus.network.ServerUrls;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 133: Home's subscribe entry opens the subscription page, which shows the store's prices; buying on the unpaid
 * store fails with the page's message and the page stays, and restoring finds nothing; once the (test-only) paid
 * store completes the purchase, it returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsPricesAndUnpaidPurchaseFails() throws Exception {
        // What the application does at every start.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // The billing server is this machine, on a port nothing listens on.
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        ServerUrls.INSTANCE.setBetaMrApiHost("http://127.0.0.1:9");
        GmsManager.Companion.getInstance().init();

        // Home's subscribe entry opens the page.
        ActivityController<NewHomeActivity> homeController = Robolectric.buildActivity(NewHomeActivity.class).setup();
        homeController.get().findViewById(R.id.subcribe_banner).performClick();
        Intent entry = shadowOf(homeController.get()).getNextStartedActivity();
        // Nothing disposes Home's billing listener on the store (Home lives on): drop it, as the page does.
        new ViewModelProvider(homeController.get()).get(SubscribeViewModel.class).disposeBilling();
        assertEquals(SubscribeActivity.class.getName(), entry.getComponent().getClassName());
        ActivityController<SubscribeActivity> controller = Robolectric.buildActivity(SubscribeActivity.class, entry).setup();
        SubscribeActivity activity = controller.get();
        TextView yearPrice = activity.findViewById(R.id.tv_year_price);
        idleUntil(() -> yearPrice.getText().length() > 0);
        assertEquals("US$42.99", yearPrice.getText().toString());
        assertEquals("US$5.99", ((TextView) activity.findViewById(R.id.tv_month_price)).getText().toString());

        activity.findViewById(R.id.rrl_yearly).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.purchasing_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // Restoring on the unpaid store finds nothing to restore.
        activity.findViewById(R.id.tv_restore).performClick();
        idleUntil(() -> activity.getString(R.string.restore_purchases_null_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.restore_purchases_null_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(SubscribeStore.isSubscribed());

        // Only a test can make the store paid: the yearly purchase then goes through and the page returns OK.
        PlayStoreTestAccess.approvePurchases(true);
        try {
            activity.findViewById(R.id.rrl_yearly).performClick();
            idleUntil(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        } finally {
            PlayStoreTestAccess.reset();
            SubscribeStore.setSubExpiryTime(activity, -1);
        }
        controller.pause().stop().destroy();
    }
}
