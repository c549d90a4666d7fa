package com.elrovio.beautyplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.setting.camerasetting.CameraSettingActivity;
import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.FakeMediaProvider;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.renvozo.library.application.BaseApplication;

import app.camera.settings.PictureQualityPrefs;
import app.camera.settings.SettingPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import localserver.LocalServerRule;
import testenv.Taps;
import testenv.Workers;

/**
 * The start, Home and the screens it opens, as a new user meets them, by taps through the window: the launcher's splash
 * leads to the welcome cards ("1/3" shown), the last card's Enter to Home, whose agreement dialog is read and agreed;
 * from Home the user reaches the camera, the album (a photo's Edit opens the editor), the mini-app drawer (a tool
 * opens), Settings (an image quality is picked) and the subscription page (buying and restoring on the unpaid store
 * give their messages). A later run goes to the camera when the camera settings' camera-on-start switch, reached from
 * the camera's top bar, is on, else to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen the app opened last, started as the system would. */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private void startedNext(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private void photoInTheMediaStore() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(folder.newFolder("Camera"), "a.jpg");
        Files.write(photo.toPath(), new byte[]{1});
        ShadowBitmapFactory.provideWidthAndHeightHints(photo.getPath(), 300, 400);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, photo.getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, 1000L);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void newUserWalksFromTheLauncherThroughHome() throws Exception {
        // A first run: no version stored yet, no welcome shown, nothing agreed (the settings store outlives one test).
        SettingPrefs.updateVersionCode(app, 0);
        SettingPrefs.setWelcomePageShowed(false);
        SettingPrefs.setAgreeUserProtocol(app, false);
        // The billing server is this machine, on a port nothing listens on.
        BaseApplication.setApplication(app);
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        ServerUrls.INSTANCE.setBetaMrApiHost("http://127.0.0.1:9");
        GmsManager.Companion.getInstance().init();
        photoInTheMediaStore();
        // Home's feed: a slideshow, AR stickers and two filter rows, taller than the window.
        String materials = "\"material_list\":[{\"id\":\"m1\",\"title\":\"One\",\"color\":\"#FB5986\"},"
                + "{\"id\":\"m2\",\"title\":\"Two\",\"color\":\"#26C6DA\"},{\"id\":\"m3\",\"title\":\"Three\",\"color\":\"#66BB6A\"}]";
        server.write("v1/home/media", "{\"update\":\"\",\"data\":{\"modules\":["
                + "{\"id\":1,\"type\":1,\"slideshow_list\":[{\"id\":\"s1\"},{\"id\":\"s2\"}]},"
                + "{\"id\":2,\"type\":2,\"material_type\":1,\"style\":1,\"title\":\"AR\"," + materials + "},"
                + "{\"id\":3,\"type\":2,\"material_type\":2,\"style\":1,\"title\":\"Filters\"," + materials + "},"
                + "{\"id\":4,\"type\":2,\"material_type\":2,\"style\":2,\"title\":\"More filters\"," + materials + "}]}}");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartUpAdvertActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(StartUpAdvertActivity.class, launch).setup();
        // The start request runs on a worker thread and posts back: wait in real time as well as on the looper.
        Workers.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });

        WelcomeActivity welcome = open(WelcomeActivity.class);
        TextView indicator = welcome.findViewById(R.id.v_tv_indicator);
        assertEquals("1/3", indicator.getText().toString());
        assertTrue(indicator.getWidth() > 0 && indicator.getHeight() > 0);
        // A swipe to the last card, which swaps Skip for Enter.
        ((ViewPager2) welcome.findViewById(R.id.v_vp_card)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.v_tv_skip).getVisibility());
        Taps.tap(welcome.findViewById(R.id.v_tv_enter));

        NewHomeActivity home = open(NewHomeActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        for (int id : new int[]{R.id.text_title, R.id.text_content, R.id.button_agree}) {
            TextView text = agreement.findViewById(id);
            assertTrue(text.getText().length() > 0 && text.getWidth() > 0 && text.getHeight() > 0);
        }
        Taps.tap(agreement.findViewById(R.id.button_agree));
        assertFalse(agreement.isShowing());
        assertFalse(SettingPrefs.isUserProtocolNotAgreed(app));
        shadowOf(app).clearNextStartedActivities();

        Taps.tap(home.findViewById(R.id.go_camera));
        startedNext(CameraNewActivity.class);

        Taps.tap(home.findViewById(R.id.go_album_container));
        MyPageAlbumActivity album = open(MyPageAlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.rv_album);
        Workers.await(() -> photos.getChildCount() == 1);
        Taps.tap(photos.getChildAt(0).findViewById(R.id.iv_preview));
        startedNext(BeautyMainActivity.class);

        Taps.tap(home.findViewById(R.id.go_mini_container));
        MiniAppActivity drawer = open(MiniAppActivity.class);
        RecyclerView tools = drawer.findViewById(R.id.tool_list);
        Taps.tap(tools.getChildAt(0));
        startedNext(MyPageAlbumActivity.class);

        Taps.tap(home.findViewById(R.id.ivSetting));
        SettingActivity settings = open(SettingActivity.class);
        Taps.tap(settings.findViewById(R.id.ll_image_resolution));
        ImageQualitySettingActivity quality = open(ImageQualitySettingActivity.class);
        Taps.tap(quality.findViewById(R.id.rl_quality_higher));
        assertEquals(2, PictureQualityPrefs.getPictureQuality(app));

        // Once the feed is scrolled, the subscribe banner slides in over the bottom bar.
        RecyclerView feed = home.findViewById(R.id.rv_content);
        Workers.await(() -> feed.getAdapter().getItemCount() == 4);
        feed.scrollBy(0, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Taps.tap(home.findViewById(R.id.subcribe_banner));
        SubscribeActivity subscribe = open(SubscribeActivity.class);
        TextView monthPrice = subscribe.findViewById(R.id.tv_month_price);
        Workers.await(() -> monthPrice.getText().toString().startsWith("US$"));
        Taps.tap(subscribe.findViewById(R.id.rrl_monthly));
        Workers.await(() -> subscribe.getString(R.string.purchasing_failure).equals(ShadowToast.getTextOfLatestToast()));
        Taps.tap(subscribe.findViewById(R.id.tv_restore));
        Workers.await(() -> subscribe.getString(R.string.restore_purchases_null_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(subscribe.isFinishing());
    }

    @Test
    public void cameraOnStartSwitchSendsTheNextLaunchToTheCamera() throws InterruptedException {
        SettingPrefs.setWelcomePageShowed(true);
        SettingPrefs.setCameraStartupEnabled(app, false);
        // The camera's top bar opens its settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        Taps.tapLater(camera.findViewById(R.id.mIvSettingNew));
        CameraSettingActivity settings = open(CameraSettingActivity.class);
        View cameraOnStart = settings.findViewById(R.id.switch_camera_startup);
        Taps.tap(cameraOnStart);
        assertEquals(CameraNewActivity.class.getName(), launch().getComponent().getClassName());

        Taps.tap(cameraOnStart);
        assertEquals(NewHomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** Starts the launcher's activity and returns the next screen the splash opens. */
    private Intent launch() throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartUpAdvertActivity.class, launch).setup();
        Intent next = null;
        // The start request runs on a worker thread and posts back: wait in real time as well as on the looper.
        for (long end = Workers.deadline(); next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        return next;
    }
}
