/*
 * Brightens eyes on a ScrawlTuneGroup through the FaceTuneController base. applyPreview runs
 * automatic brightening from the detected face data. displayBitmap applies a fixed-parameter
 * bright pass to a bitmap in place. setPenSize keeps the magnifier, the overlay view and the mix
 * group in step, and stores the size for step recording.
 */
package app.beauty.tune;

import android.content.Context;
import android.util.Log;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.ScrawlTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.RecordHelper;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.EyeBrightProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import java.util.List;

public class EyeBrightenController extends FaceTuneController {

    private float penSize;

    public EyeBrightenController(Context context, MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, new ScrawlTuneGroup(context), glView, upShowView);
        // Runs after the parent constructor has set up the scrawl group, putting it into its reset
        // mode.
        resetScrawlMode();
    }

    @Override
    protected void applyPreview(NativeBitmap baseBitmap, float strength) {
        InterPoint interPoint = detectInterPoint();
        FaceData faceData = getDisplayFaceData();
        // If the bitmap, the inter point or the face data is missing, the failure is logged and
        // the bitmap is left untouched.
        if (baseBitmap == null || interPoint == null || faceData == null) {
            Log.e("EyesBrightenController", " autoBrightEyeOstu fail ");
            return;
        }
        EyeBrightProcessor.autoBrightEyeOstu(baseBitmap, faceData, interPoint, strength);
    }

    @Override
    public void displayBitmap(NativeBitmap bitmap) {
        // The arguments 16 and 30 are passed through unchanged on every display.
        EyeBrightProcessor.brightProc(bitmap, 16, 30);
    }

    @Override
    protected void collectEntities(List<StepRecord> records) {
        // Unlike the other controllers, the list is not cleared. A pen-size record is added only
        // when the list is still empty and a size is set, and RecordHelper then adds its own
        // record under the same key.
        if (records.isEmpty() && penSize != 0.0f) {
            records.add(new StepRecord("BRIGHTEN_EYE", penSize));
        }
        RecordHelper.addRecord(records, "BRIGHTEN_EYE");
    }

    public void release() {
        upShowView.clearStroke();
    }

    public void setPenSize(float size, boolean show) {
        // The magnifier may not exist, so it is updated only when present.
        if (magnifier != null) {
            magnifier.setPenSize(size);
        }
        if (show) {
            upShowView.setPenSizeAndShow(size);
        } else {
            upShowView.setPenSize(size);
        }
        penSize = size;
        // The size is truncated for the mix group, so 12.7 is reported as 12.
        mixTuneGroup.onValueChanged((int) size);
    }
}
