package com.elrovio.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view whose edges fade.
 */
public class FadingRecyclerView extends RecyclerView {

    public FadingRecyclerView(Context context) {
        this(context, null);
    }

    public FadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
