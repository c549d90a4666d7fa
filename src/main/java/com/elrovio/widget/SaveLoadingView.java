/*
 * Draws the save button in one of three states and tells an OnLoadingListener when a load starts
 * and ends. startLoading enters the loading state and starts the self-posting arc animation. The
 * finish-style calls end in the saved state with true and the stop-style calls end in idle with
 * false, both through endLoading, which fires both end callbacks. The show and reset calls change
 * only the drawn state and notify no one; setState stops the rotation whenever it leaves loading.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The save button of the confirm screens. It is idle (unsaved), loading (a turning arc) or saved (a tick).
 * Ending a load through finish/complete (or the save animation) tells the listener to go on at once;
 * stop/cancel tell it the save didn't go through.
 */
public class SaveLoadingView extends View {

    /** The screens name the two events in two ways; each hears the name it implements. */
    public interface OnLoadingListener {
        /**
         * Every method has an empty default, so a screen implements only the pair it uses; the
         * view calls both names of each pair.
         */
        default void onLoadingStart() {}

        default void onStart() {}

        default void onLoadingEnd(boolean jumpImmediately) {}

        default void onFinish(boolean completed) {}
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SAVED = 2;

    private static final int ROTATION_STEP = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private OnLoadingListener listener;
    private int state = STATE_IDLE;
    /**
     * Kept apart from state: after stopRotation a loading view draws a still arc, while leaving
     * the loading state always clears it.
     */
    private boolean rotating;
    private int angle;

    public SaveLoadingView(Context context) {
        this(context, null);
    }

    public SaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public void startLoading() {
        state = STATE_LOADING;
        // A listener that ends the load from inside onLoadingStart still gets onStart afterwards.
        startRotation();
        if (listener != null) {
            listener.onLoadingStart();
            listener.onStart();
        }
    }

    /** The save went through: show it saved and let the screen go on. */
    public void finishLoading() {
        endLoading(STATE_SAVED, true);
    }

    public void completeLoading() {
        finishLoading();
    }

    public void playSaveAnimation() {
        finishLoading();
    }

    /** The load ended without a save. */
    public void stopLoading() {
        endLoading(STATE_IDLE, false);
    }

    public void cancelLoading() {
        stopLoading();
    }

    public void showSaved() {
        // Sets the saved state with no callback, unlike finishLoading.
        setState(STATE_SAVED);
    }

    public void showFinished() {
        // Unlike showSaved, this goes through finishLoading and so notifies the listener.
        finishLoading();
    }

    public void showUnsaved() {
        setState(STATE_IDLE);
    }

    public void showIdle() {
        showUnsaved();
    }

    public void reset() {
        showUnsaved();
    }

    public void resetState() {
        showUnsaved();
    }

    public void enableSave() {
        // Enabled state and alpha change together; a disabled button draws at 0.4.
        setEnabled(true);
        setAlpha(1f);
    }

    public void disableSave() {
        setEnabled(false);
        setAlpha(0.4f);
    }

    public void startRotation() {
        rotating = true;
        invalidate();
    }

    public void stopRotation() {
        rotating = false;
        invalidate();
    }

    public void release() {
        stopRotation();
        // Without a listener, later load calls still redraw but notify no one.
        listener = null;
    }

    private void endLoading(int newState, boolean jumpImmediately) {
        // The state changes before the callbacks, so a listener reading isLoading sees false.
        setState(newState);
        if (listener != null) {
            listener.onLoadingEnd(jumpImmediately);
            // Both names get the same flag: true after a save, false after stop or cancel.
            listener.onFinish(jumpImmediately);
        }
    }

    private void setState(int newState) {
        state = newState;
        if (newState != STATE_LOADING) {
            stopRotation();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side and at least 2 px; a 48 px button draws a 4
        // px stroke, inset 4 px on each side.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.rgb(0xFB, 0x59, 0x86));
        if (state == STATE_LOADING) {
            canvas.drawArc(bounds, angle, 270, false, paint);
            if (rotating) {
                // Advances 12 degrees per frame and reposts only while rotating, so stopRotation
                // freezes the arc at its current angle.
                angle = (angle + ROTATION_STEP) % 360;
                postInvalidateOnAnimation();
            }
        } else {
            canvas.drawOval(bounds, paint);
            if (state == STATE_SAVED) {
                float w = getWidth();
                float h = getHeight();
                // The tick is placed by fractions of the width and height, so it scales with the
                // view; on a 100 px square it runs from (30,50) to (45,65) to (72,36).
                canvas.drawLine(w * 0.3f, h * 0.5f, w * 0.45f, h * 0.65f, paint);
                canvas.drawLine(w * 0.45f, h * 0.65f, w * 0.72f, h * 0.36f, paint);
            }
        }
    }
}
