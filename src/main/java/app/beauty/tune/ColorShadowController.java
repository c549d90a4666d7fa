/*
 * Drives a MultiEffectTuneFilter built from an MteDict, addressing each effect by a group key
 * string with index 0 and setting its strength through an "alpha" float uniform. The constructor
 * turns auto level off and pushes the starting zero values. Public setters store the value, update
 * the uniform, then refresh the groups and redraw. applyBitmap uploads an extra texture into the
 * shadow group on the render thread.
 */
package app.beauty.tune;

import android.content.Context;
import android.graphics.Bitmap;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.MultiEffectTuneFilter;
import com.elrovio.beautymain.tune.TuneTextureFilter;
import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.NativeBitmap;

import java.util.List;

public class ColorShadowController extends TuneBaseController {

    private MultiEffectTuneFilter colorShadowTune;

    private float colorTemp = 0f;
    private float shadow = 0f;
    private float fade = 0f;


    public ColorShadowController(Context context, MteDict mteDict, MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, new MultiEffectTuneFilter(context, mteDict), glView, upShowView);

        colorShadowTune = (MultiEffectTuneFilter) tuneGroup;
        // Auto level is switched off first, then each of the four effects gets alpha 0 from the
        // zeroed fields, so the filter starts neutral.
        setAutoLevel(0);
        applyShadow(shadow);
        applyColorTemp(colorTemp);
        // Sharpen has no field or public setter here; it is only set to 0 at construction.
        applySharpen(0.0f);
        applyFade(fade);
    }

    private void applyColorTemp(float value) {
        // The apply helpers only set the uniform and do not redraw; the public setters add
        // refreshPreview for that.
        colorShadowTune.setFloatUniform(new TuneTextureFilter.FloatUniform(value, "alpha"), "色温", 0);
    }

    private void applyFade(float value) {
        colorShadowTune.setFloatUniform(new TuneTextureFilter.FloatUniform(value, "alpha"), "褪色", 0);
    }

    private void applyShadow(float value) {
        colorShadowTune.setFloatUniform(new TuneTextureFilter.FloatUniform(value, "alpha"), "暗部改善", 0);
    }

    private void applySharpen(float value) {
        colorShadowTune.setFloatUniform(new TuneTextureFilter.FloatUniform(value, "alpha"), "锐化", 0);
    }

    public void setColorTemp(float colorTemp) {
        this.colorTemp = colorTemp;
        applyColorTemp(colorTemp);
        refreshPreview();
    }

    public void setFade(float fade) {
        this.fade = fade;
        applyFade(fade);
        refreshPreview();
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
        applyShadow(shadow);
        refreshPreview();
    }

    @Override
    public boolean isChanged() {
        changed = (colorTemp != 0 || shadow != 0 || fade != 0);
        return super.isChanged();
    }

    public NativeBitmap getRenderedBitmap() {
        // Hands back the real bitmap held by the inherited native controller.
        return nativeController.getRealBitmap();
    }

    public void refreshPreview() {
        // Groups are refreshed before the redraw request, so the next frame uses the new uniforms.
        colorShadowTune.refreshGroups();
        glSurfaceView.requestRender();
    }

    // Level 0 switches the effect off; levels 1..3 select texture index level - 1.
    public void setAutoLevel(int level) {
        // Out-of-range levels are clamped, so -2 becomes 0 and 5 becomes 3. For example, level 2
        // sets alpha 1.0 and texture index 1.
        level = Math.max(0, Math.min(level, 3));
        if (level == 0) {
            // At level 0 the texture index is set to 0 and alpha to 0, so the effect contributes
            // nothing.
            colorShadowTune.setTextureIndices(new int[]{level}, "智能补光", 0);
            colorShadowTune.setFloatUniform(new TuneTextureFilter.FloatUniform(0f, "alpha"), "智能补光", 0);
        } else {
            colorShadowTune.setFloatUniform(new TuneTextureFilter.FloatUniform(1.0f, "alpha"), "智能补光", 0);
            colorShadowTune.setTextureIndices(new int[]{level - 1}, "智能补光", 0);
        }
    }

    public void applyBitmap(final Bitmap bitmap) {
        // The texture is created in a task queued on the renderer after a draw, so GL calls run on
        // the render thread. No redraw is requested, so the texture shows on the next rendered
        // frame.
        glSurfaceView.getMTGLRenderer().queueAfterDraw(new Runnable() {
            @Override
            public void run() {
                int textureId = TextureUtils.loadTexture(bitmap, true);
                // Binds the new texture to the "mt_tempData3" sampler of the shadow group.
                colorShadowTune.setTextureUniform(new TuneTextureFilter.TextureInput(textureId, "mt_tempData3"), "暗部改善", 0);
            }
        });
    }

    @Override
    protected void collectEntities(List<StepRecord> records) {
        // At most one record is kept, with shadow ahead of color temperature ahead of fade.
        records.clear();
        if (shadow != 0) {
            records.add(new StepRecord("SHADOW", shadow));
        } else if (colorTemp != 0) {
            records.add(new StepRecord("COLOR_TEMP", colorTemp));
        } else if (fade != 0) {
            records.add(new StepRecord("FADE", fade));
        }
    }

}
