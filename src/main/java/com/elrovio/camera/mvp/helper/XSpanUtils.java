package com.elrovio.camera.mvp.helper;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;

/**
 * Builds a label from text, fixed-width gaps and inline icons.
 */
public class XSpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public XSpanUtils append(CharSequence text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /** A gap of the given width in pixels. */
    public XSpanUtils appendSpace(int widthPx) {
        Drawable gap = new android.graphics.drawable.ColorDrawable(0);
        gap.setBounds(0, 0, widthPx, 1);
        return appendSpan(gap, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * An icon at its own size; {@code align} is an ImageSpan alignment (0 bottom, 1 baseline,
     * 2 center).
     */
    public XSpanUtils appendImage(int drawableRes, int align) {
        Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), drawableRes);
        if (drawable == null) {
            return this;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return appendSpan(drawable, align);
    }

    private XSpanUtils appendSpan(Drawable drawable, int align) {
        int start = builder.length();
        builder.append(" ");
        builder.setSpan(new ImageSpan(drawable, align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        return builder;
    }
}
