/*
 * Base for the tune controllers, extending BaseTuneController, which holds the tune group, GL view
 * and bitmaps that subclasses use. When an overlay view is given, one MTGLBaseListener takes
 * touches from both the overlay and the GL view and reports compare events back here.
 * Show-original maps to showOriginal, show-effect to showRedraw, and gestures go to an optional
 * external listener. The changed and value fields are shared with subclasses through setValue;
 * subclasses that override isChanged recompute changed from their own fields.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.opengl.MTGLBaseListener;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.BaseTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;

public class TuneBaseController extends BaseTuneController implements MTGLBaseListener.OnCompareListener {

    private MTGLBaseListener glListener;
    private MTGLBaseListener.OnCompareListener externalListener = null;
    protected boolean changed;

    protected float value;

    public TuneBaseController(Context context, BaseTuneGroup tuneGroup, final MTGLSurfaceView glView, UpShowView upShowView) {
        super(context, tuneGroup, glView);
        // With no overlay view no listener is made, and setListenerEnabled then does nothing.
        if (upShowView != null) {
            this.glListener = new MTGLBaseListener(context, glView);
            glListener.setCompareListener(this);
            upShowView.setOnTouchListener(glListener);
            glView.setGLViewListener(glListener);
        }
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    protected void setValue(float value) {
        // setValue(0) clears changed, while 0.3 sets it.
        changed = (value != 0);
        this.value = value;
    }

    public void setExternalListener(MTGLBaseListener.OnCompareListener listener) {
        externalListener = listener;
    }

    public void setListenerEnabled(boolean enable) {
        if (glListener == null) {
            return;
        }
        if (enable) {
            glListener.setCompareListener(this);
        } else {
            // Unhooking the compare target also stops gesture events, so the external listener
            // hears nothing until the target is enabled again.
            glListener.setCompareListener((MTGLBaseListener.OnCompareListener) null);
        }
    }

    @Override
    public void onShowOriginal() {
        showOriginal();
    }

    @Override
    public void onShowEffect() {
        showRedraw();
    }

    @Override
    public void onGestureEvent() {
        // Gesture events are dropped when no external listener is set.
        if (externalListener != null) {
            externalListener.onGestureEvent();
        }
    }
}
