/*
 * A plain View with the two standard constructors, for code and XML; it adds nothing.
 */
package com.elrovio.autocamera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动拍照页的拍照按钮。
 */
public class NewCaptureView extends android.view.View {

    public NewCaptureView(Context context) {
        super(context);
    }

    public NewCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
