/*
 * Applies a fill-light amount to a HalationTuneFilter, redraws on every change and records the
 * amount as a single step.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.HalationTuneFilter;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;

import java.util.List;

public class FillLightController extends TuneBaseController {

    private HalationTuneFilter fillLightTune;

    public FillLightController(Context context, MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, new HalationTuneFilter(context), glView, upShowView);
        fillLightTune = (HalationTuneFilter) tuneGroup;
        fillLightTune.loadResources(context);
    }

    @Override
    protected void collectEntities(List<StepRecord> records) {
        records.clear();
        // One record is always written, even when the amount is 0.
        records.add(new StepRecord("FILL_LIGHT", value));
    }

    public void setFillLight(float fillLight) {
        // setValue updates both changed and the value that collectEntities records.
        setValue(fillLight);
        fillLightTune.setAmount(fillLight);
        glSurfaceView.requestRender();
    }
}
