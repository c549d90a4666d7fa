/*
 * Writes a three-byte file under the cache directory and asks SnsUtil.getShareUri for a URI to
 * share it through an ACTION_SEND intent. It checks for the content scheme and an authority of the
 * package name plus ".libmtsns". It also checks that the same URI was put into the intent as
 * EXTRA_STREAM with the read-grant flag set.
 */
package com.renvozo.libmtsns.framwork.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A file shared to an SNS app goes as a content URI of the SNS FileProvider authority, readable by the receiver. */
@RunWith(RobolectricTestRunner.class)
public class SnsUtilTest {

    @Test
    public void shareUriUsesTheSnsProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "sns/share.jpg");
        // The sns subdirectory is created first, because FileOutputStream does not create missing
        // parent directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent intent = new Intent(Intent.ACTION_SEND);

        Uri uri = SnsUtil.getShareUri(app, intent, file);

        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".libmtsns", uri.getAuthority());
        assertEquals(uri, intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
