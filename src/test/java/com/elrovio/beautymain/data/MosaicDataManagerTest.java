/*
 * Feeds a two-pen JSON list through Gson into the mosaic data manager. It then checks the listing
 * order, the collected goods ids, and that a changed download flag is written back. The manager is
 * a singleton over an app-wide database, so the cleanup deletes every stored pen after the test to
 * keep runs independent.
 */
package com.elrovio.beautymain.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvozo.room.daowrapper.BeautyDataDaoWrapper;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.library.application.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Mosaic pens: the online pen list is stored, listed by sort, and keeps its download state.
 */
@RunWith(RobolectricTestRunner.class)
public class MosaicDataManagerTest {

    @Test
    public void storesOnlinePensAndPaidGoods() {
        // Registers the Robolectric application as the global one before the manager is first
        // used.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        MosaicJsonBean bean = new Gson().fromJson("{\"update\":\"m1\",\"data\":["
                + "{\"id\":\"10\",\"goods_id\":\"g10\",\"is_paid\":1,\"sort\":1,\"zip_url\":\"http://localhost/10.zip\"},"
                + "{\"id\":\"11\",\"is_paid\":0,\"sort\":5}]}", MosaicJsonBean.class);
        MosaicDataManager manager = MosaicDataManager.getInstance();
        manager.insertItems(bean.getData());

        List<MosaicEntity> pens = manager.getLocalMaterials();
        assertEquals(2, pens.size());
        // Pen 11 with sort 5 comes before pen 10 with sort 1, so the list runs from the higher
        // sort down.
        assertEquals("11", pens.get(0).getId());
        // Only pen 10 carries a goods id; pen 11 has none and is left out.
        assertEquals(List.of("g10"), manager.getGoodsIds());

        // Index 1 is pen 10, the paid one with a zip URL.
        MosaicEntity paid = pens.get(1);
        paid.setDownloaded(1);
        manager.updateEntity(paid);
        // A fresh listing is read, so the flag is checked as stored and not only on the object in
        // hand.
        assertTrue(manager.getLocalMaterials().get(1).isDownloaded());
    }

    @After
    public void removePens() {
        BeautyDataDaoWrapper dao = BeautyplusDatabaseManager.getMosaicDao(RuntimeEnvironment.getApplication());
        // Deletes the pens one at a time from the full query, leaving the table empty for the next
        // test.
        for (MosaicEntity pen : dao.queryAll()) {
            dao.delete(pen);
        }
    }
}
