/*
 * Runs one editor session per listed face tool with a single face supplied to the detector, drags
 * the tool's slider to 0.8 and then back to 0, applies, and checks the newest recorded step's
 * first parameter is exactly 0. The supplied faces are static state on the detector, so tearDown
 * clears them and closes the editor before the next row runs.
 */
package app.beauty.adjust;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The per-face slider tools on a face: slid up, then back to 0 (the effect undone) and applied, the step records strength 0. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FaceSliderZeroTest {

    /**
     * The name pattern puts each tool's enum name in the test label; every row holds one argument,
     * matching the one-argument constructor.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> tools() {
        return Arrays.asList(new Object[][]{
                {BeautySubModuleEnum.SlimNose},
                {BeautySubModuleEnum.Stereo3D},
        });
    }

    private final BeautySubModuleEnum tool;

    public FaceSliderZeroTest(BeautySubModuleEnum tool) {
        this.tool = tool;
    }

    @After
    public void tearDown() {
        // Clearing the supplied faces keeps this face out of later tests that expect none.
        MTFaceDetector.supplyFaces(null);
        EditorRun.close();
    }

    @Test
    public void slidBackToZeroAppliesZero() throws Exception {
        MTFaceFeature face = new MTFaceFeature();
        // All coordinates lie between 0 and 1: the box spans 0.25 to 0.75 across and 0.2 to 0.8
        // down, with two points at one height and a third lower.
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        MTFaceDetector.supplyFaces(Collections.singletonList(face));
        EditorRun run = EditorRun.open(null);
        run.tapMenu(tool, true);
        run.settle();
        // The first slide to 0.8 makes a real change, so the later 0 is a return to zero rather
        // than an untouched default.
        run.slide(run.shownSlider(), 0.8f);
        run.settle();
        run.slide(run.shownSlider(), 0f);
        run.settle();
        run.applyTool(run.shownApply());
        List<ImageStackModel> steps = run.session().getStepRecords();
        // The last record is the step this apply added; a delta of 0 demands exactly 0, so a value
        // such as 0.001 left over from the drag fails.
        assertEquals(0f, steps.get(steps.size() - 1).getParameters().get(0), 0f);
    }
}
