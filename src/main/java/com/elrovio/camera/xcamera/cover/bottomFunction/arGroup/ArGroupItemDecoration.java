/*
 * Pads only the outer ends of the AR group list, 8 dp before the first item and after the last,
 * and gives the items in between no offset.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.util.display.DensityUtils;

/**
 * AR 分类标签列表的间距：首尾留边距，中间各项等距
 */
public class ArGroupItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpacing = DensityUtils.dp2px(8);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With a single item both sides get the spacing, since position 0 is then also count - 1.
        outRect.left = position == 0 ? edgeSpacing : 0;
        outRect.right = position == count - 1 ? edgeSpacing : 0;
    }
}
