/*
 * Checks AlbumViewModel against FakeMediaProvider, registered under the MediaStore authority.
 * Three empty JPEG files in a temporary Camera folder are inserted with DATE_TAKEN 1000, 2000 and
 * 3000. The folder is loaded with p0 as the current image. After position 2 is deleted, the list,
 * the position and the file on disk are checked.
 */
package com.elrovio.album.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;

import com.elrovio.album.provider.ImageInfo;
import com.elrovio.mypage.FakeMediaProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;
import testenv.Workers;

@RunWith(RobolectricTestRunner.class)
public class AlbumViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls every 20 ms, idling the main looper so LiveData posts arrive, until the condition
     * holds or the deadline passes. It never fails by itself; the assertions after it report a
     * timeout.
     */
    private static void await(Supplier<Boolean> done) throws InterruptedException {
        for (long end = Workers.deadline(); !done.get() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsTheFolderAndKeepsThePositionInRangeAfterDeleting() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        File dir = folder.newFolder("Camera");
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new File(dir, "p" + i + ".jpg");
            assertTrue(files[i].createNewFile());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, files[i].getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, 1000L * (i + 1));
            application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        AlbumViewModel viewModel = new AlbumViewModel(application);
        // Newest first, so p0 (the oldest) is the last one.
        viewModel.loadCurrentImageInfo(dir.getPath(), files[0].getPath());
        await(() -> viewModel.getPosition().getValue() != null);
        List<ImageInfo> images = viewModel.getImageList().getValue();
        assertEquals(3, images.size());
        assertEquals(2, (int) viewModel.getPosition().getValue());

        // Traced: index 2 holds p0, so deleting it leaves p2 and p1. The position, formerly 2,
        // must drop to 1 to stay within the two remaining items, and index 0 is still p2, the
        // newest.
        viewModel.deleteImage(dir.getPath(), 2);
        // Waits on the list shrinking to 2, not on the position, because the position was already
        // non-null before the delete.
        await(() -> viewModel.getImageList().getValue().size() == 2);
        // The delete must remove the file from disk, not only the provider row.
        assertFalse(files[0].exists());
        assertEquals(1, (int) viewModel.getPosition().getValue());
        assertEquals(files[2].getPath(), viewModel.getImageAt(0).getImagePath());
    }
}
