/*
 * Turns touches on the picture into a scale and a translation and lets the face callback take
 * taps. onTouch feeds every event to a pinch detector first, then handles down, move, up and
 * cancel itself. Pinches, drags, animations and updateTransform all go through setTransform, which
 * clamps the values, rebuilds one shared matrix in place and notifies both listeners. Dragging
 * stays off until updateTransform has supplied a non-zero view size. A new animation replaces any
 * running one, and its end runnable runs only if it completes.
 */
package com.elrovio.easyeditor.widget;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 傻瓜编辑的手势：单指拖动、双指缩放图片，点按交给人脸回调。变换是一个 GL 4x4 矩阵（列主序，缩放+平移，单位为 NDC），
 * 每次变化都交给 TransformListener；animateTo/animateReset 用动画移到某张脸或复位。
 */
public class EasyEditorGestureController implements View.OnTouchListener {

    /** Height in px kept free above the picture for the top bar. */
    public static final float TOP_MARGIN = 0f;

    /**
     * Scale 1 shows the whole picture. Zoom is limited to four times that.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final long ANIMATION_MS = 300L;

    public interface TransformListener {
        void onTransform(float[] matrix);
    }

    /** Taps on the picture: x, y in view pixels; state 0 pressed, -1 released. Returns true when a face took it. */
    public interface FaceCallback {
        boolean onFaceTouch(float x, float y, int state);
    }

    public interface GestureListener {
        void onTouchStart();

        void onTouchCancel();

        void onGestureEnd();

        void onDragStart();

        void onGestureStart();

        void onZoomStart();

        void onMatrixChanged(float[] matrix);
    }

    /**
     * One array is rewritten on each change. getMatrix and both listeners receive this same
     * instance, so a kept reference sees later changes.
     */
    private final float[] matrix = new float[16];
    /**
     * Current zoom and offset; the offsets are in NDC, where the view spans 2 units.
     */
    private float scale = 1f;
    private float translateX;
    private float translateY;
    /**
     * View size in pixels, set by updateTransform; while either is zero, drags are ignored.
     */
    private int viewWidth;
    private int viewHeight;
    private TransformListener transformListener;
    private GestureListener gestureListener;
    private FaceCallback faceCallback;
    private ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /**
     * Per-gesture flags, reset on each ACTION_DOWN.
     */
    private boolean dragging;
    private boolean zooming;
    private boolean faceTouched;
    /**
     * At most one animation runs; starting another cancels it.
     */
    private ValueAnimator animator;

    public EasyEditorGestureController() {
        android.opengl.Matrix.setIdentityM(matrix, 0);
    }

    public void setTransformListener(TransformListener transformListener) {
        this.transformListener = transformListener;
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setFaceCallback(FaceCallback faceCallback) {
        this.faceCallback = faceCallback;
    }

    /** The surface size and the picture's quad changed: the transform starts again from identity. */
    public void updateTransform(int width, int height, float[] cube) {
        viewWidth = width;
        viewHeight = height;
        // Returns to scale 1 with no offset and notifies the listeners.
        setTransform(1f, 0f, 0f);
    }

    public float[] getMatrix() {
        return matrix;
    }

    /** Animates to the scale and translation of target (NDC units, as FaceController builds it), then runs end. */
    public void animateTo(Matrix target, Runnable end) {
        // Reads the 3x3 Android matrix. MSCALE_X serves as the zoom on both axes, and setTransform
        // still clamps the target.
        float[] values = new float[9];
        target.getValues(values);
        animate(values[Matrix.MSCALE_X], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y], end);
    }

    public void animateReset(Runnable end) {
        animate(1f, 0f, 0f, end);
    }

    private void animate(float toScale, float toX, float toY, Runnable end) {
        // Cancelling a ValueAnimator also fires onAnimationEnd. Removing the listeners first keeps
        // the old end runnable and its final setTransform from running.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // The start values are captured once. Each field is then linear in the animated value:
        // going from scale 1 to 3, a value of 0.5 gives scale 2.
        final float fromScale = scale;
        final float fromX = translateX;
        final float fromY = translateY;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            setTransform(fromScale + (toScale - fromScale) * f, fromX + (toX - fromX) * f, fromY + (toY - fromY) * f);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Lands exactly on the target even if the last update stopped short of value 1.
                setTransform(toScale, toX, toY);
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setTransform(float newScale, float x, float y) {
        // Example: scale 2 gives a limit of 1, so a requested offset of 1.5 becomes 1. The quad
        // then spans -1 to 3 and still covers the view's -1 to 1.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        // The picture may not leave the view: at scale s it can move (s - 1) to each side.
        float limit = scale - 1f;
        translateX = Math.max(-limit, Math.min(limit, x));
        translateY = Math.max(-limit, Math.min(limit, y));
        android.opengl.Matrix.setIdentityM(matrix, 0);
        // translateM then scaleM gives translate times scale, so points are scaled about the
        // centre and then shifted; the offset is not itself multiplied by the scale.
        android.opengl.Matrix.translateM(matrix, 0, translateX, translateY, 0f);
        android.opengl.Matrix.scaleM(matrix, 0, scale, scale, 1f);
        if (transformListener != null) {
            transformListener.onTransform(matrix);
        }
        if (gestureListener != null) {
            gestureListener.onMatrixChanged(matrix);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Created on the first touch because it needs the view's context.
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(v.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    zooming = true;
                    if (gestureListener != null) {
                        gestureListener.onZoomStart();
                    }
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Keeps the offset, which setTransform reclamps; zooming out pulls an offset
                    // back inside the smaller limit.
                    setTransform(scale * detector.getScaleFactor(), translateX, translateY);
                    return true;
                }
            });
        }
        // The detector sees each event before the switch, so onScaleBegin can set zooming before
        // the matching move is handled.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                zooming = false;
                // Decided once per gesture. When a face takes the press, drags and onTouchStart
                // are skipped and the release goes to the face callback.
                faceTouched = faceCallback != null && faceCallback.onFaceTouch(lastX, lastY, 0);
                if (gestureListener != null) {
                    gestureListener.onGestureStart();
                    if (!faceTouched) {
                        gestureListener.onTouchStart();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // zooming stays set until the next ACTION_DOWN, so a finger left down after a
                // pinch does not drag.
                if (faceTouched || zooming || event.getPointerCount() > 1 || viewWidth == 0 || viewHeight == 0) {
                    break;
                }
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // An 8 px slop. lastX and lastY stay at the down point until dragging starts, so
                // small moves add up: 5 px and then 5 more start a drag with a first step of 10
                // px.
                if (!dragging && Math.hypot(dx, dy) > 8) {
                    dragging = true;
                    if (gestureListener != null) {
                        gestureListener.onDragStart();
                    }
                }
                // Example: in a 1080 px wide view, a 540 px move right adds 1 to translateX before
                // clamping.
                if (dragging) {
                    // View pixels to NDC: the view spans 2 units; y grows upward in GL.
                    setTransform(scale, translateX + dx * 2f / viewWidth, translateY - dy * 2f / viewHeight);
                    // The reference point advances only after a step is applied.
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A face press reports release state -1; otherwise the gesture-end listener is
                // told.
                if (faceTouched) {
                    faceCallback.onFaceTouch(event.getX(), event.getY(), -1);
                } else if (gestureListener != null) {
                    gestureListener.onGestureEnd();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Unlike ACTION_UP, a cancel notifies both the face callback and the gesture
                // listener.
                if (faceTouched) {
                    faceCallback.onFaceTouch(event.getX(), event.getY(), -1);
                }
                if (gestureListener != null) {
                    gestureListener.onTouchCancel();
                }
                break;
            default:
                break;
        }
        // Always consumes the event so that the rest of the gesture keeps arriving.
        return true;
    }
}
