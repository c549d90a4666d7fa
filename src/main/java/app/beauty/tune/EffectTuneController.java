/*
 * Drives one preset beauty effect on the GL preview. The constructor passes the face data and the
 * current bitmap to the tune once. applyEffect switches presets and requests a redraw, and
 * isChanged reports whether any preset has been chosen.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.AutoBeautyTune;
import com.elrovio.beautymain.widget.UpShowView;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.bitmap.BitmapUtils;

public class EffectTuneController extends TuneBaseController {
    private AutoBeautyTune effectTune;
    /**
     * -1 means no preset has been picked yet; isChanged treats any other value as an edit.
     */
    private int effectIndex = -1;

    public EffectTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView) {
        super(context, new AutoBeautyTune(context), glSurfaceView, showView);
        effectTune = (AutoBeautyTune) tuneGroup;
        FaceData faceData = nativeController.getFaceData();
        if (BitmapUtils.isAvailable(currentBitmap)) {
            effectTune.prepareInputs(faceData, currentBitmap);
        }
    }

    public void applyEffect(int effect, boolean force, Runnable action) {
        // While an earlier effect is still being applied, a new request is dropped unless force is
        // set.
        if (effectTune.isApplyingEffect() && !force) {
            return;
        }

        if (effect == effectIndex) return;
        effectIndex = effect;
        effectTune.applyEffect(effect, action);
        glSurfaceView.requestRender();
    }

    @Override
    public boolean isChanged() {
        changed = effectIndex != -1;
        return super.isChanged();
    }
}
