/*
 * A LinearLayout built through the two standard view constructors; its code adds nothing to the
 * base class.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可展开的美颜面板容器。
 */
public class ExpandLinearLayout extends android.widget.LinearLayout {

    public ExpandLinearLayout(Context context) {
        super(context);
    }

    public ExpandLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
