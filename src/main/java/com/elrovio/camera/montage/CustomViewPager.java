/*
 * Plain ViewPager subclass with the two standard constructors, so it can be created in code or
 * inflated from layout XML.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 千人千面调整页的 ViewPager。
 */
public class CustomViewPager extends androidx.viewpager.widget.ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
