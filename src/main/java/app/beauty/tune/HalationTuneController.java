/*
 * Wraps a halation filter. setHalation stores the level through setValue, pushes it to the filter
 * and requests a redraw. collectEntities reports that stored level as the only step record.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.HalationTuneFilter;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;

import java.util.List;

public class HalationTuneController extends TuneBaseController {
    private HalationTuneFilter halation;

    public HalationTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView) {
        super(context, new HalationTuneFilter(context), glSurfaceView, showView);
        halation = (HalationTuneFilter) tuneGroup;
        // Resources are loaded here, before any setHalation call can set a level.
        halation.loadResources(this.context);
    }

    public void setHalation(float value) {
        setValue(value);
        halation.setLevel(value);
        glSurfaceView.requestRender();
    }

    @Override
    protected void collectEntities(List<StepRecord> steps) {
        steps.clear();
        steps.add(new StepRecord("HALATION", value));
    }
}
