/*
 * A hold-to-compare image button. While a finger rests on it, the listener hears onPressed, and on
 * lift or cancel it hears onReleased, with the view's pressed state following the touch. With no
 * listener, or when disabled, it handles touches as a normal image view.
 */
package com.elrovio.camera.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 对比按钮：按下显示原图，松开恢复效果。
 */
public class CameraContractImageView extends AppCompatImageView {

    public interface TouchListener {
        void onPressed();

        void onReleased();
    }

    private TouchListener touchListener;

    public CameraContractImageView(Context context) {
        super(context);
    }

    public CameraContractImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContractTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                touchListener.onPressed();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                touchListener.onReleased();
                return true;
            // Moves and other actions are consumed too, so the gesture stays with this view and
            // sliding off it does not release the comparison until the touch ends.
            default:
                return true;
        }
    }
}
