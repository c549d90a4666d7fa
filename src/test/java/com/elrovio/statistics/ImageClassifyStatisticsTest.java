/*
 * Tests ImageClassifyStatistics, which counts media-store photos by their stored classification
 * and uploads the counts. Setup clears the statistics singleton through reflection, sets the
 * application in both holders, starts the analytics agent, registers FakeMediaProvider and makes
 * TaskExecutor run tasks inline. The test stores a classification for one of two photos, calls
 * initialize, then reads the analytics log for the one upload message and checks that the other
 * photo was stored with classification 0. A second initialize must log no further upload.
 */
package com.elrovio.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.elrovio.mypage.FakeMediaProvider;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ImageClassify;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.context.AppContextHolder;

/**
 * Gallery photos are counted by their stored class (new ones classified and stored), the counts go
 * out once, and a second start within the month after a successful upload sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageClassifyStatisticsTest {

    /**
     * Holds the photo files for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application application;
    /**
     * The executor in place before the test, put back in tearDown.
     */
    private Executor executor;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // A first start, as a new process has it: the singleton of an earlier test's agree step keeps that test's
        // preferences (its upload stamped this month) and its upload flag.
        Field instance = ImageClassifyStatistics.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static instance field makes getInstance build a fresh object with no state
        // from earlier tests.
        instance.set(null, null);
        AppContextHolder.setApplication(application);
        BaseApplication.setApplication(application);
        // What the agree step starts before the statistics (AppInitializer.initSdkAsync).
        MtAnalyticsAgent.init(application);
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        executor = TaskExecutor.getExecutor();
        // Tasks run on the calling thread, so initialize has finished its work, uploads included,
        // when it returns.
        TaskExecutor.setExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Puts the saved executor back so later tests run tasks as before.
        TaskExecutor.setExecutor(executor);
    }

    /**
     * Makes an empty file and inserts a media-store row holding only its path.
     */
    private String photo(String name) throws Exception {
        File file = folder.newFile(name);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /**
     * Collects the upload messages: log lines under the agent's tag that start with
     * camera_roll_photodata.
     */
    private static List<String> uploads() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Teemo")) {
            if (item.msg.startsWith("camera_roll_photodata")) {
                sent.add(item.msg);
            }
        }
        return sent;
    }

    @Test
    public void countsStoredClassesUploadsOnceAMonth() throws Exception {
        String portrait = photo("portrait.jpg");
        String fresh = photo("fresh.jpg");
        ImageClassify known = new ImageClassify();
        known.setPath(portrait);
        // Only this photo has a stored class, 5; the other photo has no stored row yet.
        known.setClassification(5);
        BeautyplusDatabaseManager.getImageClassifyDao(application).insert(known);

        ImageClassifyStatistics.getInstance().initialize(application);

        List<String> sent = uploads();
        assertEquals(1, sent.size());
        // The assertion message is the sent text, so a failure shows what was uploaded.
        assertTrue(sent.get(0), sent.get(0).contains("人像=1") && sent.get(0).contains("宠物=0"));
        // The photo without a stored row got one during initialize, with classification 0.
        assertEquals(0, BeautyplusDatabaseManager.getImageClassifyDao(application).findById(fresh).getClassification());

        // The second start comes after a successful upload this month, so it adds no message.
        ImageClassifyStatistics.getInstance().initialize(application);
        assertEquals(1, uploads().size());
    }
}
