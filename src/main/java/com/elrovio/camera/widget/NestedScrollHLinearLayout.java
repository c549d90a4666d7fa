/*
 * A LinearLayout built through the two standard view constructors; its code adds no scrolling or
 * other behaviour to the base class.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 效果面板中横向嵌套滚动的容器。
 */
public class NestedScrollHLinearLayout extends android.widget.LinearLayout {

    public NestedScrollHLinearLayout(Context context) {
        super(context);
    }

    public NestedScrollHLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
