package com.elrovio.billing.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.camera.settings.SubscribeStore;

import com.android.billingclient.api.PlayStoreTestAccess;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.beautyplus.network.ServerUrls;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testenv.Taps;
import testenv.Workers;

/**
 * The subscription page shows the store's prices; once the (test-only) paid store completes a tapped
 * plan's purchase, it returns RESULT_OK. (The unpaid store's messages for buying and restoring, reached from Home's
 * banner, are walked in StartTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

    @Test
    public void showsPricesAndAPaidPurchaseReturnsOk() throws Exception {
        // What the application does at every start.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // The billing server is this machine, on a port nothing listens on.
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        ServerUrls.INSTANCE.setBetaMrApiHost("http://127.0.0.1:9");
        GmsManager.Companion.getInstance().init();

        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscribeActivity.launch(caller, "test");
        ActivityController<SubscribeActivity> controller =
                Robolectric.buildActivity(SubscribeActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        SubscribeActivity activity = controller.get();
        TextView yearPrice = activity.findViewById(R.id.tv_year_price);
        Workers.await(() -> yearPrice.getText().toString().startsWith("US$"));
        assertEquals("US$42.99", yearPrice.getText().toString());
        assertEquals("US$5.99", ((TextView) activity.findViewById(R.id.tv_month_price)).getText().toString());

        // Only a test can make the store paid: the yearly purchase then goes through and the page returns OK.
        PlayStoreTestAccess.approvePurchases(true);
        try {
            Taps.tap(activity.findViewById(R.id.rrl_yearly));
            Workers.await(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            controller.pause().stop().destroy();
            // The purchase's own follow-up work ends before the store goes back to unpaid.
            Workers.finish();
        } finally {
            PlayStoreTestAccess.reset();
            // The store's last orders (kept by the app's billing singleton for later pages) and the expiry go too.
            GmsManager.Companion.getInstance().getPurchaseData().setValue(null);
            SubscribeStore.setSubExpiryTime(activity, -1);
        }
    }
}
