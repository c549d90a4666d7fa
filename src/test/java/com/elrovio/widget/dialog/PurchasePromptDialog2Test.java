package com.elrovio.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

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
import testenv.Views;
import testenv.Workers;

/**
 * The mosaic pen's unlock: the purchase prompt shows Buy with the store's price and the watch-a-video
 * row with its word; a tap through the
 * window reports the purchase and, on the unpaid store, leaves the dialog open; a paid store closes it unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePromptDialog2Test {

    @After
    public void tearDown() {
        PlayStoreTestAccess.reset();
    }

    @Test
    public void buyIsTappedAndOnlyAPaidStoreUnlocks() {
        // The billing server is this machine, on a port nothing listens on.
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        ServerUrls.INSTANCE.setBetaMrApiHost("http://127.0.0.1:9");
        GmsManager.Companion.getInstance().init();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        PurchasePromptDialog2 dialog = new PurchasePromptDialog2.Builder()
                .setIapId("com.example.mosaic.pen")
                .setAdId(R.string.ad_slot_mosaic_rewardedvideo_ad)
                .setMaterialDes("Pen")
                .setPurchaseListener(type -> events.add("action " + type))
                .setDismissListener(success -> events.add("unlocked " + success))
                .build();
        dialog.show(activity.getSupportFragmentManager(), "MosaicUnlock");
        shadowOf(Looper.getMainLooper()).idle();
        View buy = dialog.getDialog().findViewById(R.id.purchase_container);
        Workers.await(buy::isClickable);
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.btn_purchase)).getText().length() > 0);
        // The ad SDK's stand-in never opens a slot: a loaded rewarded video, as its load reports one, shows the
        // watch-a-video row with its word.
        new ViewModelProvider(dialog).get(PurchasePromptViewModel.class).getAdStateLiveData().setValue(PurchasePromptViewModel.AdState.STATE_NONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.sub_watch_video_to_unlocl), Views.wordOver(dialog.getDialog().findViewById(R.id.watch_video_container)));

        click(buy);
        Workers.finish();
        assertEquals("[action " + PurchasePromptDialog2.PurchaseType.TYPE_PURCHASE + "]", events.toString());
        assertTrue(dialog.getDialog().isShowing());

        PlayStoreTestAccess.approvePurchases(true);
        click(buy);
        Workers.await(() -> events.contains("unlocked true"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    private static void click(View view) {
        // One click guard throttles every button of the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(view);
    }
}
