/*
 * Checks that ImageSegmentUtil.getHairBitmap caches its masks. The same 8×8 photo is passed four
 * times with different boolean and int arguments, and the results are compared by reference only.
 */
package com.elrovio.materialmanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.AppContextHolder;

/** Hair masks are kept per key: the same key gives the cached mask, another key a new one. */
@RunWith(RobolectricTestRunner.class)
public class ImageSegmentUtilTest {

    @Test
    public void hairMaskIsCachedByKey() {
        // Both application holders are set before the utility runs, for code that reads either
        // one.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // The pixels are never checked: only the identity of the returned masks matters.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Bitmap first = ImageSegmentUtil.getHairBitmap(photo, true, 1);
        assertNotNull(first);
        // assertSame checks that the very same object is returned, not an equal one.
        assertSame(first, ImageSegmentUtil.getHairBitmap(photo, true, 1));
        // Changing only the int, or only the boolean, gives a different mask object.
        assertNotSame(first, ImageSegmentUtil.getHairBitmap(photo, true, 2));
        assertNotSame(first, ImageSegmentUtil.getHairBitmap(photo, false, 1));
    }
}
