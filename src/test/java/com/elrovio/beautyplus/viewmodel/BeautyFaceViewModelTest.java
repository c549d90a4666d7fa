/*
 * Checks the beauty list of BeautyFaceViewModel in two ways: the default list lists its beauty
 * types in a fixed order, and setting the brighten item's level writes only to that item's own
 * type.
 */
package com.elrovio.beautyplus.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The beauty lists: each item reads and stores the level of its own beauty type. */
@RunWith(RobolectricTestRunner.class)
public class BeautyFaceViewModelTest {

    @Test
    public void defaultListHoldsEachFaceTypeUnderItsName() {
        // Reads the beauty type of each default entity in order; the expected array fixes both the
        // set and the order.
        List<BeautyFaceBodyEntity> list = new BeautyFaceViewModel(RuntimeEnvironment.getApplication()).buildDefaultEntities(true);
        int[] types = new int[list.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.get(i).getBeautyType();
        }
        // Smooth, slim, chin, eyes and nose, with skin and small head put in among them.
        assertArrayEquals(new int[]{4, 12, 0, 13, 1, 2, 3}, types);
    }

    @Test
    public void brightenLevelLeavesSlimAsItWas() {
        BeautyFaceViewModel model = new BeautyFaceViewModel(RuntimeEnvironment.getApplication());
        // The level stored for type 0 before the change; brighten must not overwrite it.
        int slim = CameraSettings.getBeautyTypeAlpha(0);
        for (BeautyFaceBodyEntity entity : model.loadBeautyList(true)) {
            if (entity.getDrawableResId() == R.string.if_camera_brighten) {
                // Sets brighten to a value ten above slim, so a write that landed on type 0 would
                // change it and fail the check.
                model.applyBeautyLevel(entity.getBeautyType(), slim + 10, true);
            }
        }
        assertEquals(slim, CameraSettings.getBeautyTypeAlpha(0));
    }
}
