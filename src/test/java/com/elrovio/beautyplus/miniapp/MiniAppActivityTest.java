package com.elrovio.beautyplus.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.autocamera.AutoCameraActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebRouter;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.mypage.MyPageAlbumActivity;

import testenv.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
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
        MiniAppActivity.launchWithBottomState(home, 1, true);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MiniAppActivity.class.getName(), launch.getComponent().getClassName());

        MiniAppActivity drawer = Robolectric.buildActivity(MiniAppActivity.class, launch).setup().get();
        // The panel slides up for 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView tools = drawer.findViewById(R.id.tool_list);
        assertTrue(tools.getAdapter().getItemCount() >= 9);
        RecyclerView.ViewHolder first = tools.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        Taps.tap(first.itemView);

        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPageAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertNotNull(album.getSerializableExtra("EXTRA_ALBUM_ROUTER"));
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void miniAppLinksPlayTheClickAnimationThenOpenTheirTool() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[][] links = {{"beautyplus://groupselfies", AutoCameraActivity.class.getName()},
                {"beautyplus://easyeditor", MyPageAlbumActivity.class.getName()}};
        for (String[] link : links) {
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            assertTrue(WebRouter.openUri(home, Uri.parse(link[0])));
            MiniAppActivity drawer = Robolectric.buildActivity(MiniAppActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // The drawer scrolls to the tool, loads its click animation and plays it for 1.1 s before opening the tool.
            for (long end = Workers.deadline(); shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertEquals(link[0], link[1], shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(drawer.isFinishing());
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
        assertEquals(4, album.getIntExtra("EXTRA_FROM", 0));

        Taps.tap(drawer.findViewById(R.id.v_top));
        // The drawer slides down for 200 ms, then finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(drawer.isFinishing());
    }
}
