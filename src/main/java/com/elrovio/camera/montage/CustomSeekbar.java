/*
 * Wraps AppCompatSeekBar so callers receive the progress value instead of the SeekBar in each
 * callback. The constructor installs one forwarding listener for start, change and stop. Nothing
 * is forwarded until setOnProgressChangeListener supplies a listener.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 强度滑杆：把 SeekBar 的回调转成 OnProgressChangeListener。
 */
public class CustomSeekbar extends AppCompatSeekBar {

    public interface OnProgressChangeListener {
        void onStartTrackingTouch(int data);

        void onProgressChanged(int data, boolean fromUser);

        void onStopTrackingTouch(int data, boolean fromUser);
    }

    /**
     * Null until set; every forwarding callback checks it first.
     */
    private OnProgressChangeListener progressChangeListener;

    public CustomSeekbar(Context context) {
        // Passes null attrs so that both constructors install the forwarding listener.
        this(context, null);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A SeekBar keeps one change listener, so calling setOnSeekBarChangeListener on this view
        // later replaces this one and ends all forwarding.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressChangeListener != null) {
                    progressChangeListener.onProgressChanged(progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (progressChangeListener != null) {
                    progressChangeListener.onStartTrackingTouch(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressChangeListener != null) {
                    // fromUser is always passed as true here, whatever ended the tracking.
                    progressChangeListener.onStopTrackingTouch(seekBar.getProgress(), true);
                }
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        progressChangeListener = listener;
    }
}
