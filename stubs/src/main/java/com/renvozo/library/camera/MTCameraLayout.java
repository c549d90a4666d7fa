/*
 * Stand-in for the camera SDK's preview layout (com.renvozo.library.camera.MTCameraLayout): a plain
 * frame that the camera screens' layouts hold; no preview is drawn.
 */
package com.renvozo.library.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MTCameraLayout extends FrameLayout {

    public MTCameraLayout(Context context) {
        this(context, null);
    }

    public MTCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
