package com.elrovio.beautymain.taller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The taller tool's preview of the stretched photo.
 */
public class CompoundEffectPreview extends FrameLayout {

    public CompoundEffectPreview(Context context) {
        this(context, null);
    }

    public CompoundEffectPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
