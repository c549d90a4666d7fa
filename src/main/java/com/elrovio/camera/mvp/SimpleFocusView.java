package com.elrovio.camera.mvp;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 相机对焦框（布局中的占位视图）。
 */
public class SimpleFocusView extends android.view.View {

    public SimpleFocusView(Context context) {
        super(context);
    }

    public SimpleFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
