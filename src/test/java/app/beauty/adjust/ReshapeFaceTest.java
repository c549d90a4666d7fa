package app.beauty.adjust;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Job 92 (reshape) on the face the detector finds in the photo: with a face supplied, a part chosen, a slide and apply
 * put the reshaped photo on the editor's undo stack; with none, the same apply closes with no step.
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

    @Test
    public void aFaceInThePhotoIsReshaped() throws Exception {
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        MTFaceDetector.supplyFaces(Collections.singletonList(face));
        assertEquals(true, slideAndApplyAddsAStep());
    }

    @Test
    public void withNoFaceNothingIsReshaped() throws Exception {
        assertEquals(false, slideAndApplyAddsAStep());
    }
}
