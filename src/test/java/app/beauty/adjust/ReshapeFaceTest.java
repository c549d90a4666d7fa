package app.beauty.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautyplus.R;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * Reshape on the face the detector finds in the photo: with a face supplied, a part chosen, a slide and apply
 * put the reshaped photo on the editor's undo stack; with none, the same apply closes with no step. Head size (through
 * the GL render layer), with a face or none, hands the photo on: shown and saved, and undone.
 */
@RunWith(RobolectricTestRunner.class)
public class ReshapeFaceTest {

    @After
    public void tearDown() {
        MTFaceDetector.supplyFaces(null);
        EditorRun.close();
    }

    private static boolean slideAndApplyAddsAStep() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.FaceReshape, true);
        run.settle();
        // The eyes tab, its first item (eye size), then the slider.
        run.tap(R.id.rbtn_remold_eyes);
        run.tap(R.id.rbtn_eye_size);
        run.slide(run.shownSlider(), 0.9f);
        run.settle();
        run.applyTool(run.shownApply());
        return run.session().canUndo();
    }

    private static void supplyAFace() {
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        MTFaceDetector.supplyFaces(Collections.singletonList(face));
    }

    @Test
    public void aFaceInThePhotoIsReshaped() throws Exception {
        supplyAFace();
        assertEquals(true, slideAndApplyAddsAStep());
    }

    @Test
    public void withNoFaceNothingIsReshaped() throws Exception {
        assertEquals(false, slideAndApplyAddsAStep());
    }

    /** Eye distance slid up and applied: the step's values carry it in eye distance's slot, eye angle's stays 0. */
    @Test
    public void eyeDistanceIsRecordedInItsOwnSlot() throws Exception {
        supplyAFace();
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.FaceReshape, true);
        run.settle();
        run.tap(R.id.rbtn_remold_eyes);
        run.tap(R.id.rbtn_eye_distance);
        run.slide(run.shownSlider(), 0.9f);
        run.settle();
        run.applyTool(run.shownApply());
        List<ImageStackModel> steps = run.session().getStepRecords();
        List<Float> values = steps.get(steps.size() - 1).getParameters();
        assertTrue(values.toString(), values.get(ReshapeFragment.ITEM_EYE_DISTANCE) > 0
                && values.get(ReshapeFragment.ITEM_EYE_ANGLE) == 0);
    }

    /** Head size slid to 87 and applied: the photo's own pixels (left half red, right half blue) are shown and saved. */
    private static void headSizeKeepsThePhoto() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.HeadScale, true);
        run.settle();
        run.slide(run.shownSlider(), 0.87f);
        run.settle();
        run.applyTool(run.shownApply());
        assertTrue(run.session().canUndo());
        assertRedAndBlue(run.shownPixel(10, 24), run.shownPixel(54, 24));
        // Undo returns the photo as opened, redo the head-size step, which Save writes.
        run.tapTop(R.id.btn_beauty_main_undo);
        assertFalse(run.session().canUndo());
        assertRedAndBlue(run.shownPixel(10, 24), run.shownPixel(54, 24));
        run.tapTop(R.id.btn_beauty_main_redo);
        assertTrue(run.session().canUndo());
        Bitmap saved = run.save();
        assertRedAndBlue(saved.getPixel(10, 24), saved.getPixel(54, 24));
    }

    private static void assertRedAndBlue(int left, int right) {
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Integer.toHexString(right), Color.blue(right) > 200 && Color.red(right) < 60);
    }

    @Test
    public void headSizeOnAFaceKeepsThePhoto() throws Exception {
        supplyAFace();
        headSizeKeepsThePhoto();
    }

    @Test
    public void headSizeWithNoFaceKeepsThePhoto() throws Exception {
        headSizeKeepsThePhoto();
    }
}
