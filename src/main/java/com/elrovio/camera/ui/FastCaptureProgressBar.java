/*
 * A ProgressBar subclass with only the code and XML-inflation constructors; it adds no behaviour
 * of its own.
 */
package com.elrovio.camera.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 快拍进度条。
 */
public class FastCaptureProgressBar extends android.widget.ProgressBar {

    public FastCaptureProgressBar(Context context) {
        super(context);
    }

    public FastCaptureProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
