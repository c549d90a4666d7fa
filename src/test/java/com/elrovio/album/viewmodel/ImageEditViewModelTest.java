/*
 * Checks ImageEditViewModel.selectImage in mode 1 using one-byte files whose decoded sizes come
 * from ShadowBitmapFactory hints. A 200x200 image comes out, as the same object, in the result
 * LiveData with no size error. A 400x100 image comes out in the size-error LiveData with no
 * result. Each case has its own model, so the first case's values cannot satisfy the second.
 */
package com.elrovio.album.viewmodel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.elrovio.album.provider.ImageInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import androidx.lifecycle.MutableLiveData;
import testenv.Workers;

/**
 * A photo picked in the album is checked (path, bounds, thumbnail, and in camera mode 1 the
 * aspect ratio) before it goes on to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Read permission is granted before any selection, so each check runs with storage access
        // allowed.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private ImageInfo photo(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // One byte is enough: the width and height hints below decide what BitmapFactory
            // reports for this path.
            out.write(new byte[]{1});
        }
        ShadowBitmapFactory.provideWidthAndHeightHints(file.getPath(), width, height);
        return new ImageInfo(1, file.getPath(), Uri.fromFile(file), 0, width, height);
    }

    /**
     * Returns the first non-null value, or null once the deadline passes; the assertSame callers
     * then fail on that null.
     */
    private static <T> T await(MutableLiveData<T> data) throws InterruptedException {
        for (long end = Workers.deadline(); data.getValue() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void readablePhotoGoesOnAndTooWideOneIsRefusedInMode1() throws Exception {
        ImageEditViewModel model = new ImageEditViewModel(application);
        ImageInfo square = photo("square.png", 200, 200);
        model.selectImage(square, 1);
        assertSame(square, await(model.getResultLiveData()));
        assertNull(model.getSizeErrorLiveData().getValue());

        ImageEditViewModel wideModel = new ImageEditViewModel(application);
        ImageInfo wide = photo("wide.png", 400, 100);
        wideModel.selectImage(wide, 1);
        // 400x100 is a 4:1 ratio, which mode 1 refuses, while 200x200 at 1:1 passes.
        assertSame(wide, await(wideModel.getSizeErrorLiveData()));
        assertNull(wideModel.getResultLiveData().getValue());
    }
}
