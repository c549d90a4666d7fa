package com.elrovio.beautymain.taller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The taller tool's seek bar.
 */
public class ThumbSeekBar extends AppCompatSeekBar {

    public ThumbSeekBar(Context context) {
        this(context, null);
    }

    public ThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The thumb drawable, whose bounds tell whether a touch lands on the thumb.
     */
    public Drawable getSeekBarThumb() {
        return getThumb();
    }
}
