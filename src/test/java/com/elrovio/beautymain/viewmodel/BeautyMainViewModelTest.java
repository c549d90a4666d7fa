/*
 * Builds a view model on the Robolectric application, saves one step whose edit type is 36, and
 * checks that only the plain save live data gets a value. Its result carries code 0 and the two
 * source flags passed to onSaveEdit, while the effect and AR save streams stay empty.
 */
package com.elrovio.beautymain.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * After the editor saves, the view model routes the result. Outside every AB test the
 * save goes to the plain channel with code 0, whatever tools the steps used.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyMainViewModelTest {

    @Test
    public void saveOutsideAbTestsGoesToPlainChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the same application globally before the view model is built.
        BaseApplication.setApplication(app);
        BeautyMainViewModel viewModel = new BeautyMainViewModel(app);
        List<ImageStackModel> steps = new ArrayList<>();
        ImageStackModel aiBeauty = new ImageStackModel("GaldaRix");
        // The step's edit type, 36, does not change the channel here.
        aiBeauty.setEditType(36);
        steps.add(aiBeauty);

        // The two flags come back as from-sticker true and from-camera false, as the result's
        // getters read them.
        viewModel.onSaveEdit(steps, true, false);

        BeautyMainViewModel.SaveResult result = viewModel.getPlainSaveLiveData().getValue();
        assertEquals(0, result.getResultCode());
        assertEquals(true, result.isFromSticker());
        assertFalse(result.isFromCamera());
        assertNull(viewModel.getEffectSaveLiveData().getValue());
        assertNull(viewModel.getArSaveLiveData().getValue());
    }
}
