/*
 * Applies a particle overlay. setOpacity keeps the value, draws particles at that level and
 * requests a redraw, and isChanged counts any non-zero value as an edit.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.ParticleFilter;
import com.elrovio.beautymain.widget.UpShowView;

public class OpacityTuneController extends TuneBaseController {
    private ParticleFilter opacityTune;
    /**
     * Starts at 0, so a new controller reports no change.
     */
    private int opacity;

    public OpacityTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView) {
        super(context, new ParticleFilter(context), glSurfaceView, showView);
        opacityTune = (ParticleFilter) tuneGroup;
    }

    public void setOpacity(int value) {
        opacity = value;
        opacityTune.drawParticles(value);
        glSurfaceView.requestRender();
    }

    @Override
    public boolean isChanged() {
        changed = opacity != 0;
        return super.isChanged();
    }
}
