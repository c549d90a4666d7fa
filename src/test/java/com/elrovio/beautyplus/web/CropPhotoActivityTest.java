/*
 * Drives CropPhotoActivity from a PNG file in the cache folder and a template with a 3:4 crop
 * value. A tap on Apply must start BeautyMainActivity with a path; the file at that path is read
 * back to check its signature and its aspect ratio. Workers.finish lets each stage's background
 * work end before the next step runs.
 */
package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.cloudalbum.bean.CAImageInfo;

import testenv.Taps;
import testenv.Workers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** The crop page frames the photo at the template's W:H; a tap on Apply saves the crop as a PNG and opens the editor on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class CropPhotoActivityTest {

    @Test
    public void applySavesTheTemplateRatioAndOpensTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "crop_source.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 400x300 landscape source, so a 3:4 portrait frame has to cut the width: at full
            // height it is 225x300.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WebEntity template = new WebEntity();
        template.setCropValue("3:4");
        Intent intent = new Intent(app, CropPhotoActivity.class)
                .putExtra("KEY_WEB_ENTITY", template)
                .putExtra(CropPhotoActivity.Companion.getImageExtraKey(), new CAImageInfo(1, photo.getPath(), null, 0, 400, 300));
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().visible().get();
        // The photo loads in the background; tapping Apply before it ends would crop nothing.
        Workers.finish();

        Taps.tap(crop.findViewById(R.id.btn_apply));
        Workers.finish();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautyMainActivity.class.getName(), editor.getComponent().getClassName());
        String path = editor.getStringExtra(BeautyMainActivity.EXTRA_IMAGE_PATH);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(path)) {
            // The read must return all four bytes, or a short file passes the next check by
            // chance.
            assertEquals(4, in.read(head));
        }
        // A PNG file starts with one non-ASCII byte followed by "PNG", so bytes 1 to 3 are
        // compared as text.
        assertEquals("PNG", new String(head, 1, 3, StandardCharsets.US_ASCII));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // 3/4 is 0.75; the tolerance allows for whole-pixel rounding, so 225x300 gives 0.75
        // exactly and 226x300 about 0.753.
        assertEquals(3 / 4f, saved.getWidth() / (float) saved.getHeight(), 0.02f);
        // The upload file is shared by the whole run: leave it as found.
        assertTrue(new File(path).delete());
    }
}
