/*
 * Checks that DataSync.sync turns the FilterCategoryInfo table into exactly the given list. The
 * test seeds ids 1 and 2, syncs a list with ids 1 and 3, then re-reads the table until it matches
 * or a deadline passes. The table is saved before the check and put back after it, because the
 * check runs on shared database state.
 */
package app.sync;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elrovio.beautyfilter.FilterCategoryInfo;
import com.renvozo.room.database.BeautyplusDatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.context.AppContextHolder;
import testenv.Workers;

/** A synced list becomes the table's content: rows it no longer holds go, the others are replaced or added. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    @Test
    public void tableEndsUpHoldingTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        Workers.finish(); // the start's filter loads write this table too
        // The database outlives a test in the JVM: the table is put back as it was afterwards.
        List<FilterCategoryInfo> before = BeautyplusDatabaseManager.queryAll(context, FilterCategoryInfo.class);
        // check runs inside try, so the restore in finally runs even when the sync throws or the
        // assertion fails.
        try {
            check(context);
        } finally {
            // Every current row is deleted first, so the table ends with the snapshot's rows
            // alone, without leftovers such as id 3.
            BeautyplusDatabaseManager.deleteAll(context, FilterCategoryInfo.class,
                    BeautyplusDatabaseManager.queryAll(context, FilterCategoryInfo.class));
            BeautyplusDatabaseManager.replaceAll(context, FilterCategoryInfo.class, before);
        }
    }

    private void check(Context context) throws Exception {
        BeautyplusDatabaseManager.replaceAll(context, FilterCategoryInfo.class,
                Arrays.asList(category(1, "old"), category(2, "gone")));

        // The list is copied into an ArrayList, so sync receives a list that can change in size,
        // which an Arrays.asList view cannot.
        new DataSync<FilterCategoryInfo>().sync(context,
                new ArrayList<>(Arrays.asList(category(1, "new"), category(3, "added"))), FilterCategoryInfo.class);

        // Traced: id 1 is replaced ("old" becomes "new"), id 2 goes because the list lacks it, and
        // id 3 is added. TreeMap on both sides makes equals ignore row order.
        Map<Integer, String> expected = new TreeMap<>();
        expected.put(1, "new");
        expected.put(3, "added");
        long end = Workers.deadline();
        Map<Integer, String> stored = rows(context);
        // The table is read again every 20 ms until it matches or the deadline passes; the
        // assertion below then reports the last read.
        while (!expected.equals(stored) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            stored = rows(context);
        }
        assertEquals(expected, stored);
    }

    private static Map<Integer, String> rows(Context context) {
        Map<Integer, String> rows = new TreeMap<>();
        List<FilterCategoryInfo> all = BeautyplusDatabaseManager.queryAll(context, FilterCategoryInfo.class);
        for (FilterCategoryInfo info : all) {
            rows.put(info.getCategoryId(), info.getCategoryName());
        }
        return rows;
    }

    private static FilterCategoryInfo category(int id, String name) {
        FilterCategoryInfo info = new FilterCategoryInfo();
        info.setCategoryId(id);
        info.setCategoryName(name);
        return info;
    }
}
