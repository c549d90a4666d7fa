package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.aieditor.AiEditorActivity;
import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.billing.activity.IapSaleOffActivity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.movieconfirm.MovieConfirmFragment;
import com.elrovio.camera.xcamera.cover.selfieConfirm.ConfirmViewModel;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.renvozo.ipstore.web.IPStoreInternalWebViewActivity;

import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each beautyplus:// host opens its screen; a link asking for a newer app opens nothing. The movie link opens the
 * camera in movie mode, and a shot there carries the link to the confirm page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class WebRouterTest {

    /**
     * Intents started through any host are read back from this application's shadow, so every test
     * looks at this one queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachHostOpensItsScreen() {
        // Insertion order keeps the routes checked, and any failure reported, in the order
        // written. Several hosts share a target activity. Each key doubles as the assertion
        // message, so a failure names its link.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("beautyplus://groupselfies", MiniAppActivity.class);
        routes.put("beautyplus://easyeditor", MiniAppActivity.class);
        routes.put("beautyplus://handover", MiniAppActivity.class);
        routes.put("beautyplus://miniapp?type=1", MiniAppActivity.class);
        routes.put("beautyplus://ipstore", IPStoreInternalWebViewActivity.class);
        routes.put("beautyplus://zipai", CameraNewActivity.class);
        routes.put("beautyplus://style", CameraNewActivity.class);
        routes.put("beautyplus://video", CameraNewActivity.class);
        routes.put("beautyplus://meiyan?mode=edit", MyPageAlbumActivity.class);
        routes.put("beautyplus://magic", MyPageAlbumActivity.class);
        routes.put("beautyplus://feedback", WebActivity.class);
        routes.put("beautyplus://datoutie", CameraNewActivity.class);
        routes.put("beautyplus://movie", CameraNewActivity.class);
        routes.put("beautyplus://goto/settings", SettingActivity.class);
        routes.put("beautyplus://businessSaleOffActivity", IapSaleOffActivity.class);
        routes.put("beautyplus://subscribe", SubscribeActivity.class);
        routes.put("beautyplus://aiEditor?mode=1", AiEditorActivity.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // Each route is opened from its own freshly set-up host.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            assertTrue(route.getKey(), WebRouter.openUri(host, Uri.parse(route.getKey())));
            // Reading the next intent removes it from the queue. If a route started two intents,
            // the extra one would be read in the next pass and show up there as a mismatch.
            Intent next = shadowOf(app).getNextStartedActivity();
            // The component holds only a class name, so the expected class is compared by name.
            assertEquals(route.getKey(), route.getValue().getName(), next.getComponent().getClassName());
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A thirdview link carrying a package name opens no in-app screen. It is expected to start
        // an ACTION_VIEW intent whose data string contains that package name.
        assertTrue(WebRouter.openUri(host, Uri.parse("beautyplus://thirdview?packagename=com.example.other")));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString(), market.getDataString().contains("com.example.other"));
        // An empty queue here proves that the thirdview link started exactly one intent.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @After
    public void tearDown() {
        // The camera's and the start's loads end here, not in the next test.
        Workers.finish();
    }

    @Test
    public void movieLinkOpensTheMovieCameraWhoseShotCarriesTheLink() {
        // The permissions the camera screen may check are granted before it is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers 100,000 total, free and available blocks for the app's external files
        // directory, so StatFs queries on that path report space.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(WebRouter.openUri(host, Uri.parse("beautyplus://movie?platform=instagram")));
        Intent next = shadowOf(app).getNextStartedActivity();

        // The camera is built from the router's own intent, so whatever the link put in its extras
        // reaches the activity.
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class, next).setup().get();
        Taps.tap(camera.findViewById(R.id.cb));
        // After the tap, the confirm container must hold MovieConfirmFragment rather than some
        // other confirm page.
        assertTrue(camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container) instanceof MovieConfirmFragment);
        // The link travels as a WebEntity inside the photo data of the ConfirmViewModel scoped to
        // the camera activity.
        WebEntity link = ViewModelProviders.of(camera).get(ConfirmViewModel.class).getPhotoDataLiveData().getValue().getmWebEntity();
        // The platform query parameter from the link arrives unchanged.
        assertEquals("instagram", link.getPlatform());
    }

    @Test
    public void newerMinVersionShowsTheUpdateDialogInstead() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A minVersion above the running app's version makes openUri return false and start no
        // screen.
        assertFalse(WebRouter.openUri(host, Uri.parse("beautyplus://goto/settings?minVersion=999.0.0")));
        // The dialog is added through the main looper, so that looper is drained before the
        // fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The host started with no fragments, so the single fragment here is the one the router
        // added.
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
        // A host the router does not know also returns false.
        assertFalse(WebRouter.openUri(host, Uri.parse("beautyplus://unknown")));
    }
}
