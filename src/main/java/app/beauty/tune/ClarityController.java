/*
 * Controls a definition effect through a DefinitionTuneGroup. The slider value is kept in the
 * inherited value field. refreshPreview feeds the group a gray-blur texture and a structure
 * histogram, both computed from currentBitmap by ClarityProcessor.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.DefinitionTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.ClarityProcessor;

import java.util.List;

public class ClarityController extends TuneBaseController {


    private DefinitionTuneGroup clarityTune;

    public ClarityController(Context context, MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, new DefinitionTuneGroup(context), glView, upShowView);
        clarityTune = (DefinitionTuneGroup) tuneGroup;
    }

    public byte[] getHistogram(int[] params) {
        // ClarityProcessor fills params, which the caller must supply with at least two slots; the
        // 5 * 5 argument is passed through unchanged.
        return ClarityProcessor.getHistongramData(currentBitmap, params, 5 * 5);
    }

    public void setDefinition(float definition) {
        setValue(definition);
        clarityTune.setDefinition(definition);
        glSurfaceView.requestRender();
    }

    public byte[] getGrayBlur() {
        return ClarityProcessor.getGrayBlurData(currentBitmap, 3);
    }

    public void refreshPreview() {
        clarityTune.setGrayBlurTexture(getGrayBlur(), getBitmapWidth(), getBitmapHeight());
        // The two-slot array is written by getHistogram, so it must be read only after that call.
        // Its two values then serve as the dimensions for both the histogram and the tiles.
        int[] params = new int[2];
        byte[] histogram = getHistogram(params);
        clarityTune.setStructureHistogram(histogram, params[0], params[1]);
        clarityTune.setStructureTiles(params[0], params[1]);
        glSurfaceView.requestRender();
    }

    @Override
    protected void collectEntities(List<StepRecord> records) {
        records.clear();
        // Exactly one record is always written, even when the value is 0.
        records.add(new StepRecord("DEFINITION", value));
    }
}
