/*
 * Lays out items horizontally and adds an item decoration that splits itemSpace around each item.
 * It attaches a PagerSnapHelper when the view has no fling listener yet. After each layout, and
 * whenever scrolling goes idle, it finds the child whose centre is nearest the view's centre and
 * reports that adapter position when it changes. With looping on, a scroll the base class cannot
 * carry out at an end jumps to the other end.
 */
package com.elrovio.widget.infiniteview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.common.ValueCallback;

/**
 * Horizontal pager for home lists: pages snap to the center, neighbouring pages are kept apart by
 * the item space, and the page that comes to rest in the center is reported to the page change
 * callback. With looping on, a fling past the last page comes back to the first.
 */
public class InfinitePagerLayoutManager extends LinearLayoutManager {

    private int itemSpace;
    private boolean loopEnabled;
    /**
     * -1 until a centre is first found. It also holds the last reported position, so the callback
     * fires only on a change.
     */
    private int currentCenterIndex = -1;
    private ValueCallback<Integer> pageChangeCallback;
    private RecyclerView recyclerView;

    private final RecyclerView.ItemDecoration spaceDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Splits the space unevenly when it is odd. With 7, the left gets 3 and the right 4,
            // so two neighbours are 4 + 3 = 7 apart.
            outRect.left = itemSpace / 2;
            outRect.right = itemSpace - itemSpace / 2;
        }
    };

    public InfinitePagerLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        // Existing items pick up the new space only after their decorations are invalidated.
        // Before the view is attached, the value is read when layout first runs.
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
        requestLayout();
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setPageChangeCallback(ValueCallback<Integer> callback) {
        this.pageChangeCallback = callback;
    }

    public int getCurrentCenterIndex() {
        return currentCenterIndex;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Removing first keeps the decoration from being added twice when the same view attaches
        // again.
        view.removeItemDecoration(spaceDecoration);
        view.addItemDecoration(spaceDecoration);
        // A view that already has a fling listener keeps it. PagerSnapHelper throws if one is
        // already set.
        if (view.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(spaceDecoration);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateCenter();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCenter();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // 开启循环时，滑过最后一页回到第一页（反之亦然）
        if (loopEnabled && scrolled == 0 && dx != 0 && getItemCount() > 1 && recyclerView != null) {
            // The base class scrolls 0 for a nonzero dx only at an end. With 5 items, pushing on
            // past the last page (dx > 0) targets 0, and pushing back past the first targets 4.
            final int target = dx > 0 ? 0 : getItemCount() - 1;
            // Posted so the jump happens after the current scroll pass instead of re-entering
            // layout from inside it.
            recyclerView.post(() -> scrollToPosition(target));
        }
        return scrolled;
    }

    private void updateCenter() {
        int center = getWidth() / 2;
        int bestIndex = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            // Decorated edges include the split spacing, so the centre is taken over the item plus
            // its share of the gap.
            int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCenter - center);
            // Only a strictly smaller distance replaces the best one, so on a tie the earlier
            // child in child order wins.
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = getPosition(child);
            }
        }
        // No children leave bestIndex at -1, and nothing is reported.
        if (bestIndex >= 0 && bestIndex != currentCenterIndex) {
            currentCenterIndex = bestIndex;
            if (pageChangeCallback != null) {
                pageChangeCallback.onValue(bestIndex);
            }
        }
    }
}
