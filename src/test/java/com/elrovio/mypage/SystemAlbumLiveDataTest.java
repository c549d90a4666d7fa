/*
 * Tests SystemAlbumLiveData, a singleton that lists media-store buckets while it is observed.
 * Setup registers the app context and FakeMediaProvider and grants read permission; the test
 * inserts two photos in different folders plus a row whose file does not exist, then observes
 * forever. The first value must be an all-photos bucket and then one bucket per folder, newest
 * first, and AlbumProvider must list a bucket's images from its directory path. After the observer
 * is removed, the value is cleared and getInstance returns a new instance.
 */
package com.elrovio.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.Observer;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.BucketInfo;
import com.elrovio.cloudalbum.bean.CAImageInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import testenv.Workers;

@RunWith(RobolectricTestRunner.class)
public class SystemAlbumLiveDataTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // The application is stored in AppContextHolder before any code in the test reads it.
        app.context.AppContextHolder.setApplication(application);
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Makes an empty file in a new folder named dir and inserts a media-store row with its path
     * and DATE_TAKEN; TemporaryFolder.newFolder throws if the folder already exists, so each call
     * needs its own folder name.
     */
    private File photo(String dir, String name, long taken) throws Exception {
        File file = new File(folder.newFolder(dir), name);
        assertTrue(file.createNewFile());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /**
     * Returns the first value set, or null once the deadline passes, so the caller then fails at
     * its first use of it.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (long end = Workers.deadline(); ref.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    @Test
    public void listsMediaStoreBucketsWhileObservedAndReleasesAfter() throws Exception {
        File older = photo("Camera", "a.jpg", 1000);
        File newer = photo("Screenshots", "b.jpg", 2000);
        // A row whose file is gone is not shown.
        ContentValues gone = new ContentValues();
        // The row has only a path, and no file exists there.
        gone.put(MediaStore.Images.Media.DATA, new File(folder.getRoot(), "gone.jpg").getPath());
        application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gone);

        SystemAlbumLiveData data = SystemAlbumLiveData.getInstance();
        AtomicReference<List<BucketInfo>> buckets = new AtomicReference<>();
        Observer<List<BucketInfo>> observer = buckets::set;
        data.observeForever(observer);

        List<BucketInfo> list = await(buckets);
        // Three buckets: all photos plus Screenshots and Camera; the row without a file adds
        // nothing.
        assertEquals(3, list.size());
        assertTrue(list.get(0).isAllBucket());
        // The all bucket counts only the two existing photos, and its cover is the newest (taken
        // at 2000).
        assertEquals(2, list.get(0).getImageCount());
        assertEquals(newer.getPath(), list.get(0).getCoverPath());
        // Screenshots (taken at 2000) is listed before Camera (taken at 1000).
        assertEquals("Screenshots", list.get(1).getDirName());
        assertEquals("Camera", list.get(2).getDirName());

        // Loads the Camera bucket by its directory path; only the older photo is in it.
        List<CAImageInfo> camera = AlbumProvider.loadBucketImages(application, list.get(2).getDirPath());
        assertEquals(1, camera.size());
        assertEquals(older.getPath(), camera.get(0).getImagePath());

        data.removeObserver(observer);
        // With its last observer gone, the data drops its value.
        assertNull(data.getValue());
        // The singleton is released too, so the next getInstance builds a new one.
        assertNotSame(data, SystemAlbumLiveData.getInstance());
    }
}
