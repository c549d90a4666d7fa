/*
 * Tunes skin tone with a two-pass tune group. setSkinToneValue sets up the first pass for a tone
 * value and sets the strength, applySkinToneStrength changes only the strength, and applySkinMask
 * loads a mask built from the current bitmap and the session's face data at the device's maximum
 * size. Each call stores the strength through setValue, and collectEntities turns it and the tone
 * value into a step record on export.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.DualPassTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.MteBaseEffectUtil;

import app.camera.settings.PictureQualityPrefs;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;

import java.util.List;

/**
 * 肤色调节控制器
 */
public class SkinToneTuneController extends TuneBaseController {

    private int skinToneValue;
    private DualPassTuneGroup toneGroup;

    public SkinToneTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView upShowView) {
        super(context, new DualPassTuneGroup(context), glSurfaceView, upShowView);
        toneGroup = (DualPassTuneGroup) tuneGroup;
        setListenerEnabled(false);
    }

    public void applySkinToneStrength(float progress, boolean changed) {
        // The strength is stored via setValue so the exported record carries the last value shown.
        setValue(progress);
        toneGroup.setStrength(progress);
        glSurfaceView.requestRender();
    }

    public void applySkinMask() {
        toneGroup.loadMask(MteBaseEffectUtil.createSkinMaskBitmap(currentBitmap, PhotoEditSession.getInstance().getFaceData(), PictureQualityPrefs.getMaxSizeForDevice()), true);
    }

    public void setSkinToneValue(int value, float strength) {
        setValue(strength);
        skinToneValue = value;
        // The first pass is set up again for the new tone value before the strength is applied.
        toneGroup.initFirstPass(context, value);
        toneGroup.setStrength(strength);
        glSurfaceView.requestRender();
    }

    @Override
    protected void collectEntities(List<StepRecord> recordEntities) {
        // Uses the stored strength from setValue together with the last tone value.
        StepRecord stepRecord = new StepRecord("SKIN_TONE", value);
        stepRecord.setToneValue(skinToneValue);
        recordEntities.add(stepRecord);
    }

}
