/*
 * Forwards a curve level and point array to a DispersionTuneGroup and reports a change whenever
 * the level is non-zero.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.DispersionTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;

public class CurveController extends TuneBaseController {

    private int level;

    private DispersionTuneGroup curveTune;

    public CurveController(Context context, MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, new DispersionTuneGroup(context), glView, upShowView);
        curveTune = (DispersionTuneGroup) tuneGroup;
    }

    public void setCurve(int level, float[] xy) {
        this.level = level;
        // Only the level is remembered, so isChanged ignores the point array entirely.
        curveTune.applyDispersion(level, xy);
        glSurfaceView.requestRender();
    }

    @Override
    public boolean isChanged() {
        changed = (level != 0);
        return super.isChanged();
    }
}
