package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrovio.beautymain.data.BeautySubModuleEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 110 and 111, and 98 from a deep link: the editor's menu opens the magic pen and the taller
 * screens, and the album's EXTRA_TO_EDIT opens the basic adjust panel.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorEntriesTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void menuOpensMagicAndTaller() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Magic, true);
        assertEquals(MagicActivity.class.getName(), next().getComponent().getClassName());
        run.tapMenu(BeautySubModuleEnum.Taller, true);
        assertEquals(TallerActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void toEditOpensAdjust() throws Exception {
        Intent extras = new Intent();
        extras.putExtra("EXTRA_TO_EDIT", true);
        EditorRun run = EditorRun.open(extras);
        assertEquals(app.beauty.adjust.AdjustFragment.class, run.tool().getClass());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
