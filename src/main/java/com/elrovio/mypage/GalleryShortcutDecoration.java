/*
 * Draws an entry bar for the gallery below the first item of a grid list, on top of the items,
 * while position 0 is the first visible item. The bar is a view inflated once without a parent.
 * Each frame it is given layout params, measured, laid out and drawn onto the canvas by hand. Its
 * height shrinks with the first item as that item scrolls out.
 */
package com.elrovio.mypage;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;

public class GalleryShortcutDecoration extends RecyclerView.ItemDecoration {
    private final View shortcutView;

    public GalleryShortcutDecoration(Context context) {
        // Inflated with a null root, so the view is never attached and gets no size from a parent.
        shortcutView = LayoutInflater.from(context).inflate(R.layout.easy_editor_shortcut_enter_gallery, null);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Nothing is drawn for other layout managers, or once position 0 is no longer the first
        // visible one.
        if (manager instanceof GridLayoutManager) {
            int firstVisibleItemPosition = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition != 0) {
                return;
            }
            // The holder can be null when the item is not laid out, and then nothing is drawn this
            // frame.
            RecyclerView.ViewHolder viewHolder = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition);
            if (viewHolder != null) {
                View childView = viewHolder.itemView;
                int childHeight = childView.getHeight();
                int childBottom = childView.getBottom();
                // percent is the first item's bottom edge divided by its height. For an item 300
                // px tall whose bottom is at 150 px, percent is 0.5 and the bar is 25 dp tall
                // instead of 50 dp.
                float percent = (float) childBottom / childHeight;
                shortcutView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (DensityUtils.dip2px(50) * percent)));
                int widthSpace = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                // Measured exactly to the list's width minus horizontal padding and to the scaled
                // height.
                shortcutView.measure(View.MeasureSpec.makeMeasureSpec(widthSpace, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((int) (DensityUtils.dip2px(50) * percent), View.MeasureSpec.EXACTLY));
                int h = shortcutView.getMeasuredHeight();
                int w = shortcutView.getMeasuredWidth();
                shortcutView.layout(parent.getPaddingLeft(), childBottom, parent.getPaddingLeft() + w, h + childBottom);
                c.save();
                // View.draw paints at the view's own origin, so the canvas is moved to the
                // padding-left edge at the item's bottom. save and restore keep that shift from
                // reaching later drawing.
                c.translate(parent.getPaddingLeft(), childBottom);
                shortcutView.draw(c);
                c.restore();
            }
        }
    }
}
