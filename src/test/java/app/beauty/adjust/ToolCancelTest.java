/*
 * For each listed tool, opens it from the tab its row names, checks a tool is shown, taps cancel,
 * and waits until the tool is gone, drawing a frame before each check. The test fails if cancel
 * leaves anything undoable on the session.
 */
package app.beauty.adjust;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
 * Each tool opens from the editor's menu with
 * its panel, and its cancel closes it and leaves the photo's undo stack empty.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ToolCancelTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> tools() {
        // Each row is {tool, beautyTab}, in the constructor's argument order.
        return Arrays.asList(new Object[][]{
                {BeautySubModuleEnum.SkinPolish, true},
                {BeautySubModuleEnum.WhitenTeeth, true},
                {BeautySubModuleEnum.AiPortrait, true},
                {BeautySubModuleEnum.Makeup, true},
                {BeautySubModuleEnum.Crop, false},
                {BeautySubModuleEnum.Frames, false},
                {BeautySubModuleEnum.ArSticker, false},
                {BeautySubModuleEnum.Remover, false},
        });
    }

    private final BeautySubModuleEnum tool;
    private final boolean beautyTab;

    public ToolCancelTest(BeautySubModuleEnum tool, boolean beautyTab) {
        this.tool = tool;
        this.beautyTab = beautyTab;
    }

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void cancelClosesTheToolAndAddsNoStep() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(tool, beautyTab);
        run.settle();
        assertNotNull(run.tool());
        run.tap(run.shownCancel());
        // Each poll draws a frame first, so a close that depends on a rendered frame can finish;
        // the condition is met once the editor has no current tool.
        run.await(() -> {
            run.drawFrame();
            return run.tool() == null;
        });
        // The result is checked again after the wait, so it does not depend on how await ends.
        assertNull(run.tool());
        assertFalse(run.session().canUndo());
    }
}
