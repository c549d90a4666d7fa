/*
 * Checks that handing a private image file to another app produces one started intent aimed at
 * that package. The intent must carry the edit action, the image MIME type, a content URI under
 * the FileProvider authority and a read grant. The test first writes a real file under the
 * activity's files directory, then reads back the intent Robolectric recorded as started.
 */
package com.elrovio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** An image goes to another app as a readable content URI from the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLaunchUtilsTest {

    @Test
    public void sendsImageThroughFileProvider() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File image = new File(activity.getFilesDir(), "share/photo.jpg");
        // The share folder must exist before the output stream opens, so mkdirs runs first.
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Three arbitrary bytes are enough for the file to exist on disk before it is shared.
            out.write(new byte[]{1, 2, 3});
        }

        AppLaunchUtils.sendImageToPackage(activity, "com.example.editor", AppLaunchUtils.EDIT_ACTION, image.getPath());

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("com.example.editor", sent.getPackage());
        assertEquals(AppLaunchUtils.EDIT_ACTION, sent.getAction());
        assertEquals(AppLaunchUtils.IMAGE_MIME_TYPE, sent.getType());
        Uri uri = sent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(AppLaunchUtils.FILE_PROVIDER_AUTHORITY, uri.getAuthority());
        // The flags form a bit set, so masking with the read-grant bit checks that one flag
        // whatever else is set.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
