/*
 * Drives the mini-app drawer through real activities. Each launch is read back from the
 * application's started-activity queue and, where needed, rebuilt as an activity from that same
 * intent. The main looper is advanced by fake time so slide animations and delayed launches can
 * run. Between launches, an activity's finishing flag shows whether the drawer closed. One test
 * changes the process-wide region and agreement settings and restores them in finally, so tests
 * after it see a clean state.
 */
package com.elrovio.beautyplus.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.autocamera.AutoCameraActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebRouter;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.util.DeviceUtil;
import com.elrovio.widget.ActivityStateChecker;
import com.elrovio.widget.v2.ItemModel;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.ipstore.web.IPStoreInternalWebViewActivity;

import testenv.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import testenv.Workers;

/**
 * Home opens the mini-app drawer; its tool grid lists the tools and a tap on Easy Editor opens the album with the
 * editor's router; the Camera and Album shortcuts open their screens and a tap above the panel closes the drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class MiniAppActivityTest {

    @Test
    public void drawerListsToolsAndATapOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The helper only starts the drawer; its intent is taken from the app's queue so the
        // drawer is built with exactly the extras launchWithBottomState put on it.
        MiniAppActivity.launchWithBottomState(home, 1, true);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MiniAppActivity.class.getName(), launch.getComponent().getClassName());

        MiniAppActivity drawer = Robolectric.buildActivity(MiniAppActivity.class, launch).setup().get();
        // The panel slides up for 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView tools = drawer.findViewById(R.id.tool_list);
        // findViewHolderForAdapterPosition returns null for a row not yet laid out; the 300 ms
        // idle above gives layout time, and assertNotNull fails clearly if it did not happen.
        assertTrue(tools.getAdapter().getItemCount() >= 9);
        RecyclerView.ViewHolder first = tools.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        Taps.tap(first.itemView);

        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPageAlbumActivity.class.getName(), album.getComponent().getClassName());
        // A null router would mean the album opened without the editor route.
        assertNotNull(album.getSerializableExtra("EXTRA_ALBUM_ROUTER"));
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void miniAppLinksPlayTheClickAnimationThenOpenTheirTool() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each pair holds a deep link and the class of the activity it must end at.
        String[][] links = {{"beautyplus://groupselfies", AutoCameraActivity.class.getName()},
                {"beautyplus://easyeditor", MyPageAlbumActivity.class.getName()}};
        for (String[] link : links) {
            // A fresh home is built per link so the previous round's finished drawer is not
            // reused.
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            assertTrue(WebRouter.openUri(home, Uri.parse(link[0])));
            MiniAppActivity drawer = Robolectric.buildActivity(MiniAppActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // The drawer scrolls to the tool, loads its click animation and plays it for 1.1 s before opening the tool.
            for (long end = Workers.deadline(); shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
                // Each pass advances 100 ms of fake time and sleeps 20 ms of real time so
                // background loading can finish; the loop stops once a launch is queued, peeked
                // without removing it, or when Workers.deadline passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // The link itself is the failure message, naming which route went wrong.
            assertEquals(link[0], link[1], shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(drawer.isFinishing());
        }
    }

    /** A user in the EU who has not agreed (AI tools are barred) taps the IP store tool: the store opens. */
    @Test
    public void ipStoreToolOpensTheStoreWhereAiToolsAreBarred() {
        Application app = RuntimeEnvironment.getApplication();
        // The current agreement is kept so finally can put it back.
        boolean agreed = SettingPrefs.isUserProtocolAgreed(app);
        // A German location with the agreement off puts the user in the case where AI tools are
        // barred.
        DeviceUtil.saveLocation(app, new LocationBean("DE", "Germany", "Berlin"));
        SettingPrefs.setAgreeUserProtocol(app, false);
        // The checker is run after the settings change and again after they are restored.
        ActivityStateChecker.check(app);
        try {
            MiniAppActivity drawer = Robolectric.buildActivity(MiniAppActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            RecyclerView tools = drawer.findViewById(R.id.tool_list);
            List<? extends ItemModel> items = ((MultiTypeAdapter) tools.getAdapter()).getItems();
            int store = 0;
            // Linear search by name with no bound: if IP_STORE is absent, get throws
            // IndexOutOfBoundsException and the test fails.
            while (!MiniApp.IP_STORE.equals(((MiniApp) items.get(store).getData()).getName())) {
                store++;
            }
            // Scrolling and then idling lays out the row, so its view holder exists before the
            // tap.
            tools.scrollToPosition(store);
            shadowOf(Looper.getMainLooper()).idle();
            Taps.tap(tools.findViewHolderForAdapterPosition(store).itemView);
            assertEquals(IPStoreInternalWebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The region and the agreement are kept for the process: put them back for the tests after.
            SettingPrefs.setAgreeUserProtocol(app, agreed);
            // Clearing this preferences file is what the test relies on to undo saveLocation.
            app.getSharedPreferences("device_location", Context.MODE_PRIVATE).edit().clear().commit();
            ActivityStateChecker.check(app);
        }
    }

    @Test
    public void shortcutsOpenCameraAndAlbumAndTheTopCloses() {
        Application app = RuntimeEnvironment.getApplication();
        MiniAppActivity drawer = Robolectric.buildActivity(MiniAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Taps.tap(drawer.findViewById(R.id.go_camera));
        assertEquals(CameraNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(drawer.isFinishing());

        drawer = Robolectric.buildActivity(MiniAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Taps.tap(drawer.findViewById(R.id.go_album_container));
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPageAlbumActivity.class.getName(), album.getComponent().getClassName());
        // The album is told it was opened from the drawer's shortcut by EXTRA_FROM 4; 0 is the
        // default read when the extra is missing.
        assertEquals(4, album.getIntExtra("EXTRA_FROM", 0));

        // A fresh drawer is built for the album shortcut; tapping the area above the panel is
        // checked on that drawer.
        Taps.tap(drawer.findViewById(R.id.v_top));
        // The drawer slides down for 200 ms, then finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(drawer.isFinishing());
    }
}
