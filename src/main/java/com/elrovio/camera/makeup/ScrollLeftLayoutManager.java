/*
 * Adds nothing to LinearLayoutManager; the constructor passes context, orientation and reverse
 * flag straight through.
 */
package com.elrovio.camera.makeup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 美妆面板的横向列表布局。
 */
public class ScrollLeftLayoutManager extends LinearLayoutManager {

    public ScrollLeftLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
