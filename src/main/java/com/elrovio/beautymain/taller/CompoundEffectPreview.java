package com.elrovio.beautymain.taller;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The taller tool's preview of the stretched photo. It draws the effects added to it, in order,
 * keeps a minimal vertical padding free for the guide lines, and reports press and release as the
 * start and end of a before/after comparison.
 */
public class CompoundEffectPreview extends FrameLayout {

    /**
     * Told when the preview is pressed (show the original) and released.
     */
    public interface OnContrastListener {
        void onContrastStart(CompoundEffectPreview preview);

        void onContrastEnd(CompoundEffectPreview preview);
    }

    /**
     * One layer drawn by the preview.
     */
    public interface Effect {
        void draw(Canvas canvas, CompoundEffectPreview preview);
    }

    private final List<Effect> effects = new ArrayList<>();
    private OnContrastListener contrastListener;
    private int minimalVerticalPadding;
    private boolean needTouchEditHelper = true;

    public CompoundEffectPreview(Context context) {
        this(context, null);
    }

    public CompoundEffectPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void addEffect(Effect effect) {
        if (effect != null && !effects.contains(effect)) {
            effects.add(effect);
            invalidate();
        }
    }

    public void setOnContrastListener(OnContrastListener listener) {
        contrastListener = listener;
    }

    public void setMinimalVerticalPadding(int padding) {
        minimalVerticalPadding = Math.max(0, padding);
        invalidate();
    }

    public void setMinimalVerticalPaddingInDip(int dip) {
        setMinimalVerticalPadding((int) (dip * getResources().getDisplayMetrics().density + 0.5f));
    }

    public int getMinimalVerticalPadding() {
        return minimalVerticalPadding;
    }

    /**
     * With the helper on, a press on the preview compares with the original; the taller tool
     * turns it off and compares through its own button.
     */
    public void setNeedTouchEditHelper(boolean need) {
        needTouchEditHelper = need;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Effect effect : effects) {
            effect.draw(canvas, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needTouchEditHelper || contrastListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                contrastListener.onContrastStart(this);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                contrastListener.onContrastEnd(this);
                return true;
            default:
                return true;
        }
    }
}
