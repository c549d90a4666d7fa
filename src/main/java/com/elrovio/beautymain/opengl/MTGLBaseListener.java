/*
 * Turns touch events on a GL surface view into zoom and pan by writing straight into the view's
 * projection matrix, then asks for a redraw. onTouch sends each action to a hook that subclasses
 * can override. A press starts DRAG and records the press point in unscaled canvas coordinates,
 * and a second finger switches to ZOOM. A move pans or scales according to the mode. Lifting the
 * finger clamps the canvas back into bounds, treats an unmoved touch as a tap, and tells the
 * touch-state listener that the touch ended. Scale changes also reach the compare listener through
 * onGestureEvent.
 */
package com.elrovio.beautymain.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 描述：GL 视图的手势基类。单指在放大后拖动画布，双指缩放（1 到 MAX_SCALE 倍），抬起时把画布拉回边界内。
 * 缩放与平移记在 MTGLSurfaceView 的投影矩阵里（[0]/[5] 缩放，[12]/[13] 平移，GL 坐标）。
 * 子类可重写 onTouchDown/onTouchMove/onSecondPointerDown/onTouchUp 处理涂抹等操作。
 */
public class MTGLBaseListener implements View.OnTouchListener {

    public static final float MAX_SCALE = 4f;
    /** 按下后这段时间内的移动不算操作（毫秒） */
    private static final long LOCK_TIME_MS = 150;

    public enum TouchMode {
        NONE, LOCK, OPERATE, DRAG, ZOOM, QUICK_ZOOM
    }

    /** 对比原图 */
    public interface OnCompareListener {
        void onShowOriginal();

        void onShowEffect();

        void onGestureEvent();
    }

    /** 触摸状态 */
    public interface TouchStateListener {
        void onTouchEnd();

        default void onTouchStart() {
        }

        default void onTouchMove() {
        }
    }

    protected final Context context;
    protected final MTGLSurfaceView surfaceView;
    protected ImageRenderer renderer;
    protected TouchMode touchMode = TouchMode.NONE;
    protected boolean touchMoved;
    protected float downSceneX;
    protected float downSceneY;
    protected long downTime;

    private OnCompareListener compareListener;
    private TouchStateListener touchStateListener;
    /**
     * System touch slop in pixels, compared against distances in scene space in shouldOperate.
     */
    private final int touchSlop;
    /**
     * Pointer position of the previous event; onTouch updates it after onTouchMove, so move hooks
     * see the change since the last event.
     */
    private float lastX;
    private float lastY;
    /**
     * Finger spacing and scale when the pinch began; each zoom step scales relative to these, not
     * to the previous step.
     */
    private float zoomStartDistance;
    private float zoomStartScale = 1f;

    public MTGLBaseListener(Context context, MTGLSurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (surfaceView != null) {
            this.renderer = surfaceView.getMTGLRenderer();
        }
    }

    public void bindRenderer(ImageRenderer renderer) {
        this.renderer = renderer;
    }

    public void setCompareListener(OnCompareListener listener) {
        this.compareListener = listener;
    }

    /**
     * Despite the name, this overload sets the touch-state listener, not the compare listener.
     */
    public void setCompareListener(TouchStateListener listener) {
        this.touchStateListener = listener;
    }

    /** 显示原图（如按住对比按钮） */
    public void startCompare() {
        if (compareListener != null) {
            compareListener.onShowOriginal();
        }
    }

    public void endCompare() {
        if (compareListener != null) {
            compareListener.onShowEffect();
        }
    }

    /** 下一帧绘制后回调 */
    public void dispatchCallback(final MTGLSurfaceView.Callback2 callback) {
        if (renderer != null && callback != null) {
            // The callback runs after the next frame is drawn; requestRender below makes sure such
            // a frame happens.
            renderer.queueAfterDraw(callback::onEvent);
        }
        requestRender();
    }

    /** 设置投影矩阵后回调 */
    public void dispatchMatrixCallback(float[] matrix, MTGLSurfaceView.Callback2 callback) {
        if (matrix != null && matrix.length >= 16) {
            // Copies 16 values into the array returned by getProjectionMatrix; a null or shorter
            // array leaves the matrix as it is, but the callback is still dispatched.
            System.arraycopy(matrix, 0, getTransformMatrix(), 0, 16);
        }
        dispatchCallback(callback);
    }

    public float[] getTransformMatrix() {
        return surfaceView.getProjectionMatrix();
    }

    /** 图片宽高比 */
    public float getImageRatio() {
        return renderer != null ? renderer.getAspectRatio() : 1f;
    }

    public float getScale() {
        // Index 0 is the x scale; handleZoom writes the same value to index 5, so it also stands
        // for y.
        return getTransformMatrix()[0];
    }

    public float getTranslateX() {
        return getTransformMatrix()[12];
    }

    public float getTranslateY() {
        return getTransformMatrix()[13];
    }

    protected int getViewWidth() {
        // Kept at least 1 so the coordinate conversions never divide by zero before layout.
        return Math.max(surfaceView.getWidth(), 1);
    }

    protected int getViewHeight() {
        return Math.max(surfaceView.getHeight(), 1);
    }

    /** 视图 x 坐标去掉缩放与平移后，在未缩放画布上的位置（像素） */
    protected float toSceneX(float x) {
        // Maps the pixel to GL x in -1..1, removes the translation and scale, then maps back to
        // pixels. Example: width 1080, x 810, scale 2 and translation 0 give GL 0.5, then 0.25,
        // then scene x 675.
        float ndc = ((x / getViewWidth() * 2f - 1f) - getTranslateX()) / getScale();
        return (ndc + 1f) / 2f * getViewWidth();
    }

    protected float toSceneY(float y) {
        // Same as toSceneX but with the y axis flipped, because view y grows downward and GL y
        // grows upward.
        float ndc = ((1f - y / getViewHeight() * 2f) - getTranslateY()) / getScale();
        return (1f - ndc) / 2f * getViewHeight();
    }

    protected boolean isWithinLockTime() {
        return System.currentTimeMillis() - downTime < LOCK_TIME_MS;
    }

    /** 手指离按下点足够远才算操作 */
    protected boolean shouldOperate(MotionEvent event) {
        // Distances are in scene pixels, so at zoom 2 the finger must move twice the slop on
        // screen before the move counts.
        return Math.abs(toSceneX(event.getX()) - downSceneX) > touchSlop
                || Math.abs(toSceneY(event.getY()) - downSceneY) > touchSlop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMoved = false;
                lastX = event.getX();
                lastY = event.getY();
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onSecondPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                if (touchStateListener != null) {
                    touchStateListener.onTouchEnd();
                }
                break;
            default:
                break;
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    protected void onTouchDown(MotionEvent event) {
        // The press is stored in scene coordinates so later comparisons ignore the current zoom
        // and pan.
        downSceneX = toSceneX(event.getX());
        downSceneY = toSceneY(event.getY());
        downTime = System.currentTimeMillis();
        touchMode = TouchMode.DRAG;
    }

    protected void onSecondPointerDown(MotionEvent event) {
        touchMode = TouchMode.ZOOM;
        startZoom(event);
    }

    protected void onTouchMove(MotionEvent event) {
        if (touchMode == TouchMode.DRAG) {
            handleDrag(event);
        } else if (touchMode == TouchMode.ZOOM || touchMode == TouchMode.QUICK_ZOOM) {
            handleZoom(event);
        }
    }

    protected void onTouchUp(MotionEvent event) {
        restoreBounds();
        // A touch with no drag or zoom step counts as a tap.
        if (!touchMoved) {
            handleTap(event);
        }
        touchMode = TouchMode.NONE;
    }

    protected void startZoom(MotionEvent event) {
        zoomStartDistance = spacing(event);
        zoomStartScale = getScale();
    }

    /** 放大后单指拖动画布 */
    protected void handleDrag(MotionEvent event) {
        // At scale 1 or below, dragging is ignored and touchMoved stays false.
        if (getScale() <= 1f) {
            return;
        }
        // Pixel changes become GL units, with the full width spanning 2 units; y is negated
        // because GL y points up.
        float dx = (event.getX() - lastX) / getViewWidth() * 2f;
        float dy = -(event.getY() - lastY) / getViewHeight() * 2f;
        if (dx != 0 || dy != 0) {
            touchMoved = true;
            float[] m = getTransformMatrix();
            m[12] += dx;
            m[13] += dy;
            notifyTranslate();
        }
    }

    protected void handleZoom(MotionEvent event) {
        if (event.getPointerCount() < 2 || zoomStartDistance <= 0) {
            return;
        }
        touchMoved = true;
        // Example: starting at scale 1.5 with fingers 200 px apart, spreading them to 400 px gives
        // 3. The result is held between 0.5 and MAX_SCALE, and values under 1 are undone on
        // release.
        float scale = zoomStartScale * spacing(event) / zoomStartDistance;
        scale = Math.max(0.5f, Math.min(MAX_SCALE, scale));
        float[] m = getTransformMatrix();
        m[0] = scale;
        m[5] = scale;
        notifyScale();
    }

    /** 点按（未移动） */
    protected void handleTap(MotionEvent event) {
    }

    /** 缩放小于 1 时复原，否则把平移限制在画布不露边的范围 */
    protected void restoreBounds() {
        float[] m = getTransformMatrix();
        // Below scale 1 the whole matrix is reset, which drops any pan as well.
        if (m[0] < 1f) {
            surfaceView.resetProjectionMatrix();
        } else {
            // At scale s the image spans 2s GL units, so a pan of up to s - 1 either way keeps the
            // view covered; at scale 2 the translation is held within -1..1.
            float limit = m[0] - 1f;
            m[12] = Math.max(-limit, Math.min(limit, m[12]));
            m[13] = Math.max(-limit, Math.min(limit, m[13]));
        }
        notifyScale();
        notifyTranslate();
    }

    protected void notifyScale() {
        requestRender();
        // Only scale changes, including the one on every release, notify onGestureEvent; pans only
        // redraw.
        if (compareListener != null) {
            compareListener.onGestureEvent();
        }
    }

    protected void notifyTranslate() {
        requestRender();
    }

    private void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    private static float spacing(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            // Returns zero with fewer than two pointers, which handleZoom treats as no pinch in
            // progress.
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
