/*
 * Drives a BeautyChainTuneFilter from three sliders for brightness, contrast and saturation, and
 * redraws the GL view after each change. Each setter stores its value and forwards it to one
 * filter method. isChanged is true while any of the three is non-zero. collectEntities reports at
 * most one of them.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.BeautyChainTuneFilter;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;

import java.util.List;

public class BrightContrastController extends TuneBaseController {

    private BeautyChainTuneFilter brightContrastTune;

    private float bright = 0f;
    private float contrast = 0f;
    private float saturate = 0f;

    public BrightContrastController(Context context, MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, new BeautyChainTuneFilter(context), glView, upShowView);
        brightContrastTune = (BeautyChainTuneFilter) tuneGroup;
        // Resources are loaded once here, before any setter can reach the filter.
        brightContrastTune.loadResources(context);
    }

    @Override
    protected void collectEntities(List<StepRecord> records) {
        // The list is cleared and at most one record is added, with bright ahead of contrast ahead
        // of saturate. For example, with bright 0.2 and contrast 0.5 only BRIGHT 0.2 is recorded.
        records.clear();
        if (bright != 0) {
            records.add(new StepRecord("BRIGHT", bright));
        } else if (contrast != 0) {
            records.add(new StepRecord("CONTRAST", contrast));
        } else if (saturate != 0) {
            records.add(new StepRecord("SATURATE", saturate));
        }
    }

    public void setBright(float bright) {
        this.bright = bright;
        // Bright is sent as the filter's intensity; contrast goes to setSoftness and saturate to
        // setStrength.
        brightContrastTune.setIntensity(bright);
        glSurfaceView.requestRender();
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
        brightContrastTune.setSoftness(contrast);
        glSurfaceView.requestRender();
    }

    public void setSaturate(float saturate) {
        this.saturate = saturate;
        brightContrastTune.setStrength(saturate);
        glSurfaceView.requestRender();
    }

    @Override
    public boolean isChanged() {
        changed = (bright != 0 || contrast != 0 || saturate != 0);
        return super.isChanged();
    }
}
