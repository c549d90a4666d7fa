/*
 * A RelativeLayout built through the two standard view constructors; its code adds nothing to the
 * base class.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 裁剪子视图的容器。
 */
public class ClipRelativeLayout extends android.widget.RelativeLayout {

    public ClipRelativeLayout(Context context) {
        super(context);
    }

    public ClipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
