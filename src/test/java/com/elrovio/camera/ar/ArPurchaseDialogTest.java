package com.elrovio.camera.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialPaidInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testenv.Taps;
import testenv.Workers;

/**
 * Tapped through the window: a paid AR material's purchase dialog on the unpaid billing stand-in: buying fails and
 * leaves it locked; subscribe opens the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ArPurchaseDialogTest {

    @Test
    public void unpaidPurchaseStaysLockedAndSubscribeOpensStore() {
        Application app = RuntimeEnvironment.getApplication();
        ArMaterialPaidInfo paid = new ArMaterialPaidInfo();
        paid.setId(70L);
        paid.setNumber(70);
        paid.setCategoryNumber(20);
        paid.setGoodsId("com.test.ar70");
        paid.setItems("[{\"number\":\"501\"}]");
        BeautyplusDatabaseManager.getArMaterialPaidInfoDao(app).insertOrReplace(paid);
        ArMaterial material = new ArMaterial();
        material.setNumber(501);
        material.setGroupNumber(20);
        material.setArMaterialPaidInfo(paid);
        BeautyplusDatabaseManager.getArMaterialDao(app).insertOrReplace(material);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArMaterialViewModel viewModel = new ViewModelProvider(activity).get(ArMaterialViewModel.class);
        BaseArInAppDialog dialog = ArControllerFactory.create(activity, material, viewModel, false, "自拍");
        dialog.show();
        View buy = dialog.findViewById(R.id.rl_purchase);
        // The buy button waits for the billing set-up's answer, which comes from the billing manager's workers.
        Workers.await(buy::isEnabled);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_subscribe).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ptv_restore).getVisibility());

        assertTrue(buy.isEnabled());
        // One click guard throttles every button of the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int toasts = ShadowToast.shownToastCount();
        Taps.tap(buy);
        // The unpaid store's answer comes back through the billing manager: the dialog tells it with a toast.
        Workers.await(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(paid.getIsPaid() == 2);
        assertTrue(material.isNeedPay());
        assertFalse(material.isDownLoading());
        assertTrue(dialog.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(dialog.findViewById(R.id.rl_subscribe));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        dialog.dismiss();
        ((ArPurchaseDialog) dialog).release();
        // The database outlives one test in this JVM.
        BeautyplusDatabaseManager.getArMaterialDao(app).deleteById(501);
        BeautyplusDatabaseManager.getArMaterialPaidInfoDao(app).deleteById(70L);
    }
}
