/*
 * Opens ImageQualitySettingActivity and walks the four quality rows from ultra down to lower. Each
 * visible row is tapped, and the stored quality must then equal its index in the array: lower 0,
 * normal 1, higher 2, ultra 3. Hidden rows are skipped, so the test passes whichever tier the
 * device reports.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;

import app.camera.settings.PictureQualityPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testenv.Taps;

/** Each quality row the device offers stores its level in PictureQualityPrefs when tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ImageQualitySettingActivityTest {

    @Test
    public void eachRowStoresItsLevel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageQualitySettingActivity.class);
        ImageQualitySettingActivity activity = Robolectric.buildActivity(ImageQualitySettingActivity.class, intent).setup().get();
        int[] rows = {R.id.rl_quality_lower, R.id.rl_quality_normal, R.id.rl_quality_higher, R.id.rl_quality_ultra};
        // Walking downwards means each tap after the first must change the stored value, so a row
        // that stores nothing is caught.
        for (int level = rows.length - 1; level >= 0; level--) {
            View row = activity.findViewById(rows[level]);
            // The device's tier offers either the lower or the ultra row, not both.
            if (row.getVisibility() == View.VISIBLE) {
                Taps.tap(row);
                assertEquals(level, PictureQualityPrefs.getPictureQuality(activity));
            }
        }
    }
}
