package app.beauty.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 102: the editor's boken_lens entry opens soft focus in its automatic mode, and apply puts the
 * defocused photo on the editor's undo stack.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftFocusTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void autoApplyAddsAStep() throws Exception {
        WebEntity entity = new WebEntity();
        entity.setMode("boken_lens");
        Intent extras = new Intent();
        extras.putExtra("KEY_WEB_ENTITY", entity);
        EditorRun run = EditorRun.open(extras);
        run.settle();
        assertTrue(run.tool() instanceof SoftFocusFragment);
        run.applyTool(R.id.ibtn_beauty_apply_new);
        assertNull(run.tool());
        assertTrue(run.session().canUndo());
    }

    /** A saved effect that the effect list no longer holds opens on the list's first effect, which apply then saves. */
    @Test
    public void aSavedEffectNoLongerListedOpensOnTheFirst() throws Exception {
        BeautyPrefs.setIntSetting(RuntimeEnvironment.getApplication(), "KEY_SOFT_FOCUS_TYPE", 199);
        WebEntity entity = new WebEntity();
        entity.setMode("boken_lens");
        Intent extras = new Intent();
        extras.putExtra("KEY_WEB_ENTITY", entity);
        EditorRun run = EditorRun.open(extras);
        run.settle();
        assertTrue(run.tool() instanceof SoftFocusFragment);
        run.applyTool(R.id.ibtn_beauty_apply_new);
        assertTrue(run.session().canUndo());
        assertEquals(101, BeautyPrefs.getIntSetting(RuntimeEnvironment.getApplication(), "KEY_SOFT_FOCUS_TYPE", 0));
    }
}
