package com.elrovio.beautyfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvozo.template.bean.Filter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import app.net.ApiClient;
import com.renvozo.library.application.BaseApplication;
import localserver.LocalServerRule;
import testenv.Workers;

/** The filter manager at start, its pull from the material server and the download of one filter. */
@RunWith(RobolectricTestRunner.class)
public class NewBeautyFilterManagerTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final List<Boolean> dataEvents = new ArrayList<>();
    private NewBeautyFilterManager manager;

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        manager = NewBeautyFilterManager.Companion.getInstance();
        // The start has run its own filter load: let it end before this test's.
        Workers.finish();
        // The manager is one for the run: a pull asked for during an earlier test's load (Home's Selfie or album tap)
        // is still marked to follow every load. A new process's manager has none.
        Field deferredPull = NewBeautyFilterManager.class.getDeclaredField("isNeedPullDataAfterInit");
        deferredPull.setAccessible(true);
        deferredPull.setBoolean(manager, false);
        manager.obtainDataChangeEvent().observeForever(dataEvents::add);
    }

    @Test
    public void startsOnEmptyDatabaseWithServerAbsent() {
        // No server answers on this port.
        ApiClient.setHost("http://localhost:1");
        manager.initFilterManager();
        Workers.finish();
        assertTrue(dataEvents.contains(true));
        manager.pullOnlineData();
        Workers.finish();
        assertTrue(dataEvents.contains(false));

        // The failed pull keeps the stored data version, so the next pull asks again.
        assertEquals("", NewFilterConfig.Companion.getStorageOnlineFilterVersion());
    }

    @Test
    public void pullsFiltersFromServerAndDownloadsOne() throws Exception {
        server.zip("files/50101.zip", "filterConfig.plist", "<plist/>");
        server.write("v1/material/beauty_plus_filter_tag.json", "{\"update\":\"7\",\"data\":[{\"m_id\":1001,\"name\":\"Natural\","
                + "\"filter_pack_list\":[{\"m_id\":501,\"title\":\"Soft\",\"filter_list\":[{\"m_id\":50101,\"name\":\"Soft 1\","
                + "\"config_file\":\"" + server.getUrl() + "/files/50101.zip\"}]}]}]}");

        manager.initFilterManager();
        Workers.finish();
        manager.pullOnlineData();
        Workers.finish();

        assertTrue(manager.isPulled());
        assertEquals("7", NewFilterConfig.Companion.getStorageOnlineFilterVersion());
        Filter filter = manager.getFilter(50101);
        assertNotNull(filter);
        assertEquals(501, manager.getFilterGroup(501).getGroupId());

        manager.downloadOneFilter(filter, true, "test");
        NewFilterRepository repository = new NewFilterRepository();
        Workers.await(() -> repository.getSingleNewFilter(50101).getDownloadState() == 1);

        File dir = new File(NewFilterConfig.Companion.getFilterRootDir() + 50101);
        assertEquals("<plist/>", new String(Files.readAllBytes(new File(dir, "filterConfig.plist").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dir.getPath() + ".zip").exists());
        assertEquals(1, filter.getDownloadState());
    }

    @Test
    public void aMovedMaterialDropsTheDownloadedOne() throws Exception {
        server.zip("files/50101.zip", "filterConfig.plist", "<plist/>");
        String served = "{\"update\":\"%s\",\"data\":[{\"m_id\":1001,\"name\":\"Natural\",\"filter_pack_list\":[{\"m_id\":501,"
                + "\"title\":\"Soft\",\"filter_list\":[{\"m_id\":50101,\"name\":\"Soft 1\",\"config_file\":\"" + server.getUrl() + "/files/%s\"}]}]}]}";
        server.write("v1/material/beauty_plus_filter_tag.json", String.format(served, "7", "50101.zip"));
        manager.initFilterManager();
        Workers.finish();
        manager.pullOnlineData();
        Workers.finish();
        manager.downloadOneFilter(manager.getFilter(50101), true, "test");
        NewFilterRepository repository = new NewFilterRepository();
        Workers.await(() -> repository.getSingleNewFilter(50101).getDownloadState() == 1);

        // The next version serves the filter's material at a new address: the old material goes, so the next start
        // finds the filter not downloaded (to be fetched again).
        server.write("v1/material/beauty_plus_filter_tag.json", String.format(served, "8", "50101-2.zip"));
        manager.pullOnlineData();
        Workers.finish();
        assertFalse(new File(NewFilterConfig.Companion.getFilterRootDir() + 50101).exists());
        manager.initFilterManager();
        Workers.finish();
        assertEquals(0, manager.getFilter(50101).getDownloadState());
    }
}
