/*
 * A plain View usable from code and from XML layouts; it draws only what View itself draws.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 拍照按钮旁的呼吸点。
 */
public class BBreathePointView extends android.view.View {

    public BBreathePointView(Context context) {
        super(context);
    }

    public BBreathePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
