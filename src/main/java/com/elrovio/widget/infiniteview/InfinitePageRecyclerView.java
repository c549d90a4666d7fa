/*
 * Adds nothing to RecyclerView: each of the three constructors passes straight to the superclass.
 * Any paging or looping comes from what is attached to it, such as a layout manager.
 */
package com.elrovio.widget.infiniteview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向翻页的海报列表（订阅页）。
 */
public class InfinitePageRecyclerView extends RecyclerView {

    public InfinitePageRecyclerView(Context context) {
        super(context);
    }

    public InfinitePageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InfinitePageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
