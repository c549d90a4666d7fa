/*
 * Gives each panel view a left gap that depends on the entry at its adapter position. setData must
 * be called first, or every offset stays zero.
 */
package com.elrovio.camera.makeup;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.util.display.DensityUtils;

import java.util.List;

/**
 * 美妆面板的间距：分类之间（以及"更多"之前）留宽缝，展开的素材之间留窄缝。
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private MakeupCategoryList data;

    public void setData(MakeupCategoryList data) {
        this.data = data;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // No gap for the first view, for a view with no adapter position (NO_POSITION is -1), or
        // before setData.
        if (data == null || position <= 0) {
            return;
        }
        List<Object> entries = data.getEntries();
        // Positions beyond the entry list keep a zero offset. Otherwise a child entry at position
        // 3 gets 2dp and any other entry gets 12dp.
        if (position < entries.size()) {
            outRect.left = DensityUtils.dp2px(data.isChild(entries.get(position)) ? 2 : 12);
        }
    }
}
