/*
 * A bare View subclass; the AttributeSet constructor lets layouts inflate it from XML.
 */
package com.elrovio.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 测试提示层里的人脸框视图。
 */
public class SimpleFaceView extends android.view.View {

    public SimpleFaceView(Context context) {
        super(context);
    }

    public SimpleFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
