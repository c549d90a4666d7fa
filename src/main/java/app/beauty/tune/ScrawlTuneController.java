/*
 * Routes touch input on the GL surface and its overlay view into the scrawl group. The constructor
 * builds one TouchListener whose callbacks go to ScrawlTouchHandler and installs it on both views.
 * Most callbacks are gated by touchEnabled, and drawing is also gated by the subclass's
 * isScrawlAllowed: a drag start calls beginScrawl, drags update the touch, operate calls draw,
 * operate end switches back to redraw mode, and end finishes the scrawl. Coarse touch-state
 * callbacks are passed on to an optional external listener, and scrawl progress goes to an
 * optional ScrawlStateListener.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.fragment.smooth.SmoothPathView;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLBaseListener;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.opengl.TouchListener;
import com.elrovio.beautymain.opengl.TouchPoint;
import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautymain.tune.BaseTuneGroup;
import com.elrovio.beautymain.widget.MagnifierFrameView;
import com.elrovio.beautymain.widget.UpShowView;
import com.renvozo.core.types.NativeBitmap;

/**
 * OpenGL操作步骤的控制器，可响应触屏滑动事件。
 */
public abstract class ScrawlTuneController extends BaseTuneController implements MTGLBaseListener.TouchStateListener {

    protected AbsBaseScrawlGroup scrawlGroup;
    protected UpShowView upShowView;
    protected MagnifierFrameView magnifier;
    /**
     * Default mode, also restored by resetScrawlMode.
     */
    protected AbsBaseScrawlGroup.ScrawlMode scrawlMode = AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE;
    /**
     * Set by resetToOriginal and compare mode; subclasses read it to decide whether scrawling is
     * allowed.
     */
    protected boolean originalShown = false;

    /**
     * Cleared by disableTouch while a slider preview runs; checked by every handler callback
     * except scale and translate.
     */
    private boolean touchEnabled = true;
    private boolean scrawlTouched = false;
    private ScrawlStateListener stateListener;

    private MTGLBaseListener.TouchStateListener externalListener = null;

    public ScrawlTuneController(Context context, BaseTuneGroup baseTuneGroup, MTGLSurfaceView glSurfaceView, UpShowView upShowView) {
        super(context, baseTuneGroup, glSurfaceView);
        // The group passed in must be an AbsBaseScrawlGroup, or this cast throws.
        this.scrawlGroup = (AbsBaseScrawlGroup) baseTuneGroup;
        this.upShowView = upShowView;
        scrawlGroup.setUpShowView(upShowView);
        // One listener serves both the overlay and the GL surface, so both report to the same
        // handler.
        TouchListener touchListener = new TouchListener(context, glSurfaceView);
        touchListener.setRenderer(new ScrawlTouchHandler());
        if (upShowView instanceof SmoothPathView) {
            touchListener.setSmoothPathView((SmoothPathView) upShowView);
        }
        upShowView.setOnTouchListener(touchListener);
        glSurfaceView.setGLViewListener(touchListener);
        glSurfaceView.requestRender();
        // The overlay takes its image ratio from the listener so strokes line up with the image.
        upShowView.setImageRatio(touchListener.getImageRatio());
    }

    @Override
    public void onTouchEnd() {
        if (externalListener != null)
            externalListener.onTouchEnd();
    }

    public void disableTouch() {
        touchEnabled = false;
    }

    public void enableTouch() {
        touchEnabled = true;
    }

    public float[] getTransform() {
        return glSurfaceView.getMTGLBaseListener().getTransformMatrix();
    }

    public AbsBaseScrawlGroup.ScrawlMode getScrawlMode() {
        return scrawlMode;
    }

    public boolean isOriginalShown() {
        return originalShown;
    }

    public boolean isScrawlTouched() {
        return scrawlTouched;
    }

    public void resetToOriginal() {
        scrawlGroup.prepare(context);
        // Works on a copy of the session's real bitmap and recycles it after setImage, leaving the
        // session's bitmap untouched.
        NativeBitmap nativeBitmap = PhotoEditSession.getInstance().getRealBitmap().copy();
        displayBitmap(nativeBitmap);
        scrawlGroup.setPreviewMode(false);
        scrawlGroup.setImage(nativeBitmap.getImage(), true);
        nativeBitmap.recycle();
        glSurfaceView.requestRender();

        originalShown = true;
    }

    public void resetScrawlMode() {
        scrawlMode = AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE;
        scrawlGroup.setScrawlMode(scrawlMode);
    }

    public void setMagnifier(MagnifierFrameView magnifier) {
        this.magnifier = magnifier;
        scrawlGroup.setMagnifier(magnifier);
    }

    /**
     * Base version always scrawls over the GL result; the mixed-stack subclass chooses the base
     * and pushes a GL step first.
     */
    protected void beginScrawl(TouchPoint touchPoint) {
        scrawlGroup.setShowMode(BaseTuneGroup.ShowMode.SHOW_SCRAWL);
        scrawlGroup.setNativeBase(false);
        handleScrawlTouch(touchPoint);
    }

    public void setScrawlMode(AbsBaseScrawlGroup.ScrawlMode scrawlMode) {
        this.scrawlMode = scrawlMode;
        scrawlGroup.setScrawlMode(scrawlMode);
    }

    public abstract boolean canUndo();

    public abstract void undo();

    @Override
    public void onTouchMove() {
        if (externalListener != null)
            externalListener.onTouchMove();
    }

    public void setShowMode(BaseTuneGroup.ShowMode mode) {
        scrawlGroup.setShowMode(mode);
    }

    protected void handleScrawlTouch(TouchPoint touchPoint) {
        scrawlTouched = true;
        // A first touch outside scrawl mode goes through beginScrawl, which sets SHOW_SCRAWL
        // before calling back here, so the second pass takes the updateTouch branch.
        if (scrawlGroup.getShowMode() != BaseTuneGroup.ShowMode.SHOW_SCRAWL) {
            beginScrawl(touchPoint);
        } else {
            scrawlGroup.updateTouch(touchPoint, glSurfaceView);
        }
    }

    protected abstract void displayBitmap(NativeBitmap nativeBitmap);

    protected abstract boolean isScrawlAllowed();

    public void setScrawlStateListener(ScrawlStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void onTouchStart() {
        if (externalListener != null)
            externalListener.onTouchStart();
    }

    public void setTouchListener(MTGLBaseListener.TouchStateListener touchStateListener) {
        externalListener = touchStateListener;
    }

    protected class ScrawlTouchHandler implements TouchListener.TouchCallback {

        @Override
        public void onDragStart(TouchPoint touchPoint) {
            if (!touchEnabled) {
                return;
            }
            // A drag start begins the scrawl and, when an overlay exists, a stroke at the raw
            // screen coordinates.
            if (isScrawlAllowed()) {
                beginScrawl(touchPoint);
                if (upShowView != null) {
                    upShowView.startStroke(touchPoint.getRawX(), touchPoint.getRawY());
                }
            }
        }

        @Override
        public void onDrag(TouchPoint touchPoint) {
            if (!touchEnabled) {
                return;
            }
            if (isScrawlAllowed()) {
                handleScrawlTouch(touchPoint);
            }
        }

        @Override
        public void onOperate(TouchPoint touchPoint) {
            if (!touchEnabled) {
                return;
            }
            if (isScrawlAllowed()) {
                // Draws on the GL side and mirrors the stroke on the overlay with raw coordinates.
                scrawlGroup.drawScrawl(touchPoint, glSurfaceView);
                glSurfaceView.requestRender();
                if (upShowView != null) {
                    upShowView.moveStroke(touchPoint.getRawX(), touchPoint.getRawY());
                }
            }
        }

        @Override
        public void onIdle(TouchPoint touchPoint) {
            if (!touchEnabled) {
                return;
            }
            // Tracks the touch even when scrawling is not allowed.
            scrawlGroup.updateTouch(touchPoint, glSurfaceView);
        }

        @Override
        public void onTouchStart(TouchPoint touchPoint) {
            if (!touchEnabled) {
                return;
            }
            // The touch state is cleared before the new point is recorded, and onScrawlFinish is
            // notified here.
            scrawlGroup.resetTouch();
            scrawlGroup.updateTouch(touchPoint, glSurfaceView);
            if (stateListener != null) {
                stateListener.onScrawlFinish();
            }
        }

        @Override
        public void onOperateEnd() {
            if (!touchEnabled) {
                return;
            }
            // The smooth path is closed even when scrawling is not allowed.
            if (upShowView != null && upShowView instanceof SmoothPathView) {
                ((SmoothPathView) upShowView).endPath();
            }
            if (isScrawlAllowed()) {
                scrawlGroup.setShowMode(BaseTuneGroup.ShowMode.SHOW_REDRAW);
                glSurfaceView.requestRender();
            }
        }

        @Override
        public void onEnd() {
            if (!touchEnabled) {
                return;
            }
            if (stateListener != null) {
                // onScrawlStart is notified at the end of a gesture, before the overlay stroke is
                // cleared and the scrawl is finished.
                stateListener.onScrawlStart();
            }

            if (upShowView != null) {
                upShowView.clearStroke();
            }
            scrawlGroup.endScrawl(glSurfaceView);
        }


        @Override
        public void onScale(float scale) {
            // Scale and translate skip the touchEnabled check, so zooming and panning keep working
            // during a slider preview.
            scrawlGroup.setScale(scale);
            if (upShowView != null) {
                upShowView.setImageScale(scale);
            }
        }

        @Override
        public void onTranslate(float dx, float dy) {
            if (upShowView != null) {
                upShowView.setOffsetRatio(dx, dy);
            }
        }
    }

    /**
     * Callbacks raised from ScrawlTouchHandler: onScrawlStart from onEnd and onScrawlFinish from
     * onTouchStart.
     */
    public interface ScrawlStateListener {

        void onScrawlStart();

        void onScrawlFinish();

    }

}
