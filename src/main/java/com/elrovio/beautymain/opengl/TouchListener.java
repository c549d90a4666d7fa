/*
 * Turns single-finger input into TouchCallback events and leaves zoom and drag to the base
 * listener's helpers. A touch starts in LOCK, and moves inside the lock time are ignored; after
 * that the gesture becomes OPERATE and each move is reported as idle, operate, drag start or drag.
 * A second finger inside the lock time switches to QUICK_ZOOM. On release the callback gets onEnd,
 * then onOperateEnd or the bounds are restored, and a gesture that never moved is handled as a
 * tap.
 */
package com.elrovio.beautymain.opengl;

import android.content.Context;
import android.view.MotionEvent;

import com.elrovio.beautymain.fragment.smooth.SmoothPathView;

/**
 * 比较多的操作，都是在{@link MTGLBaseListener}已经处理，这里只处理若干常用的
 */

public class TouchListener extends MTGLBaseListener {
    /**
     * May stay null; gestures still update mode and bounds, but nothing is reported.
     */
    protected TouchCallback renderer = null;

    private float lastX;
    private float lastY;
    /**
     * moved stays set once shouldOperate accepts a move; firstMove chooses onDragStart over onDrag
     * for the first jump past the threshold.
     */
    private boolean moved = false;
    private boolean firstMove = true;
    private SmoothPathView smoothPathView;

    public TouchListener(Context context, MTGLSurfaceView surfaceView) {
        super(context, surfaceView);
    }

    public void setRenderer(TouchCallback renderer) {
        this.renderer = renderer;
    }

    /** 磨皮笔迹层：缩放、拖动等非涂抹手势结束时清掉未完成的笔迹 */
    public void setSmoothPathView(SmoothPathView smoothPathView) {
        this.smoothPathView = smoothPathView;
    }

    @Override
    protected void onTouchDown(MotionEvent motionEvent) {
        downSceneX = toSceneX(motionEvent.getX());
        downSceneY = toSceneY(motionEvent.getY());
        downTime = System.currentTimeMillis();
        touchMode = TouchMode.LOCK;
        // lastX and lastY are the anchor for the 10-pixel drag threshold in handleOperate.
        lastX = motionEvent.getX();
        lastY = motionEvent.getY();
        moved = false;
        firstMove = true;
        if (renderer != null) {
            TouchPoint touchPoint = new TouchPoint(lastX, lastY, toSceneX(lastX), toSceneY(lastY),
                    toNormalizedX(lastX), toNormalizedY(lastY));
            renderer.onTouchStart(touchPoint);
        }
    }

    @Override
    protected void onTouchMove(MotionEvent motionEvent) {
        // Moves during the lock window are dropped, so a second finger landing then can still
        // start a quick zoom.
        if (touchMode == TouchMode.LOCK) {
            if (isWithinLockTime()) {
                return;
            }
            touchMode = TouchMode.OPERATE;
        }
        // Set before dispatch, so onTouchUp skips the tap for any move after the lock window.
        touchMoved = true;
        if (touchMode == TouchMode.OPERATE) {
            handleOperate(motionEvent);
        } else if (touchMode == TouchMode.DRAG) {
            handleDrag(motionEvent);
        } else if (touchMode == TouchMode.ZOOM || touchMode == TouchMode.QUICK_ZOOM) {
            handleZoom(motionEvent);
        }
    }

    @Override
    protected void onSecondPointerDown(MotionEvent motionEvent) {
        // A second finger after the lock time leaves the mode as it is, but the gesture still does
        // not count as a tap.
        if (isWithinLockTime()) {
            touchMode = TouchMode.QUICK_ZOOM;
            startZoom(motionEvent);
        }
        touchMoved = true;
    }

    @Override
    protected void onTouchUp(MotionEvent motionEvent) {
        // The final scale is reported before onEnd.
        notifyScale();
        if (renderer != null) {
            renderer.onEnd();
        }
        if (touchMode == TouchMode.OPERATE) {
            if (renderer != null) {
                renderer.onOperateEnd();
            }
        } else {
            // Gestures other than OPERATE snap the canvas back within bounds and drop any
            // unfinished smoothing stroke.
            restoreBounds();
            if (smoothPathView != null) {
                smoothPathView.clearStroke();
            }
        }
        if (!touchMoved) {
            handleTap(motionEvent);
        }
        touchMode = TouchMode.NONE;
    }

    @Override
    protected void notifyScale() {
        super.notifyScale();
        // Scales below 1 reach the base listener but not the callback.
        if (renderer != null && getScale() >= 1.0f) {
            renderer.onScale(getScale());
        }
    }

    // 将屏幕x坐标转换为GL坐标，并去除平移与缩放
    private float toNormalizedX(float x) {
        // Example: view width 1000 and x = 750 give 0.5; with translateX 0.1 and scale 2 the
        // result is (0.5 - 0.1) / 2 = 0.2.
        return ((x / getViewWidth() * 2f - 1f) - getTranslateX()) / getScale();
    }

    // 将屏幕y坐标转换为GL坐标，并去除平移与缩放
    private float toNormalizedY(float y) {
        // y is flipped, so the top edge is +1 and the bottom -1 before translation and scale are
        // removed.
        return (1.0f - y / getViewHeight() * 2f - getTranslateY()) / getScale();
    }

    @Override
    protected void notifyTranslate() {
        super.notifyTranslate();
        if (renderer != null && getScale() >= 1.0f) {
            renderer.onTranslate(getTranslateX(), getTranslateY());
        }
    }

    private void handleOperate(MotionEvent event) {
        if (renderer == null)
            return;
        TouchPoint touchPoint = new TouchPoint(event.getX(), event.getY(), toSceneX(event.getX()), toSceneY(event.getY()),
                toNormalizedX(event.getX()), toNormalizedY(event.getY()));
        // Once moved is set, small moves go to onOperate, not onIdle. Drag events fire only after
        // a jump of more than 10 pixels on either axis from the last reported point: from
        // (100,100), a move to (105,112) fires and becomes the new anchor.
        if (moved || shouldOperate(event)) {
            moved = true;
            if (Math.abs(lastX - event.getX()) > 10 || Math.abs(lastY - event.getY()) > 10) {
                if (firstMove) {
                    firstMove = false;
                    renderer.onDragStart(touchPoint);
                } else {
                    renderer.onDrag(touchPoint);
                }
                lastX = event.getX();
                lastY = event.getY();
            }

            renderer.onOperate(touchPoint);
        } else {
            renderer.onIdle(touchPoint);
        }
    }

    /**
     * Per gesture: onTouchStart on down; onIdle, onOperate, onDragStart and onDrag during OPERATE
     * moves; on up, onEnd, followed by onOperateEnd for an OPERATE gesture.
     */
    public interface TouchCallback {

        //用户把手指按在屏幕时候的动作
        void onTouchStart(TouchPoint touchPoint);

        //锁定手指之后，第一次移动超过阈值的瞬间
        void onDragStart(TouchPoint touchPoint);

        //之后每次移动超过阈值的瞬间
        void onDrag(TouchPoint touchPoint);

        //操作的动作
        void onOperate(TouchPoint touchPoint);

        //操作模式下手指抬起
        void onOperateEnd();

        //手指完全离开了屏幕
        void onEnd();

        //手指没移动,合法的操作
        void onIdle(TouchPoint touchPoint);

        //缩放，实际上也是画布的缩放
        void onScale(float scale);

        //移动画布
        void onTranslate(float x, float y);
    }
}
