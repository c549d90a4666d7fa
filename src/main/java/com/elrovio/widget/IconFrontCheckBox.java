/*
 * Adds nothing to the base check box; the one-argument constructor passes a null attribute set to
 * reach the same base constructor.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box drawn with the icon font.
 */
public class IconFrontCheckBox extends AppCompatCheckBox {

    public IconFrontCheckBox(Context context) {
        this(context, null);
    }

    public IconFrontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
