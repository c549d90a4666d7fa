/*
 * For each listed tool, opens the editor with no launch extras and no face supplied, opens the
 * tool from the beauty tab, and applies it without touching any control. The apply must close the
 * tool and leave the session with something to undo.
 */
package app.beauty.adjust;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;

/**
 * Per-face tools in their automatic mode: each tool opens from the menu and its
 * apply closes it and puts the processed photo on the editor's undo stack.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FaceToolsTest {

    /**
     * Single-argument rows; the test label is the tool's enum name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> tools() {
        return Arrays.asList(new Object[][]{
                {BeautySubModuleEnum.SkinSpots},
                {BeautySubModuleEnum.DarkCircles},
                {BeautySubModuleEnum.BodyBeauty},
                {BeautySubModuleEnum.EyeEnlarge},
                {BeautySubModuleEnum.SlimNose},
                {BeautySubModuleEnum.Stereo3D},
        });
    }

    private final BeautySubModuleEnum tool;

    public FaceToolsTest(BeautySubModuleEnum tool) {
        this.tool = tool;
    }

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void autoApplyAddsAStep() throws Exception {
        EditorRun run = EditorRun.open(null);
        // true opens the tool from the beauty tab, the same flag the other tests keep in their
        // beautyTab field.
        run.tapMenu(tool, true);
        run.settle();
        run.applyTool(run.shownApply());
        // A null current tool means the apply closed it.
        assertNull(run.tool());
        assertTrue(run.session().canUndo());
    }
}
