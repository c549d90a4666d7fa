/*
 * Follows the same pattern for a highlight group. setHighLight saves the value through setValue,
 * passes it to the group as its degree and redraws. collectEntities reports the saved value as one
 * HIGH_LIGHT record.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.HighlightTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;

import java.util.List;

public class HighLightTuneController extends TuneBaseController {
    private HighlightTuneGroup highLight;

    public HighLightTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView) {
        super(context, new HighlightTuneGroup(context), glSurfaceView, showView);
        highLight = (HighlightTuneGroup) tuneGroup;
        highLight.loadTextures(this.context);
    }

    public void setHighLight(float value) {
        setValue(value);
        highLight.setHighlightDegree(value);
        glSurfaceView.requestRender();
    }

    @Override
    protected void collectEntities(List<StepRecord> steps) {
        // Clearing first leaves the list with exactly one record, whatever it held before.
        steps.clear();
        steps.add(new StepRecord("HIGH_LIGHT", value));
    }
}
