package com.elrovio.billing.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.billing.bean.SubConfigInfo;
import com.elrovio.billing.pro.GmsManager;
import com.renvozo.library.application.BaseApplication;

import localserver.LocalServerRule;
import testenv.Workers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The billing server's requests go to the API host: the subscription page applies the subscription config it
 * serves (its discounts show); with nothing served, the request ends in its failure path. BillingUrls builds its URLs
 * once, from ServerUrls, when first loaded: this runs in its own sandbox (the instrumented package sets it apart), and
 * the server is the host before that sandbox's first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elrovio.billing.sync")
public class SubscriptionServiceTest {

    @ClassRule
    public static LocalServerRule server = new LocalServerRule();

    @Test
    public void subscriptionPageAppliesTheServedConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        File config = server.write("v1/subs", "{\"data\":{\"status\":1,"
                + "\"monthly\":{\"status\":1,\"product_id\":\"com.elrovio.beautyplus.subscribtion.1month.online\",\"discount\":0.5},"
                + "\"annually\":{\"status\":1,\"product_id\":\"com.elrovio.beautyplus.subscribtion.1year.online\",\"discount\":0.7}}}");
        GmsManager.Companion.getInstance().init();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscribeActivity.launch(host, "设置页");
        SubscribeActivity page = Robolectric.buildActivity(SubscribeActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        TextView monthlyTip = page.findViewById(R.id.rtv_discount_monthly_tips);
        Workers.await(() -> monthlyTip.getVisibility() == View.VISIBLE);
        assertEquals("50%", monthlyTip.getText().toString());
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("GET /v1/subs?")));

        config.delete();
        AtomicBoolean failed = new AtomicBoolean();
        SubscriptionService.requestSubsConfig(new SubscriptionService.ConfigCallback() {
            public void onSuccess(SubConfigInfo info) {
            }

            public void onFailure() {
                failed.set(true);
            }
        });
        assertTrue(failed.get());
    }
}
