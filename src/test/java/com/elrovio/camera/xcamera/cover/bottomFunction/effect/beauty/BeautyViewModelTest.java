/*
 * Checks that beauty slider levels outlive their view model. One model is opened in its own
 * ViewModelStore, two entries are changed and the store is cleared. A second model, opened in a
 * new store, must report the same levels and the acne-removal camera setting. The application is
 * registered with both holders before any model is built, and the store is cleared before the
 * second open.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.camera.settings.CameraSettings;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.AppContextHolder;

/** Camera beauty levels set on the sliders are kept when the camera closes and come back next time. */
@RunWith(RobolectricTestRunner.class)
public class BeautyViewModelTest {

    /**
     * Looks up the entity whose beauty type matches by a linear scan, and fails the test with an
     * AssertionError if no entity has that type.
     */
    private static BeautyFaceBodyEntity find(BeautyViewModel model, int type) {
        for (BeautyFaceBodyEntity entity : model.getEntities()) {
            if (entity.getBeautyType() == type) {
                return entity;
            }
        }
        throw new AssertionError("no beauty type " + type);
    }

    /**
     * A new ViewModelStore always yields a new BeautyViewModel instance, so each call stands for a
     * fresh camera session.
     */
    private static BeautyViewModel open(ViewModelStore store, Application app) {
        BeautyViewModel model = new ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(BeautyViewModel.class);
        // Puts the model's own entity list into its LiveData, so the LiveData holds the same
        // entity objects that find returns.
        model.getEntitiesLiveData().setValue(model.getEntities());
        return model;
    }

    @Test
    public void levelsAndAcneSwitchPersistAcrossSessions() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        AppContextHolder.setApplication(app);

        ViewModelStore first = new ViewModelStore();
        BeautyViewModel model = open(first, app);
        // Type 4 changes through the model's update method, while type 15 is set on the entity
        // directly; both must still be restored.
        model.updateEntityProgress(find(model, 4), 63);
        find(model, 15).setProgress(100);
        // Clearing the store calls onCleared on the model, which is the last point at which the
        // first session can save its levels.
        first.clear();

        BeautyViewModel next = open(new ViewModelStore(), app);
        assertEquals(63, find(next, 4).getProgress());
        assertEquals(100, find(next, 15).getProgress());
        // Type 15 set to 100 is expected to switch this camera setting on as well.
        assertTrue(CameraSettings.isRemoveBeverageAcne(app));
    }
}
