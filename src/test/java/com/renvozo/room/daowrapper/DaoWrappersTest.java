/*
 * Writes a filter group and three mosaics through BeautyplusDatabaseManager's class-keyed calls,
 * then reads them back through those calls and through MosaicDataManager. The group must come back
 * by its group id. The local material list must hold only visible mosaics, highest sort first,
 * while the id list still includes the hidden one. Deleting the same list must remove the rows.
 */
package com.renvozo.room.daowrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrovio.beautymain.data.MosaicDataManager;
import com.elrovio.beautymain.data.MosaicEntity;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.FilterGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each table's wrapper keys its rows by the bean's own id, so rows written through the database manager's
 * class-keyed calls are the rows the typed wrappers read (the confirm pages' filter-group lookup, the mosaic list).
 */
@RunWith(RobolectricTestRunner.class)
public class DaoWrappersTest {

    @Test
    public void classKeyedCallsAndTypedWrappersShareRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The application is set before MosaicDataManager is used below.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        FilterGroup group = new FilterGroup();
        group.setGroupId(12101);
        group.setCategoryId(7);
        BeautyplusDatabaseManager.replace(context, FilterGroup.class, group);
        // Two visible rows with sorts 1 and 9 and one hidden row with sort 5, so both the ordering
        // and the visibility filter show in the result.
        List<MosaicEntity> mosaics = Arrays.asList(mosaic("pen-low", 1, 1), mosaic("pen-high", 1, 9), mosaic("pen-hidden", 0, 5));
        BeautyplusDatabaseManager.replaceAll(context, MosaicEntity.class, mosaics);

        assertEquals(7, BeautyplusDatabaseManager.<FilterGroup, Integer>find(context, FilterGroup.class, 12101).getCategoryId());
        // Visible mosaics, highest sort first; the ids list every row.
        assertEquals(Arrays.asList("pen-high", "pen-low"), MosaicDataManager.getInstance().getLocalMaterials().stream()
                .map(MosaicEntity::getId).filter(id -> id.startsWith("pen-")).collect(Collectors.toList()));
        // The hidden row still counts among the stored material ids.
        assertTrue(MosaicDataManager.getInstance().getMaterialIds().contains("pen-hidden"));

        BeautyplusDatabaseManager.deleteAll(context, MosaicEntity.class, mosaics);
        // The key type here is String, the mosaic's own id.
        assertNull(BeautyplusDatabaseManager.<MosaicEntity, String>find(context, MosaicEntity.class, "pen-high"));
    }

    /**
     * Builds a mosaic with only id, visibility flag and sort set.
     */
    private static MosaicEntity mosaic(String id, int visible, int sort) {
        MosaicEntity mosaic = new MosaicEntity();
        mosaic.setId(id);
        mosaic.setVisible(visible);
        mosaic.setSort(sort);
        return mosaic;
    }
}
