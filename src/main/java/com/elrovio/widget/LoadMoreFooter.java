/*
 * A FrameLayout footer for the refresh library holding one centred spinner, 24 dp square, with
 * half that as top and bottom margin.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The load-more footer every refresh list shows while its next page loads: a small spinner.
 */
public class LoadMoreFooter extends FrameLayout implements RefreshFooter {

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        // A negative default style attribute is raised to 0 before the base constructor sees it.
        super(context, attrs, Math.max(defStyleAttr, 0));
        ProgressBar progress = new ProgressBar(context);
        // 24 dp in pixels; at density 3 that is 72 px, with 36 px margins.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        params.topMargin = params.bottomMargin = size / 2;
        addView(progress, params);
    }
}
