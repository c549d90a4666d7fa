/*
 * Opens each listed tool from the tab its row names, slides to 0.9, and checks the session has
 * nothing to undo before apply and something after it, with the editor's own undo button enabled
 * to match. Rows pass the tool and a beauty-tab flag straight to tapMenu, so the false rows open
 * from the other tab.
 */
package app.beauty.adjust;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;

/**
 * Each slider tool opens from the editor's menu, takes a slider
 * drag, and its apply puts a step on the editor's undo stack.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GlSliderToolsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> tools() {
        // Each row is {tool, beautyTab}, in the constructor's argument order.
        return Arrays.asList(new Object[][]{
                {BeautySubModuleEnum.OneKeyBeauty, true},
                {BeautySubModuleEnum.SkinTone, true},
                {BeautySubModuleEnum.HeadScale, true},
                {BeautySubModuleEnum.Brightness, false},
                {BeautySubModuleEnum.Clarity, false},
                {BeautySubModuleEnum.Highlight, false},
                {BeautySubModuleEnum.FillLight, false},
                {BeautySubModuleEnum.Vignette, false},
                {BeautySubModuleEnum.ColorTemp, false},
                {BeautySubModuleEnum.Particle, false},
                {BeautySubModuleEnum.Disperse, false},
        });
    }

    private final BeautySubModuleEnum tool;
    private final boolean beautyTab;

    public GlSliderToolsTest(BeautySubModuleEnum tool, boolean beautyTab) {
        this.tool = tool;
        this.beautyTab = beautyTab;
    }

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void slideAndApplyAddsAStep() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(tool, beautyTab);
        run.settle();
        run.slide(run.shownSlider(), 0.9f);
        run.settle();
        // A slide alone adds no step; only the apply below is expected to add one.
        assertFalse(run.session().canUndo());
        run.applyTool(run.shownApply());
        assertTrue(run.session().canUndo());
        // The button is looked up on the activity rather than the tool's view, so this checks that
        // the editor's top bar follows the session's undo state.
        assertTrue(run.activity.findViewById(R.id.btn_beauty_main_undo).isEnabled());
    }
}
