package app.beauty.adjust;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.exifinterface.media.ExifInterface;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

/**
 * Acne on a photo with a face: an auto strength, then a touch-up by hand; the saved photo's edit record
 * (EXIF user comment) holds the auto strength once.
 */
@RunWith(RobolectricTestRunner.class)
public class AcneFragmentTest {

    @After
    public void tearDown() {
        MTFaceDetector.supplyFaces(null);
        EditorRun.close();
    }

    @Test
    public void handTouchUpKeepsOneAutoStep() throws Exception {
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        MTFaceDetector.supplyFaces(Collections.singletonList(face));
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.SkinSpots, true);
        run.settle();
        run.tap(R.id.rbtn_beauty_bar_auto);
        run.settle();
        run.slide(run.shownSlider(), 0.6f);
        run.settle();
        run.tap(R.id.rbtn_beauty_bar_hand);
        run.settle();
        // A tap on the photo, off the centre where the screen's buttons sit.
        EditorRun.drag(run.tool().getView().findViewById(R.id.iv_beauty_acne_view), 0.3f, 0.3f, 0.3f, 0.3f);
        run.settle();
        run.applyTool(run.shownApply());
        run.tapTop(R.id.btn_beauty_main_save);
        File file = new File(run.shareAfterSave().getArguments().getString(BaseShareFragment.EXTRA_SAVE_PIC_PATH));
        String record = new ExifInterface(file.getPath()).getAttribute(ExifInterface.TAG_USER_COMMENT);
        file.delete();
        // One step of the auto strength: the touch-up does not apply that strength again.
        assertEquals(record, 1, record.split("\"ACNE\"", -1).length - 1);
    }
}
