/*
 * Drives the camera filter tab's view model against a local material server that serves one
 * category (6201) holding two filters (620101, 620102). The load helper registers the application,
 * starts the server, writes the category list at the path the client requests, and has the shared
 * filter manager initialise and pull that data, draining the background workers after each step.
 * Only then does it build and load the view model. One test checks how the list is laid out and
 * how collecting a filter works. The other checks swiping past unusable entries and when a tap is
 * refused.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.template.bean.Filter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.context.AppContextHolder;
import app.net.ApiClient;
import localserver.MaterialServer;
import testenv.Workers;

/** The camera filter tab's list, built from the served filters, collecting a filter, swiping and tapping filters. */
@RunWith(RobolectricTestRunner.class)
public class BeautyFilterViewModelTest {

    /**
     * Holds the served files; it is deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by load; tearDown checks it for null so a test that fails before starting the server
     * does not fail again in tearDown.
     */
    private MaterialServer server;

    /**
     * Stops the server and resets the API host, so later tests do not send requests to a stopped
     * server.
     */
    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        ApiClient.setHost(null);
    }

    @Test
    public void listsServedFiltersByCategoryAndCollects() throws Exception {
        BeautyFilterViewModel model = load();
        NewBeautyFilterManager manager = NewBeautyFilterManager.Companion.getInstance();
        // Layout: index 0 is the original (id 0), then each category's filters, then the manage
        // entry (id -109) last.
        List<Filter> list = model.getFilterDataEvent().getValue();
        // original first, the category's two filters, the manage entry last
        assertEquals(0, list.get(0).getFilterId());
        // Returns the list index of the category's first filter, so start + 1 is its second
        // filter.
        int start = model.getFilterPosByCategoryId(6201);
        assertEquals(620101, list.get(start).getFilterId());
        assertEquals(620102, list.get(start + 1).getFilterId());
        assertEquals(-109, list.get(list.size() - 1).getFilterId());
        // Maps a filter index back to its category tab; the manage entry belongs to no tab, so it
        // maps to -1.
        int categoryPos = model.getCategoryPosByFilterPos(start + 1);
        assertEquals(6201, model.getCategoryDataEvent().getValue().get(categoryPos).getCategoryId());
        assertEquals(-1, model.getCategoryPosByFilterPos(list.size() - 1));

        // Collecting the second filter adds its copy to the collection category, ahead of the rest.
        model.onCollectAction(list.get(start + 1), list.get(start), categoryPos);
        list = model.getFilterDataEvent().getValue();
        // Category -1 is the collection, which holds copies marked CLONE_COLLECTED, while the
        // manager marks the source filter as collected (state 1).
        Filter collected = list.get(model.getFilterPosByCategoryId(-1));
        assertEquals(620102, collected.getFilterId());
        assertEquals(Filter.CLONE_COLLECTED, collected.getCloneType());
        assertEquals(1, manager.getFilter(620102).getCollectedState());
        // the selection (the first filter in its own category) is found again in the rebuilt list
        int selected = model.getUiSelectChangeEvent().getValue().getFirst();
        assertEquals(620101, list.get(selected).getFilterId());
        assertEquals(0, list.get(selected).getCloneType());
    }

    @Test
    public void nextFilterSkipsUnusableEntriesAndOfflineTapIsRefused() throws Exception {
        BeautyFilterViewModel model = load();
        List<Filter> list = model.getFilterDataEvent().getValue();
        Filter original = list.get(0);
        Filter first = list.get(model.getFilterPosByCategoryId(6201));
        Filter second = list.get(model.getFilterPosByCategoryId(6201) + 1);
        // Only the first filter counts as downloaded, so the second is the undownloaded entry that
        // the swipes must pass over.
        first.setDownloadState(1);

        // Swiping passes over the undownloaded filter and the manage entry, both ways round.
        model.selectNextFilter(first, true);
        // The selection event is delivered through the main looper, so the looper is run before
        // the value is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, model.getFilterSelectEvent().getValue().getFilterId());
        model.selectNextFilter(original, false);
        ShadowLooper.idleMainLooper();
        assertEquals(620101, model.getFilterSelectEvent().getValue().getFilterId());

        // A null filter is refused with prompt 3.
        assertFalse(model.checkAvailable(null));
        assertEquals(3, model.getPromptEvent().getValue().intValue());
        // With a network, an undownloaded filter is accepted because it can be fetched.
        assertTrue(model.checkAvailable(second));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the same tap fail with prompt 1, while the downloaded
        // first filter is still accepted.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(model.checkAvailable(second));
        assertEquals(1, model.getPromptEvent().getValue().intValue());
        assertTrue(model.checkAvailable(first));
    }

    private BeautyFilterViewModel load() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app);
        BaseApplication.setApplication(app);
        // The start's own filter load ends before this test's.
        Workers.finish();
        File data = tmp.newFolder("server");
        server = new MaterialServer(data, 0).start();
        // Written at the path the client asks for, with update stamp 62 and one pack (6205) of two
        // filters.
        File json = new File(data, "v1/material/beauty_plus_filter_tag.json");
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), ("{\"update\":\"62\",\"data\":[{\"m_id\":6201,\"name\":\"Natural\",\"filter_pack_list\":[{\"m_id\":6205,"
                + "\"title\":\"Soft\",\"tag\":2,\"filter_list\":[{\"m_id\":620101,\"name\":\"Soft 1\"},{\"m_id\":620102,\"name\":\"Soft 2\"}]}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        ApiClient.setHost(server.getUrl());
        NewBeautyFilterManager manager = NewBeautyFilterManager.Companion.getInstance();
        // Workers are drained after each manager call, so the pull runs on initialised data and
        // the view model reads a finished pull.
        manager.initFilterManager();
        Workers.finish();
        manager.pullOnlineData();
        Workers.finish();

        BeautyFilterViewModel model = new BeautyFilterViewModel(app);
        model.loadData();
        return model;
    }
}
