/*
 * Draws a thumb one sixth of this view's height, placed vertically to match the attached list's
 * vertical scroll offset. setRecyclerView adds a scroll listener that redraws this view on each
 * scroll.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * A scroll bar drawn beside a list.
 */
public class CommonScrollbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;


    public CommonScrollbar(Context context) {
        this(context, null);
    }

    public CommonScrollbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x80FB5986);
    }

    /** Follows the list: the thumb shows where the list is scrolled to. */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Only scrolling triggers a redraw; other changes in the list show on this view's next
        // draw.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recyclerView == null) {
            return;
        }
        // How far the list can scroll; zero or less means everything fits, so no thumb is drawn.
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (range <= 0) {
            return;
        }
        float thumb = getHeight() / 6f;
        // Example: height 600 gives a thumb of 100, and offset 250 of range 1000 gives top =
        // 500*250/1000 = 125.
        float top = (getHeight() - thumb) * recyclerView.computeVerticalScrollOffset() / range;
        canvas.drawRect(0, top, getWidth(), top + thumb, paint);
    }
}
