/*
 * A pill-shaped on/off switch drawn entirely in onDraw from one boolean. A click goes through
 * performClick, which flips the state with setOpened and then tells the listener. setOpened itself
 * only stores the value and redraws, so code that sets the state fires no callback. The size
 * defaults to 44×24 dp, and the same Paint and RectF are reused on every draw.
 */
package com.elrovio.beautyplus.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 设置页开关：点击切换开/关并通知监听器；setOpened 只改状态，不通知。
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void onStateChanged(SwitchView switchView, boolean isOpen);
    }

    private static final int COLOR_ON = Color.parseColor("#FB5986");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Equal values return early, so no redraw is queued.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // A disabled switch neither flips nor notifies, but super.performClick still runs any
        // OnClickListener.
        if (isEnabled()) {
            setOpened(!opened);
            if (listener != null) {
                // Runs after setOpened, so the listener receives the new state.
                listener.onStateChanged(this, opened);
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 44×24 dp default unless the parent fixes a size or caps it lower.
        // At density 2.0 the default is 88×48 px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        // A corner radius of h/2 makes both ends of the track semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 0.4·h, leaving a 0.1·h margin: h = 48 gives r = 19.2. The knob centre
        // sits h/2 from the left edge when off and from the right edge when on, so it stays inside
        // the rounded ends.
        float r = h / 2 - h / 10;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
