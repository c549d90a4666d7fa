/*
 * Turns a raw MotionEvent stream into higher-level callbacks on one OnGestureListener.
 * onTouchEvent switches on the masked action. A first finger can start a tap, long press or
 * scroll. A second finger switches the sequence to a two-finger gesture, whose span and midpoint
 * feed getScale, getFocusX/Y and getTranslationX/Y. Lifting the last finger chooses one ending:
 * long-press-up, tap or double tap, or fling. The flags and saved events persist across calls and
 * are reset on each ACTION_DOWN. The long-press check runs on the main looper and reads the same
 * fields.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 多点触控手势识别：主手指（第一根）按下/滑动/抬起，副手指按下后进入双指手势（缩放、平移），
 * 以及点按、双击、长按与各方向的快速滑动。
 */
public class MultiTouchGestureDetector {

    public interface OnGestureListener {
        boolean onMajorFingerDown(MotionEvent event);

        boolean onMinorFingerDown(MotionEvent event);

        boolean onGestureEvent(MultiTouchGestureDetector gestureDetector);

        boolean onGestureStart(MultiTouchGestureDetector gestureDetector);

        void onLongPress(MotionEvent event);

        boolean onFlingFromLeftToRight(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);

        boolean onFlingFromTopToBottom(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);

        boolean onFlingFromRightToLeft(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);

        boolean onFlingFromBottomToTop(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);

        boolean onTap(MotionEvent event1, MotionEvent event2);

        boolean onLongPressUp(MotionEvent event);

        void onShowPress(MotionEvent event);

        boolean onMajorFingerUp(MotionEvent event);

        boolean onMinorFingerUp(MotionEvent event);

        boolean onMajorScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY);

        void onSingleTap(MotionEvent event1, MotionEvent event2);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        boolean onDoubleTap(MotionEvent event, MotionEvent event2, MotionEvent event3);

        boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY);

        void onGestureEnd(MultiTouchGestureDetector gestureDetector);
    }

    private final OnGestureListener listener;
    /**
     * Bound to the main looper, so the delayed long-press check runs on the UI thread alongside
     * touch handling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * How far, in pixels, the first finger must get from its down point before the sequence counts
     * as a scroll.
     */
    private final int touchSlop;
    /**
     * The minimum speed, in pixels per second, that either axis must reach for a lifted scroll to
     * count as a fling.
     */
    private final int minFlingVelocity;
    private final long longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private final long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

    /**
     * A copy of the current sequence's ACTION_DOWN. It is copied with obtain because the framework
     * reuses the event object it passes in.
     */
    private MotionEvent downEvent;
    /**
     * A copy of the ACTION_UP that ended the last plain tap, or null. Its time, compared with the
     * next down, decides a double tap.
     */
    private MotionEvent lastUpEvent;
    /**
     * The down event of the previous sequence, passed as the first argument of onDoubleTap.
     */
    private MotionEvent previousDownEvent;
    private VelocityTracker velocityTracker;
    /**
     * Position of the last reported scroll step, so onScroll receives per-step distances rather
     * than totals from the down.
     */
    private float lastX;
    private float lastY;
    /**
     * Set once the first finger leaves the touch slop. It cancels the long press and turns on
     * scroll and fling.
     */
    private boolean moved;
    private boolean longPressed;
    /**
     * Set when a second finger goes down, and kept until the next ACTION_DOWN even if that finger
     * lifts. The rest of the sequence then produces no scroll, tap or fling.
     */
    private boolean multiTouch;

    /** 双指手势的起始与当前状态 */
    private float startSpan;
    /**
     * Midpoint of pointers 0 and 1 when the two-finger gesture started; getTranslationX/Y measure
     * from it.
     */
    private float startFocusX;
    private float startFocusY;
    /**
     * Distance between pointers 0 and 1 at the latest update.
     */
    private float currentSpan;
    private float focusX;
    private float focusY;

    /**
     * Runs longPressTimeout after a down, and fires only if the finger stayed inside the slop and
     * no second finger came. It sets longPressed so that the up reports onLongPressUp instead of a
     * tap.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (downEvent != null && !moved && !multiTouch) {
                longPressed = true;
                listener.onLongPress(downEvent);
            }
        }
    };

    public MultiTouchGestureDetector(Context context, OnGestureListener listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /** 当前双指间距与起始间距之比 */
    public float getScale() {
        // Example: fingers 200 px apart at the start and 300 px now give 1.5. A start span of 0
        // (both pointers on one spot) returns 1 instead of dividing by zero.
        return startSpan > 0 ? currentSpan / startSpan : 1f;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public float getTranslationX() {
        // How far the two-finger midpoint has moved since the gesture started, in view pixels. The
        // value means something only while a two-finger gesture is running.
        return focusX - startFocusX;
    }

    public float getTranslationY() {
        return focusY - startFocusY;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created on demand and released at every up or cancel, so each sequence
        // measures velocity from its own events only.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The old down moves to previousDownEvent before the new copy replaces it, so a
                // double tap can report both downs.
                previousDownEvent = downEvent;
                downEvent = MotionEvent.obtain(event);
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                longPressed = false;
                multiTouch = false;
                // Arms the long-press check. A second finger, a move past the slop, an up or a
                // cancel removes it again.
                handler.postDelayed(longPressRunnable, longPressTimeout);
                listener.onShowPress(event);
                // This listener result is what onTouchEvent returns for the down. A View that
                // returns false for a down does not receive the rest of that sequence.
                handled = listener.onMajorFingerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                handler.removeCallbacks(longPressRunnable);
                // The start values copy this first measurement, so the scale starts at 1 and the
                // translation at 0. A third finger also lands here and restarts that baseline from
                // pointers 0 and 1.
                updateTwoFinger(event);
                startSpan = currentSpan;
                startFocusX = focusX;
                startFocusY = focusY;
                handled = listener.onMinorFingerDown(event);
                handled |= listener.onGestureStart(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // Two-finger updates need at least two pointers. Once a multi-touch sequence is
                // back to one finger, its moves are ignored.
                if (multiTouch && event.getPointerCount() >= 2) {
                    updateTwoFinger(event);
                    handled = listener.onGestureEvent(this);
                } else if (!multiTouch) {
                    // Each step is previous minus current, so dragging 10 px to the right gives dx
                    // = -10. That is the same sign as the framework GestureDetector's onScroll
                    // distances.
                    float dx = lastX - event.getX();
                    float dy = lastY - event.getY();
                    // The slop is measured from the down point, not from the last step. Example:
                    // with a slop of 16 and the finger 10 px right and 13 px down, hypot is about
                    // 16.4, so moved becomes true.
                    if (!moved && downEvent != null
                            && Math.hypot(event.getX() - downEvent.getX(), event.getY() - downEvent.getY()) > touchSlop) {
                        moved = true;
                        handler.removeCallbacks(longPressRunnable);
                    }
                    if (moved) {
                        // downEvent is non-null here, because moved only turns true in the branch
                        // above, which checks it first.
                        handled = listener.onMajorScroll(downEvent, event, dx, dy);
                        handled |= listener.onScroll(downEvent, event, dx, dy);
                        // lastX/Y advance only after a reported step. Until the slop is crossed
                        // they stay at the down point, so the first reported step covers the whole
                        // distance since the down.
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handled = listener.onMinorFingerUp(event);
                // getPointerCount still includes the finger being lifted, so 2 means one finger
                // will remain and the two-finger gesture ends. With three fingers down, the
                // gesture goes on.
                if (event.getPointerCount() <= 2) {
                    listener.onGestureEnd(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressRunnable);
                handled = listener.onMajorFingerUp(event);
                // At most one of long-press-up, tap or fling follows. A sequence that used two
                // fingers gets only onMajorFingerUp.
                if (longPressed) {
                    handled |= listener.onLongPressUp(event);
                } else if (!moved && !multiTouch) {
                    handled |= listener.onTap(downEvent, event);
                    // A double tap means this down came within doubleTapTimeout of the previous
                    // plain tap's up. Example: with a 300 ms timeout, an up at t=1000 and this
                    // down at t=1200, 200 < 300, so onDoubleTap runs. onTap has already fired for
                    // this second tap. Otherwise onSingleTap fires at once, without waiting to
                    // rule out a second tap.
                    if (lastUpEvent != null && previousDownEvent != null
                            && downEvent.getEventTime() - lastUpEvent.getEventTime() < doubleTapTimeout) {
                        handled |= listener.onDoubleTap(previousDownEvent, downEvent, event);
                    } else {
                        listener.onSingleTap(downEvent, event);
                    }
                } else if (moved && !multiTouch) {
                    // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    handled |= dispatchFling(event, velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                }
                // Only a plain tap keeps a copy of its up for double-tap timing. Any other ending
                // clears it, so a long press or a scroll between two taps rules out a double tap.
                lastUpEvent = (!longPressed && !moved && !multiTouch) ? MotionEvent.obtain(event) : null;
                releaseTracker();
                break;
            // A cancel ends any two-finger gesture and drops the double-tap state, but sends no
            // onMajorFingerUp.
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                if (multiTouch) {
                    listener.onGestureEnd(this);
                }
                lastUpEvent = null;
                releaseTracker();
                break;
            default:
                break;
        }
        return handled;
    }

    private boolean dispatchFling(MotionEvent event, float vx, float vy) {
        // The fling is dropped only when both axes are under the minimum; one fast axis is enough.
        if (Math.abs(vx) < minFlingVelocity && Math.abs(vy) < minFlingVelocity) {
            return false;
        }
        boolean handled = listener.onFling(downEvent, event, vx, vy);
        // The faster axis sets the direction, and equal speeds count as horizontal. Example:
        // vx=-1500, vy=400 gives onFlingFromRightToLeft. A positive vy means motion down the
        // screen.
        if (Math.abs(vx) >= Math.abs(vy)) {
            handled |= vx > 0 ? listener.onFlingFromLeftToRight(downEvent, event, vx, vy)
                    : listener.onFlingFromRightToLeft(downEvent, event, vx, vy);
        } else {
            handled |= vy > 0 ? listener.onFlingFromTopToBottom(downEvent, event, vx, vy)
                    : listener.onFlingFromBottomToTop(downEvent, event, vx, vy);
        }
        return handled;
    }

    private void updateTwoFinger(MotionEvent event) {
        // With fewer than two pointers, the previous focus and span are kept.
        if (event.getPointerCount() < 2) {
            return;
        }
        // Only pointer indexes 0 and 1 are used, so a third finger does not change the focus or
        // the span.
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        focusX = (x0 + x1) / 2f;
        focusY = (y0 + y1) / 2f;
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
    }

    /**
     * recycle hands the tracker back to the framework. The field is nulled so the next event
     * obtains a fresh one.
     */
    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
