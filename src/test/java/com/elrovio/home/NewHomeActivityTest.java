package com.elrovio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.SubscribeStore;
import app.net.ApiClient;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.widget.v2.BaseRecyclerViewAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;

import localserver.MaterialServer;
import testenv.Taps;
import testenv.Workers;

/**
 * Home shows the feed the server sends, and a tap on each of its buttons opens settings, camera,
 * album, mini apps and subscribe (the feed's subscribe row, group A's floating entry, group B's premium card); the banner's way to subscribe is walked
 * in StartTest.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The A/B service's answer for the Home subscription test, which the app keeps for the whole process. */
    private static void subsGroup(Boolean a, Boolean b) throws Exception {
        for (String name : new String[]{"homeSubsACache", "homeSubsBCache"}) {
            Field field = ABTestUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.endsWith("ACache") ? a : b);
        }
    }

    @After
    public void forgetSubsGroup() throws Exception {
        subsGroup(null, null);
    }

    private static String next(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsServedFeedAndButtonsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File data = folder.newFolder("data");
        File feed = new File(data, "v1/home/media");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), ("{\"update\":\"\",\"data\":{\"modules\":["
                + "{\"id\":41,\"type\":2,\"material_type\":2,\"style\":1,\"material_list\":[{\"id\":\"f1\",\"theme_number\":\"7\"}]},"
                + "{\"id\":42,\"type\":3,\"banner\":{\"fill_mode\":99}}]}}")
                .getBytes(StandardCharsets.UTF_8));
        MaterialServer server = new MaterialServer(data, 0).start();
        try {
            ApiClient.setHost(server.getUrl());
            NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
            RecyclerView content = home.findViewById(R.id.rv_content);
            BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) content.getAdapter();
            for (long end = Workers.deadline(); !(adapter.getItemCount() == 2 && ((ContentModule) adapter.getDataAt(0)).getId() == 41) && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, adapter.getItemCount());
            assertEquals(41, ((ContentModule) adapter.getDataAt(0)).getId());
            shadowOf(app).clearNextStartedActivities();
            // The served subscribe module (a banner of fill mode 99) is a row that opens subscribe.
            Taps.tap(content.findViewHolderForAdapterPosition(1).itemView);
            assertEquals("首页订阅模块", shadowOf(app).getNextStartedActivity().getStringExtra(SubscribeActivity.EXTRA_SOURCE));

            Taps.tap(home.findViewById(R.id.ivSetting));
            assertEquals(SettingActivity.class.getName(), next(app));
            Taps.tap(home.findViewById(R.id.go_camera));
            assertEquals("com.elrovio.camera.xcamera.CameraNewActivity", next(app));
            Taps.tap(home.findViewById(R.id.go_album_container));
            Intent album = shadowOf(app).getNextStartedActivity();
            assertEquals(MyPageAlbumActivity.class.getName(), album.getComponent().getClassName());
            assertEquals(4, album.getIntExtra("EXTRA_FROM", 0));
            Taps.tap(home.findViewById(R.id.go_mini_container));
            assertEquals(MiniAppActivity.class.getName(), next(app));
        } finally {
            server.stop();
        }
    }

    /** Serves a feed of six rows of one module (its fields after the id) from a fresh folder, as the API host. */
    private MaterialServer serveSixRows(String module) throws Exception {
        File data = folder.newFolder();
        File feed = new File(data, "v1/home/media");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), ("{\"update\":\"\",\"data\":{\"modules\":[{\"id\":1," + module + ",{\"id\":2," + module
                + ",{\"id\":3," + module + ",{\"id\":4," + module + ",{\"id\":5," + module + ",{\"id\":6," + module + "]}}").getBytes(StandardCharsets.UTF_8));
        MaterialServer server = new MaterialServer(data, 0).start();
        ApiClient.setHost(server.getUrl());
        return server;
    }

    /** Opens Home and waits until its feed shows the six rows. */
    private static NewHomeActivity openHomeWithSixRows() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        RecyclerView content = home.findViewById(R.id.rv_content);
        for (long end = Workers.deadline(); content.getAdapter().getItemCount() != 6 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Rows scrolled off and recycled stop following Home's resume and pause; the rows shown again follow them. */
    @Test
    public void recycledRowsStopFollowingHome() throws Exception {
        MaterialServer server = serveSixRows("\"type\":2,\"material_type\":2,\"style\":1,\"material_list\":[{\"id\":\"f1\"}]}");
        try {
            NewHomeActivity home = openHomeWithSixRows();
            RecyclerView content = home.findViewById(R.id.rv_content);
            LifecycleRegistry lifecycle = (LifecycleRegistry) home.getLifecycle();
            int atTop = lifecycle.getObserverCount();
            for (int dy : new int[]{100, -100}) {
                for (int i = 0; i < 30; i++) {
                    content.scrollBy(0, dy);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            assertEquals(atTop, lifecycle.getObserverCount());
        } finally {
            server.stop();
        }
    }

    /**
     * In group A the floating entry rides on the feed's third row and docks in place once that row scrolls
     * past the top; a tap on it opens subscribe, in the row and docked.
     */
    @Test
    public void subsGroupAFloatingEntryDocksAndOpensSubscribe() throws Exception {
        subsGroup(true, false);
        SubscribeStore.setShowHomeSubsEnter(true);
        Application app = RuntimeEnvironment.getApplication();
        MaterialServer server = serveSixRows("\"type\":2,\"material_type\":2,\"style\":1,\"title\":\"Filters\",\"material_list\":[{\"id\":\"f1\"},{\"id\":\"f2\"}]}");
        try {
            NewHomeActivity home = openHomeWithSixRows();
            RecyclerView content = home.findViewById(R.id.rv_content);
            View entry = (View) home.findViewById(R.id.adsorbent_background).getParent().getParent();
            assertEquals(content.findViewHolderForAdapterPosition(2).itemView, entry.getParent());
            shadowOf(app).clearNextStartedActivities();
            Taps.tap(entry);
            assertEquals("首页默认订阅入口", shadowOf(app).getNextStartedActivity().getStringExtra(SubscribeActivity.EXTRA_SOURCE));

            for (int i = 0; i < 20 && entry.getParent() != home.findViewById(R.id.rrl_adsort); i++) {
                content.scrollBy(0, 100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Another step docks it fully.
            content.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.findViewById(R.id.rrl_adsort), entry.getParent());
            Taps.tap(entry);
            assertEquals("首页悬浮icon订阅入口", shadowOf(app).getNextStartedActivity().getStringExtra(SubscribeActivity.EXTRA_SOURCE));
        } finally {
            server.stop();
        }
    }

    /** In group B an unsubscribed user gets the premium card instead of the banner; it opens subscribe, and the Settings button beside it still opens Settings. */
    @Test
    public void subsGroupBShowsThePremiumCard() throws Exception {
        subsGroup(false, true);
        SubscribeStore.setShowHomeSubsEnter(true);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_premium).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.subcribe_banner).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Taps.tap(home.findViewById(R.id.cv_premium));
        assertEquals(SubscribeActivity.class.getName(), next(RuntimeEnvironment.getApplication()));
        Taps.tapLater(home.findViewById(R.id.ivSetting));
        assertEquals(SettingActivity.class.getName(), next(RuntimeEnvironment.getApplication()));
    }
}
