/*
 * Skin smoothing with a brush. The constructor sets the pen size, 15 by default, on the tune group
 * and the overlay, and starts in severe scrawl mode. It passes the face data and the image to the
 * tune only when the bitmap is usable. Preview and display both run the skin beauty processor with
 * the session's face data, and touches record which scrawl mode was used.
 */
package app.beauty.tune;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.opengl.TouchPoint;
import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautymain.tune.SkinSmoothTune;
import com.elrovio.beautymain.widget.MagnifierFrameView;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.RecordHelper;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.BeautyProcessor;
import com.renvozo.core.types.NativeBitmap;

import java.util.List;

public class SkinSmoothController extends MixStackTuneController {
    private int penSize;

    private boolean mildUsed = false;
    private boolean severeUsed = false;
    private boolean enabled2 = true;
    /** 高质量磨皮；低端机关闭 */
    private boolean highQuality = true;

    public SkinSmoothController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView) {
        this(context, glSurfaceView, showView, 15);
    }

    public SkinSmoothController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView, int penSize) {
        super(context, new SkinSmoothTune(context), glSurfaceView, showView);
        this.penSize = penSize;
        resetScrawlMode();
        mixTuneGroup.onValueChanged(this.penSize);
        showView.setPenSize(penSize);
        if (hasValidBitmap()) {
            ((SkinSmoothTune) tuneGroup).prepareInput(nativeController.getFaceData(), currentBitmap.getImage());
        }
    }

    private boolean hasValidBitmap() {
        NativeBitmap bitmap = currentBitmap;
        // A recycled image counts as unusable, so prepareInput is skipped just as for a missing
        // bitmap.
        return bitmap != null && bitmap.getImage() != null && !currentBitmap.getImage().isRecycled();
    }

    @Override
    public void resetScrawlMode() {
        setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE);
    }

    public void setHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
    }

    /**
     * Only the tune group gets the new size here; the overlay and any magnifier keep the size they
     * were given earlier.
     */
    public void setPenSize(int penSize) {
        this.penSize = penSize;
        mixTuneGroup.onValueChanged(penSize);
    }

    @Override
    public void setMagnifier(MagnifierFrameView magnifier) {
        super.setMagnifier(magnifier);
        if (magnifier != null) {
            // The magnifier gets the current pen size, which differs from the constructor's if
            // setPenSize ran before.
            magnifier.setPenSize(penSize);
        }
    }

    @Override
    protected void applyPreview(NativeBitmap bitmap, float value) {
        // The inherited enabled flag picks 1 or 0 for the processor's mode argument, and the
        // preview passes the slider value as its strength.
        if (enabled) {
            BeautyProcessor.skinBeautyInternational(bitmap, PhotoEditSession.getInstance().getFaceData(), PhotoEditSession.getInstance().getInterPoint(), 1, value);
        } else {
            BeautyProcessor.skinBeautyInternational(bitmap, PhotoEditSession.getInstance().getFaceData(), PhotoEditSession.getInstance().getInterPoint(), 0, value);
        }
    }

    @Override
    public void displayBitmap(NativeBitmap showBmp) {
        if (enabled) {
            // Unlike the preview, display always uses a strength of 1.
            BeautyProcessor.skinBeautyInternational(showBmp, PhotoEditSession.getInstance().getFaceData(), PhotoEditSession.getInstance().getInterPoint(), 1, 1);
        } else {
            BeautyProcessor.skinBeautyInternational(showBmp, PhotoEditSession.getInstance().getFaceData(), PhotoEditSession.getInstance().getInterPoint(), 0, 1);
        }
    }

    @Override
    protected void handleScrawlTouch(TouchPoint touchPoint) {
        // Only mild and severe modes set a flag; any other mode goes straight to the base handler.
        if (getScrawlMode() == AbsBaseScrawlGroup.ScrawlMode.SCRAWL_MILD) {
            mildUsed = true;
        } else if (getScrawlMode() == AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE) {
            severeUsed = true;
        }
        super.handleScrawlTouch(touchPoint);
    }

    @Override
    protected void collectEntities(@NonNull List<StepRecord> steps) {
        // Steps already in the list take precedence. Progress adds a record only when the list is
        // empty and progress is non-zero.
        if (steps.isEmpty() && progress != 0) {
            steps.add(new StepRecord("SMOOTH", progress));
        }
        RecordHelper.normalize(steps, "SMOOTH");
    }
}
