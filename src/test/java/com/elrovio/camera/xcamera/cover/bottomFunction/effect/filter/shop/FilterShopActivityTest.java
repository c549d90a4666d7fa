/*
 * Drives the filter shop activity through its views against a local material server. Each test
 * writes the category list (category 1001, group 501 with filters 50101 and 50102), points the API
 * client at the server, and has the shared filter manager initialise and pull. The activity is
 * then built and its rows tapped. The first test also serves a zip for 50101, downloads the group,
 * opens and closes the group's page, and reads the activity result. The second checks that the
 * back key closes the group page before the shop. The await helper polls, running the main looper,
 * until the background work shows its result or a deadline passes.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testenv.Taps.tapAt;
import static testenv.Taps.tapLater;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NewFilterConfig;
import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyfilter.FilterCategoryInfo;
import com.renvozo.template.bean.FilterGroup;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.net.ApiClient;
import localserver.MaterialServer;
import testenv.Workers;

/**
 * Tapped through the window: the filter shop lists the served categories and groups; a group's download fetches
 * and unpacks it, the group's page opens and closes, and the back arrow returns the filter to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class FilterShopActivityTest {

    /**
     * Holds the served files; it is removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MaterialServer server;

    /**
     * Both tests assign server before anything that can fail after the rule, so it is stopped
     * without a null check, and the API host is reset.
     */
    @After
    public void tearDown() {
        server.stop();
        ApiClient.setHost(null);
    }

    @Test
    public void listsGroupsDownloadsOneAndReturnsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File data = tmp.newFolder("server");
        server = new MaterialServer(data, 0).start();
        // Served as 50101.zip with one entry, which the download is expected to unpack into the
        // filter's folder.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(data, "50101.zip")))) {
            out.putNextEntry(new ZipEntry("filterConfig.plist"));
            out.write("<plist/>".getBytes(StandardCharsets.UTF_8));
        }
        File list = new File(data, "v1/material/beauty_plus_filter_tag.json");
        list.getParentFile().mkdirs();
        // Only 50101 carries a config_file URL, which points at the zip above; 50102 has none.
        Files.write(list.toPath(), ("{\"update\":\"8\",\"data\":[{\"m_id\":1001,\"name\":\"Natural\",\"filter_pack_list\":[{\"m_id\":501,"
                + "\"title\":\"Soft\",\"tag\":2,\"filter_list\":[{\"m_id\":50101,\"name\":\"Soft 1\",\"config_file\":\""
                + server.getUrl() + "/50101.zip\"},{\"m_id\":50102,\"name\":\"Soft 2\"}]}]}]}").getBytes(StandardCharsets.UTF_8));
        ApiClient.setHost(server.getUrl());
        NewBeautyFilterManager manager = NewBeautyFilterManager.Companion.getInstance();
        manager.initFilterManager();
        // The pull here is not drained with Workers, so the test polls until group 501 exists.
        manager.pullOnlineData();
        await(() -> manager.getFilterGroup(501) != null);

        FragmentActivity camera = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starting the shop from a plain activity records the intent; building the shop from that
        // recorded intent keeps the extras that startForResult put in (7 and -1).
        FilterShopActivity.Companion.startForResult(camera, 7, -1);
        Intent open = shadowOf(app).getNextStartedActivity();
        FilterShopActivity shop = Robolectric.buildActivity(FilterShopActivity.class, open).setup().get();
        FilterShopViewModel model = new ViewModelProvider(shop).get(FilterShopViewModel.class);
        List<FilterCategoryInfo> tags = model.getTagDataEvent().getValue();
        // Keeps the index of the last category with id 1001, or -1 if there is none.
        int tag = -1;
        for (int i = 0; i < tags.size(); i++) {
            tag = tags.get(i).getCategoryId() == 1001 ? i : tag;
        }
        // Tapping the category tab fills the group list with that category's groups.
        tapAt(shop.findViewById(R.id.twoLineRv), tag);
        List<FilterGroup> groups = model.getGroupDataEvent().getValue();
        int position = -1;
        for (int i = 0; i < groups.size(); i++) {
            position = groups.get(i).getGroupId() == 501 ? i : position;
        }
        assertTrue(position >= 0);

        RecyclerView groupList = shop.findViewById(R.id.groupRv);
        // After scrolling, the main looper is idled so the row is laid out; otherwise
        // findViewHolderForAdapterPosition can return null.
        groupList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = groupList.findViewHolderForAdapterPosition(position).itemView;
        // A group not downloaded yet offers its download button alone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.downloadBtn).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.premiumBtn).getVisibility());
        // The hot area triggers the download, which runs in the background and is waited for
        // below.
        tapLater(row.findViewById(R.id.btn_hot_area));
        File unpacked = new File(NewFilterConfig.Companion.getFilterRootDir() + 50101, "filterConfig.plist");
        // Waits for both the unpacked file and the model's scroll target, so the download has
        // finished being handled, not just written.
        await(() -> unpacked.isFile() && model.getNeedScrollToFilterId() == 50101);

        // The row opens the group's page; its back arrow closes it, and the shop's back arrow closes the shop.
        tapLater(row);
        View detailBack = shop.findViewById(R.id.icon_front);
        assertTrue(detailBack.isShown());
        tapLater(detailBack);
        assertFalse(detailBack.isAttachedToWindow());
        // The shop's back arrow ends it with RESULT_OK and TO_SHOW_FILTER set to the filter just
        // downloaded, 50101.
        tapLater(shop.findViewById(R.id.back));
        ShadowActivity result = shadowOf(shop);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(50101, result.getResultIntent().getIntExtra("TO_SHOW_FILTER", 0));

    }

    @Test
    public void backKeyClosesTheGroupPageBeforeTheShop() throws Exception {
        File data = tmp.newFolder("server");
        server = new MaterialServer(data, 0).start();
        File list = new File(data, "v1/material/beauty_plus_filter_tag.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), ("{\"update\":\"8\",\"data\":[{\"m_id\":1001,\"name\":\"Natural\",\"filter_pack_list\":[{\"m_id\":501,"
                + "\"title\":\"Soft\",\"tag\":2,\"filter_list\":[{\"m_id\":50101,\"name\":\"Soft 1\"},{\"m_id\":50102,\"name\":\"Soft 2\"}]}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        ApiClient.setHost(server.getUrl());
        NewBeautyFilterManager manager = NewBeautyFilterManager.Companion.getInstance();
        // Workers are drained before, between and after the manager calls, so this test needs no
        // polling.
        Workers.finish();
        manager.initFilterManager();
        Workers.finish();
        manager.pullOnlineData();
        Workers.finish();

        // A plain intent with no extras, unlike startForResult in the first test.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FilterShopActivity.class);
        FilterShopActivity shop = Robolectric.buildActivity(FilterShopActivity.class, open).setup().get();
        List<FilterGroup> groups = new ViewModelProvider(shop).get(FilterShopViewModel.class).getGroupDataEvent().getValue();
        int position = -1;
        for (int i = 0; i < groups.size(); i++) {
            position = groups.get(i).getGroupId() == 501 ? i : position;
        }
        // Tapping the group row opens the group's page, whose back arrow icon_front is then shown.
        tapAt(shop.findViewById(R.id.groupRv), position);
        View detailBack = shop.findViewById(R.id.icon_front);
        assertTrue(detailBack.isShown());

        // The back key closes the group's page and leaves the shop open; again, it closes the shop.
        View window = shop.getWindow().getDecorView();
        // A full down/up pair makes one back press; the looper is idled so the page's removal is
        // applied before the checks.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detailBack.isAttachedToWindow());
        assertFalse(shop.isFinishing());
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // On the second press the shop finishes and there is no page left to close.
        assertTrue(shop.isFinishing());
    }

    /**
     * Each round runs 20 ms of main looper time and sleeps 20 ms of real time so background
     * threads move on. The condition is checked once more at the end, so a late success still
     * passes and a miss fails with "timed out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = Workers.deadline(); !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
