/*
 * An image view that flips a checked flag on each click, mirrors the flag into the selected state
 * for selector drawables, and then tells the toggle listener the new value.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 点击切换选中状态的图标，切换后通知 OnToggleListener。
 */
public class CheckImageView extends AppCompatImageView {

    public interface OnToggleListener {
        void onToggleClick(ImageView target, boolean checked);
    }

    private boolean checked;
    private OnToggleListener toggleListener;

    public CheckImageView(Context context) {
        this(context, null);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The toggle is the view's click listener, so a later setOnClickListener call replaces it;
        // calling setChecked directly never reaches the toggle listener.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (toggleListener != null) {
                toggleListener.onToggleClick(this, checked);
            }
        });
    }

    public void setOnToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }
}
