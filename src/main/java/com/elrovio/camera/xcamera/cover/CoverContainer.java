package com.elrovio.camera.xcamera.cover;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 相机各 Cover 的容器。
 */
public class CoverContainer extends android.widget.FrameLayout {

    public CoverContainer(Context context) {
        super(context);
    }

    public CoverContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
