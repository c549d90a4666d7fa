package app.beauty.adjust;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * With the enhancement model in the AI HDR data and the free uses spent, AI enhance opens
 * from the editor's menu and stays locked on the unpaid billing stand-in: its apply opens the
 * subscription page, or, with the subscription switch off, the reward-ad/purchase prompt; nothing
 * reaches the undo stack.
 */
@RunWith(RobolectricTestRunner.class)
public class AiEnhanceFragmentTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void lockedApplyOffersSubscriptionOrReward() throws Exception {
        File model = new File(RuntimeEnvironment.getApplication().getFilesDir(), "aihdr/GeneralEnhanceModelFile_10bit.bin");
        assertTrue(model.getParentFile().mkdirs() || model.getParentFile().isDirectory());
        assertTrue(model.createNewFile() || model.isFile());
        while (BeautyPrefs.getAienhanceFreeTime() < BeautyPrefs.MAX_FREE_TIME) {
            BeautyPrefs.incrementAienhanceFreeTime();
        }
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.EnhanceFace, true);
        run.settle();
        assertTrue(run.tool() instanceof AiEnhanceFragment);

        run.applyLocked(run.shownApply(), "AIEnhance");
        assertTrue(run.tool() instanceof AiEnhanceFragment);
        assertFalse(run.session().canUndo());
    }
}
