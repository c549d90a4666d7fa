/*
 * A plain View with the two standard constructors, for code and XML; it adds nothing.
 */
package com.elrovio.autocamera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动拍照页的人像轮廓提示。
 */
public class PortraitView extends android.view.View {

    public PortraitView(Context context) {
        super(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
