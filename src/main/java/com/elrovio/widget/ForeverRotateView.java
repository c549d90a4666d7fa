/*
 * Spins the image with a view animator that starts when the view is attached to a window and is
 * cancelled on detach, so it turns only while attached.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that turns round while it is shown.
 */
public class ForeverRotateView extends AppCompatImageView {

    public ForeverRotateView(Context context) {
        this(context, null);
    }

    public ForeverRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 1000 turns over 1000 seconds at a linear rate gives one turn per second for about 16.7
        // minutes.
        animate().rotationBy(360f * 1000).setDuration(1000L * 1000).setInterpolator(new android.view.animation.LinearInterpolator()).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animate().cancel();
        super.onDetachedFromWindow();
    }
}
