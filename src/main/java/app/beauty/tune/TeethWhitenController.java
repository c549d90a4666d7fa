/*
 * Teeth whitening with a fixed pen size of 8, applied to the group, the overlay and any magnifier.
 * The preview runs the teeth processor with detected face points and the display face data at the
 * given strength. Display uses a separate whitening pass, and collectEntities falls back to one
 * TEETH_WHITEN record built from progress.
 */
package app.beauty.tune;

import android.content.Context;
import android.util.Log;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.ScrawlTuneGroup;
import com.elrovio.beautymain.widget.MagnifierFrameView;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.RecordHelper;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.TeethBeautyProcessor;
import com.renvozo.core.types.NativeBitmap;

import java.util.List;

public class TeethWhitenController extends FaceTuneController {
    private static final int penSize = 8;

    public TeethWhitenController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView) {
        super(context, new ScrawlTuneGroup(context), glSurfaceView, showView);
        resetScrawlMode();
        mixTuneGroup.onValueChanged(penSize);
        showView.setPenSize(penSize);
    }

    @Override
    public void setMagnifier(MagnifierFrameView magnifier) {
        super.setMagnifier(magnifier);
        if (magnifier != null) {
            magnifier.setPenSize(penSize);
        }
    }

    @Override
    protected void applyPreview(NativeBitmap nativeBitmap, float value) {
        InterPoint interPoint = detectInterPoint();
        // Without a bitmap or detected face points the preview is left unprocessed, and only an
        // info log is written.
        if (nativeBitmap != null && interPoint != null) {
            TeethBeautyProcessor.autoTeethBeautyOptim(nativeBitmap, interPoint, getDisplayFaceData(), value, true);
        } else {
            Log.i("TeethWhitenController", " autoTeethBeautyOptim fail ");
        }
    }

    @Override
    public void displayBitmap(NativeBitmap showBmp) {
        TeethBeautyProcessor.whiteProc(showBmp);
    }

    @Override
    protected void collectEntities(List<StepRecord> steps) {
        // Existing steps take precedence; progress adds a record only when the list is empty and
        // progress is non-zero.
        if (steps.isEmpty() && progress != 0) {
            steps.add(new StepRecord("TEETH_WHITEN", progress));
        }

        RecordHelper.normalize(steps, "TEETH_WHITEN");
    }
}
