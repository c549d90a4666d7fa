/*
 * Pins a copy of the current section's header row to the top of a RecyclerView and pushes it
 * upward as the next header scrolls in. Which rows count as headers is decided per view type by
 * registered HeaderFilter objects. On each frame, onDraw calls updateHeader, which finds the
 * nearest header at or above the layout manager's first child and, when that header changes,
 * builds a detached header view through the adapter. onDraw then works out the push offset and
 * clips the item area, and onDrawOver draws the header into the strip left above it. Swapping the
 * adapter or an onChanged notification drops the cached header so the next draw rebuilds it.
 */
package com.elrovio.beautyplus.setting.country.github;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Decides, for one view type, whether the item at adapter position child is a header.
     */
    public interface HeaderFilter {
        boolean matches(RecyclerView parent, int child);
    }

    /**
     * Filters are keyed by view type; a view type with no filter never counts as a header.
     */
    private final SparseArray<HeaderFilter> headerFilters = new SparseArray<>();
    /**
     * Only sets a flag; the actual reset waits until updateAdapter runs on the next draw.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
        }
    };

    private View headerView;
    /**
     * Vertical shift for the header, computed in onDraw and applied in onDrawOver.
     */
    private int headerOffset;
    private int currentHeaderPosition = RecyclerView.NO_POSITION;
    private RecyclerView.Adapter adapter;
    private Rect headerBounds;
    private boolean dataChanged;

    /**
     * When the adapter instance changes or a change was flagged, the cached header is dropped and
     * the observer moves from the old adapter to the new one, so the old adapter stops setting the
     * flag.
     */
    private void updateAdapter(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (this.adapter != adapter || dataChanged) {
            reset();
            dataChanged = false;
            if (this.adapter != null) {
                this.adapter.unregisterAdapterDataObserver(dataObserver);
            }
            this.adapter = adapter;
            if (this.adapter != null) {
                this.adapter.registerAdapterDataObserver(dataObserver);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        updateHeader(parent);
        if (headerView != null) {
            final int y = headerView.getTop() + headerView.getHeight();

            // Probes just below the header's bottom edge; the header is laid out at 0, so y equals
            // its height. Example: a header of height 40 and a next header whose top is 30 give
            // headerOffset 30 - 40 = -10, so the pinned header is drawn 10 px above the top and
            // looks pushed up.
            View view = parent.findChildViewUnder(c.getWidth() / 2, y + 1);
            if (isHeaderChild(parent, view)) {
                headerOffset = view.getTop() - headerView.getHeight();
            } else {
                headerOffset = 0;
            }
            // This clip is not restored, so it still applies while the item views are drawn after
            // this pass, which keeps them out of the header strip (top = offset + height, 30 in
            // the example above).
            headerBounds = c.getClipBounds();
            headerBounds.top = headerOffset + headerView.getHeight();
            c.clipRect(headerBounds);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (headerView != null) {
            c.save();
            // Setting top to 0 and taking the union brings back the strip that onDraw clipped
            // away; this relies on onDraw having run earlier in the same frame to set
            // headerBounds.
            headerBounds.top = 0;
            c.clipRect(headerBounds, Region.Op.UNION);
            c.translate(0, headerOffset);
            headerView.draw(c);
            c.restore();
        }
    }

    private void updateHeader(RecyclerView parent) {
        updateAdapter(parent);

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null || lm.getChildCount() <= 0) {
            return;
        }

        // The first child is treated as the topmost item, and the header shown is the nearest
        // header at or above it.
        View child = lm.getChildAt(0);
        final int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition();

        int headerPosition = findHeaderPosition(parent, position);

        if (headerPosition < 0) {
            return;
        }

        // The header is rebuilt only when its position changes. The new view comes from the
        // adapter's own create and bind calls and is never attached to the RecyclerView, so it has
        // to be measured and laid out by hand here.
        if (currentHeaderPosition != headerPosition) {
            currentHeaderPosition = headerPosition;
            final int viewType = adapter.getItemViewType(headerPosition);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, viewType);
            adapter.bindViewHolder(holder, headerPosition);
            headerView = holder.itemView;

            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(layoutParams);
            }

            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);

            // The layout height is read as a measure spec. A fixed height of 120 px has mode bits
            // of zero (UNSPECIFIED), so it becomes EXACTLY 120, capped at the parent's inner
            // height.
            int oldMode = View.MeasureSpec.getMode(layoutParams.height);
            int oldHeight = View.MeasureSpec.getSize(layoutParams.height);

            int mode = oldMode;

            if (oldMode == View.MeasureSpec.UNSPECIFIED) {
                mode = View.MeasureSpec.EXACTLY;
            }

            final int parentHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            final int maxHeight = oldHeight > parentHeight ? parentHeight : oldHeight;

            final int heightMeasure = View.MeasureSpec.makeMeasureSpec(maxHeight, mode);

            headerView.measure(widthSpec, heightMeasure);
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
    }

    /**
     * Scans backward one position at a time and calls getItemViewType at each step. It returns
     * NO_POSITION when no header is found, and updateHeader then keeps the header it built
     * earlier.
     */
    private int findHeaderPosition(RecyclerView parent, int adapterPosition) {
        if (adapterPosition > adapter.getItemCount() || adapterPosition < 0) {
            return RecyclerView.NO_POSITION;
        }
        for (int pos = adapterPosition; pos >= 0; pos--) {
            final int itemViewType = adapter.getItemViewType(pos);

            if (isHeaderAt(parent, pos, itemViewType)) {
                return pos;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isHeaderAt(RecyclerView parent, int child, int viewType) {
        final HeaderFilter filter = headerFilters.get(viewType);
        return filter != null && filter.matches(parent, child);
    }

    private boolean isHeaderChild(RecyclerView parent, View child) {
        final int position = parent.getChildAdapterPosition(child);

        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return isHeaderAt(parent, position, adapter.getItemViewType(position));
    }

    private void reset() {
        currentHeaderPosition = RecyclerView.NO_POSITION;
        headerView = null;
    }

    public void registerHeaderFilter(int viewType, HeaderFilter headerFilter) {
        headerFilters.put(viewType, headerFilter);
    }
}
