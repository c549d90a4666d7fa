/*
 * A stroked text view that works as a toggle. Each click flips the checked flag, copies it into
 * the view's selected state, then tells the listener the new value.
 */
package com.elrovio.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elrovio.widget.StrokeTextView;

/**
 * 可勾选的描边文字：点击切换选中状态（选中时 selected），并通知监听。
 */
public class CheckStrokeTextView extends StrokeTextView {

    public interface OnCheckListener {
        void onCheck(TextView view, boolean checked);
    }

    private boolean checked;
    private OnCheckListener listener;

    public CheckStrokeTextView(Context context) {
        this(context, null);
    }

    public CheckStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag flips before the listener runs, so onCheck receives the new state: a click on
        // an unchecked view reports true.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onCheck(this, checked);
            }
        });
    }

    /**
     * Changes the state without calling the listener, so only clicks are reported.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public void setOnCheckImageViewCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }
}
