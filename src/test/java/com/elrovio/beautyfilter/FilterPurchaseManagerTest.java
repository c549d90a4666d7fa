package com.elrovio.beautyfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.billing.pro.GmsManager;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.template.bean.FilterGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import testenv.Workers;

/** Group prices come back as status 17 with the price map; a restore on the unpaid store finds nothing (24). */
@RunWith(RobolectricTestRunner.class)
public class FilterPurchaseManagerTest {

    private final List<String> statuses = Collections.synchronizedList(new ArrayList<>());
    private final FilterPurchaseManager manager = FilterPurchaseManager.Companion.getInstance();

    @Before
    public void setUp() {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        GmsManager.Companion.getInstance().init();
        // The store tells every listener of every answer: a subscription price query still in flight from an
        // earlier test in this JVM (the subscription page's) may land here, so only this test's answers count.
        manager.initIab((status, groupNumber, extraInfo) -> {
            if (extraInfo == null || !extraInfo.toString().contains("subscribtion")) {
                statuses.add(status + (extraInfo == null ? "" : " " + extraInfo));
            }
        });
    }

    @After
    public void tearDown() {
        manager.onDestroy();
    }

    private void waitFor(int count) throws InterruptedException {
        for (long end = Workers.deadline(); statuses.size() < count && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static FilterGroup group(String productId) {
        FilterGroup group = new FilterGroup();
        group.setProductId(productId);
        return group;
    }

    @Test
    public void pricesThenRestoreOnTheUnpaidStore() throws Exception {
        manager.queryAllFilterGroupPrice(Arrays.asList(group("filter.pack.a"), group("null"), group(null)));
        waitFor(1);
        assertEquals("[17 {filter.pack.a=US$1.99}]", statuses.toString());

        statuses.clear();
        manager.restoreFilterGroup(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(1);
        assertEquals("[24]", statuses.toString());
    }
}
