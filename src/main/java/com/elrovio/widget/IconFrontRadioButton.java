/*
 * A radio button with one addition: its text as a String.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button with an icon above its text.
 */
public class IconFrontRadioButton extends AppCompatRadioButton {

    public IconFrontRadioButton(Context context) {
        this(context, null);
    }

    public IconFrontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never returns null; a missing text comes back as an empty String.
     */
    public String getTextStr() {
        return getText() == null ? "" : getText().toString();
    }
}
