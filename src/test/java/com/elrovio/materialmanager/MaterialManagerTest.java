/*
 * Checks the AR MaterialManager singleton. One material is seeded into ArMaterialCache, then an
 * observer and a stage listener are registered and update() is called. The test waits until the
 * manager reports the prepared stage and checks that the observer got the seeded number. It then
 * checks how saved levels override the material's defaults.
 */
package com.elrovio.materialmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.template.bean.ArMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.context.AppContextHolder;
import app.template.cache.ArMaterialCache;
import testenv.Workers;

/** The AR material manager: a load tells its observers of the stored materials, and user levels override the defaults. */
@RunWith(RobolectricTestRunner.class)
public class MaterialManagerTest {

    @Test
    public void loadNotifiesObserversAndLevelsFallBackToDefaults() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        ArMaterial material = new ArMaterial();
        material.setNumber(8101);
        material.setBeautyLevel(40);
        material.setMakeLevel(70);
        // Seeds the stored list with one material, number 8101, whose defaults are beauty level 40
        // and makeup level 70.
        ArMaterialCache.getInstance(RuntimeEnvironment.getApplication()).replaceArMaterials(Collections.singletonList(material));

        MaterialManager manager = MaterialManager.getInstance();
        // A concurrent list lets the observer add items from whatever thread the load reports on
        // while the test thread reads them.
        List<Integer> loaded = new CopyOnWriteArrayList<>();
        CountDownLatch ready = new CountDownLatch(1);
        manager.addListener(new MaterialObserver<ArMaterial>() {
            @Override
            public void onSuccess(ArMaterial item, int action) {
                loaded.add(item.getNumber());
            }

            @Override
            public void onCleared2() {
            }

            @Override
            public void onFailure(ArMaterial item, int action, String message) {
            }
        });
        // The listener fires on stage changes; only STAGE_PREPARED releases the latch.
        manager.setStateListener(() -> {
            if (manager.getCheckState() == AbstractMaterialLoader.STAGE_PREPARED) {
                ready.countDown();
            }
        });
        manager.update();
        // A false result after BOUND_MILLIS fails the test. The observer list is read only after
        // the prepared stage has been reached.
        assertTrue(ready.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        assertTrue(loaded.contains(8101));

        // With nothing saved yet, both the beauty level and the front beauty level fall back to
        // the default 40.
        assertEquals(40, manager.getBeautyLevel(material));
        assertEquals(40, manager.getFrontBeautyLevel(material));
        // Saving makeup 55 and front beauty 20 overrides those getters, while the plain beauty
        // level stays at its default 40, so front and normal beauty levels are stored apart.
        manager.saveMakeLevel(material, 55);
        manager.saveFrontBeautyLevel(material, 20);
        assertEquals(55, manager.getMakeLevel(material));
        assertEquals(20, manager.getFrontBeautyLevel(material));
        assertEquals(40, manager.getBeautyLevel(material));
    }
}
