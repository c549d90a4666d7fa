package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 相机拍照按钮。
 */
public class BCameraButton extends android.view.View {

    public BCameraButton(Context context) {
        super(context);
    }

    public BCameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
