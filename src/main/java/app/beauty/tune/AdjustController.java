/*
 * Maps ten slider adjustments onto one FaceTuneGroup and keeps each last value, so the controller
 * can report whether anything differs from neutral. applyAdjust is the entry point. It scales the
 * slider value, sends it to one setter chosen by type, then pushes every parameter with updateAll
 * and asks the GL view to redraw. Each setter stores its field and forwards it to one tune-group
 * method, several under a different name: fade goes to setSaturation, saturation to setHighlight,
 * highlight to setDetail, dark to setGlow and fillLight to setSoftness. refreshPreview hands the
 * current and real bitmaps to the tune group for clarity and mask setup.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.data.AdjustItemBean;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.FaceTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;

public class AdjustController extends TuneBaseController {

    private FaceTuneGroup adjustTune;

    private float light = 0.0f;
    private float contrast = 0.0f;
    private float saturation = 0.0f;
    private float temperature = 0.0f;
    private float shadow = 0.0f;
    private float fade = 0.0f;
    private float highlight = 0.0f;
    private float dark = 0.0f;
    private float fillLight = 0.0f;
    private float sharpen = 0.0f;

    public AdjustController(Context context, MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, new FaceTuneGroup(context), glView, upShowView);
        // tuneGroup is the FaceTuneGroup passed to super just above, so this cast keeps a typed
        // handle to that same object.
        adjustTune = (FaceTuneGroup) tuneGroup;
        // Starts the group from its reset state, in step with the ten fields that all begin at
        // zero.
        adjustTune.resetAll();
    }

    public void applyAdjust(AdjustItemBean.AdjustTypeEnum type, float value, boolean apply) {
        // A slider value of 50 becomes 0.5 and -30 becomes -0.3; no clamping happens here.
        float adjustValue = value / 100.0f;
        switch (type) {
            case Type_Light:
                setLight(adjustValue);
                break;
            case Type_Temperature:
                setTemperature(adjustValue);
                break;
            case Type_Contrast:
                setContrast(adjustValue);
                break;
            case Type_Sharpen:
                setSharpen(adjustValue);
                break;
            case Type_Fade:
                setFade(adjustValue);
                break;
            case Type_HightLight:
                setHighlight(adjustValue);
                break;
            case Type_FillLight:
                setFillLight(adjustValue);
                break;
            case Type_Shadow:
                setShadow(adjustValue);
                break;
            case Type_Dark:
                setDark(adjustValue);
                break;
            case Type_Saturation:
                setSaturation(adjustValue);
                break;
            // A type with no case changes no field, but still triggers updateAll and a redraw
            // below.
            default:
                break;
        }
        // The setters only stage values on the tune group; updateAll pushes them, passing the
        // caller's apply flag through, and requestRender shows the result.
        adjustTune.updateAll(apply);
        glSurfaceView.requestRender();
    }

    @Override
    public boolean isChanged() {
        // Recomputed from all ten fields on every call, so it overrides whatever setValue stored
        // through setFillLight or setDark.
        changed = light != 0
                || contrast != 0
                || saturation != 0
                || temperature != 0
                || shadow != 0
                || fade != 0
                || highlight != 0
                || dark != 0
                || fillLight != 0
                || sharpen != 0;
        return super.isChanged();
    }

    public void setLight(float light) {
        this.light = light;
        adjustTune.setExposure(light);
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
        adjustTune.setWarmth(temperature);
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
        adjustTune.setContrast(contrast);
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
        adjustTune.setClarity(sharpen);
    }

    public void setFade(float fade) {
        this.fade = fade;
        adjustTune.setSaturation(fade);
    }

    public void setHighlight(float highlight) {
        this.highlight = highlight;
        adjustTune.setDetail(highlight);
    }

    public void setFillLight(float fillLight) {
        // setValue also copies the value into the inherited value field and flags changed, which
        // isChanged later recomputes from all fields.
        setValue(fillLight);
        this.fillLight = fillLight;
        adjustTune.setSoftness(fillLight);
    }

    public void setDark(float dark) {
        setValue(dark);
        this.dark = dark;
        adjustTune.setGlow(dark);
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
        adjustTune.setHighlight(saturation);
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
        adjustTune.setShadow(shadow);
    }

    public void refreshPreview() {
        // Clarity data is prepared from currentBitmap and its size before the mask is set up from
        // the real bitmap; unlike applyAdjust, this requests no redraw.
        adjustTune.prepareClarity(currentBitmap, getBitmapWidth(), getBitmapHeight());
        adjustTune.setupMask(glSurfaceView, nativeController.getRealBitmap());
    }
}
