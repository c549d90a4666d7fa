/*
 * A plain ViewPager subclass; both constructors defer to ViewPager, the one-argument form passing
 * a null attribute set.
 */
package com.elrovio.album;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the album's photo preview.
 */
public class AlbumViewPager extends ViewPager {

    public AlbumViewPager(Context context) {
        this(context, null);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
