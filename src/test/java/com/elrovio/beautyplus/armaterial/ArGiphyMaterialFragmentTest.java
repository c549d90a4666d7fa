/*
 * Tests the sticker panel against a local server that replays canned Giphy-shaped JSON for the
 * trending and search paths. searchCat hosts the fragment in a plain activity and waits for the
 * one trending sticker. It then types cat and lets 400 ms of main-looper time pass before waiting
 * for the two hits. The tests read the server's request log: load more must repeat the query at an
 * offset 20 past the previous one, and both trending and the first search start at offset 0. The
 * camera test hosts the panel in the camera activity, taps a sticker whose image is served
 * locally, and drags it onto the delete button through dispatched touch events.
 */
package com.elrovio.beautyplus.armaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import localserver.LocalServerRule;
import testenv.Taps;
import testenv.Workers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The sticker panel opens on trending stickers, a typed word lists its results, and loading more appends the next
 * page; a picked sticker (tapped through the window) is placed on the camera's preview, and dragging it onto the bin
 * deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ArGiphyMaterialFragmentTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /** Serves one trending sticker and two search hits, opens the page on the trending one and types "cat"; returns its host. */
    private FragmentActivity searchCat() throws Exception {
        // One trending sticker, so the list holds exactly one item once it has loaded.
        server.write("giphy/v1/stickers/trending", "{\"data\":[{\"type\":\"sticker\",\"id\":\"t1\"}],\"meta\":{\"status\":200,\"response_id\":\"t\"}}");
        // Two search hits; the same reply serves every search request, so each load more adds two
        // more.
        server.write("giphy/v1/stickers/search", "{\"data\":[{\"type\":\"sticker\",\"id\":\"s1\"},{\"type\":\"sticker\",\"id\":\"s2\"}],"
                + "\"meta\":{\"status\":200,\"response_id\":\"s\"}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list view can be looked up on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArGiphyMaterialFragment()).commitNow();
        RecyclerView stickers = host.findViewById(R.id.material_list);
        Workers.await(() -> stickers.getAdapter().getItemCount() == 1);
        ((EditText) host.findViewById(R.id.search_input)).setText("cat");
        // Advances the main looper clock 400 ms so any delay before searching has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Workers.await(() -> stickers.getAdapter().getItemCount() == 2);
        return host;
    }

    @Test
    public void searchListsStickersAndLoadMoreAppendsTheNextPage() throws Exception {
        FragmentActivity host = searchCat();
        RecyclerView stickers = host.findViewById(R.id.material_list);

        ((SmartRefreshLayout) host.findViewById(R.id.refresh_layout)).loadMore();
        // Two first-page hits plus two from the repeated reply make four.
        Workers.await(() -> stickers.getAdapter().getItemCount() == 4);
        // Each logged request is a method, a space, then the path with its query; the part after
        // the first space is parsed as a URI.
        List<Uri> searches = server.getRequests().stream().filter(r -> r.contains("/giphy/v1/stickers/search"))
                .map(r -> Uri.parse(r.substring(r.indexOf(' ') + 1))).collect(Collectors.toList());
        assertEquals(2, searches.size());
        assertEquals("cat", searches.get(1).getQueryParameter("q"));
        // The next page starts 20 past the first, which the other test shows is 0, so 0 then 20.
        assertEquals(Integer.parseInt(searches.get(0).getQueryParameter("offset")) + 20, Integer.parseInt(searches.get(1).getQueryParameter("offset")));
    }

    @Test
    public void trendingAndATypedWordStartFromTheFirstSticker() throws Exception {
        searchCat();

        // Trending and search both live under /giphy/v1/stickers/, so this list holds their
        // offsets in request order.
        List<String> offsets = server.getRequests().stream().filter(r -> r.contains("/giphy/v1/stickers/"))
                .map(r -> Uri.parse(r.substring(r.indexOf(' ') + 1)).getQueryParameter("offset")).collect(Collectors.toList());
        // Trending first, then the search for cat, each at offset 0.
        assertEquals(List.of("0", "0"), offsets);
    }

    @Test
    public void pickedStickerIsPlacedOnTheCameraAndDraggingItToTheBinDeletesIt() throws Exception {
        // This reply adds an original image URL on the local server, so the picked sticker can be
        // fetched.
        server.write("giphy/v1/stickers/trending", "{\"data\":[{\"type\":\"sticker\",\"id\":\"t1\",\"images\":{\"original\":"
                + "{\"url\":\"" + server.getUrl() + "/giphy/t1.gif\"}}}],\"meta\":{\"status\":200,\"response_id\":\"t\"}}");
        // The image body is only the GIF header signature.
        server.write("giphy/t1.gif", "GIF89a");
        // Grants the camera activity its camera, audio and storage permissions before setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraNewActivity.class)).setup().get();
        camera.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArGiphyMaterialFragment()).commitNow();
        RecyclerView stickers = camera.findViewById(R.id.material_list);
        // Waits on child views rather than on the item count, because the tap needs a laid-out
        // child.
        Workers.await(() -> stickers.getChildCount() == 1);
        Taps.tap(stickers.getChildAt(0));
        // Picking is asynchronous, so this waits until the camera view model reports a sticker.
        Workers.await(camera.bpCameraViewModel::hasGiphy);

        Rect sticker = camera.bpCameraViewModel.getCurrentGifRect();
        Rect bin = camera.getDeleteButtonRect();
        // Presses on the sticker's centre, moves to the bin's centre where the delete label must
        // show, then releases there.
        touch(camera, MotionEvent.ACTION_DOWN, sticker.centerX(), sticker.centerY());
        touch(camera, MotionEvent.ACTION_MOVE, bin.centerX(), bin.centerY());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_gif_delete).getVisibility());
        touch(camera, MotionEvent.ACTION_UP, bin.centerX(), bin.centerY());
        // Deleting clears both the sticker and its rectangle.
        assertFalse(camera.bpCameraViewModel.hasGiphy());
        assertNull(camera.bpCameraViewModel.getCurrentGifRect());
        Workers.finish();
    }

    /**
     * Builds a single-pointer event with equal down and event times, dispatches it to the
     * activity, then recycles it.
     */
    private static void touch(CameraNewActivity camera, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        camera.dispatchTouchEvent(event);
        event.recycle();
    }
}
