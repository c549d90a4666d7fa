/*
 * A LinearLayout with the two constructors needed for code and for XML inflation; its tabs come
 * from its children.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 拍照/视频等模式切换栏。
 */
public class BCameraSwitchTab extends android.widget.LinearLayout {

    public BCameraSwitchTab(Context context) {
        super(context);
    }

    public BCameraSwitchTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
