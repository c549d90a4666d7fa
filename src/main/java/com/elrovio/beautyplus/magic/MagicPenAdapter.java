/*
 * Shows pens as square thumbnail cells built in code, one MyPaintImageView per row. Each bind
 * stores the pen's type, position and id on the cell and attaches the one shared click listener.
 * The listener can then read which pen was tapped from the view it receives. The selected position
 * and the cell size are adapter state: the size setter rebinds all rows, while the selection
 * setter does not.
 */
package com.elrovio.beautyplus.magic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 魔幻笔列表：每支笔一格正方形缩略图，选中的一格加底色。点击交给外部的监听者，
 * 被点的视图是带着模式、位置与笔 id 的 MyPaintImageView。
 */
public class MagicPenAdapter extends RecyclerView.Adapter<MagicPenAdapter.PenHolder> {

    private final Context context;
    private final View.OnClickListener clickListener;
    private final List<MagicPen> pens;
    private int selectedPosition;
    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public MagicPenAdapter(Context context, View.OnClickListener clickListener, List<MagicPen> pens, int selectedPosition) {
        this.context = context;
        this.clickListener = clickListener;
        this.pens = pens;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Only stores the index. The caller must call a notify method for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyPaintImageView view = new MyPaintImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Width and height both take itemHeight, so the cell stays square. The default
        // WRAP_CONTENT sizes it to its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemHeight, itemHeight));
        return new PenHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PenHolder holder, int position) {
        MagicPen pen = pens.get(position);
        MyPaintImageView view = (MyPaintImageView) holder.itemView;
        // The size is reapplied on every bind because a recycled cell may have been created before
        // the last setItemHeight call.
        view.getLayoutParams().width = itemHeight;
        view.getLayoutParams().height = itemHeight;
        view.setImageArrayType(pen.getType());
        view.setImageResPosition(position);
        view.setPenId(pen.getId());
        // A zero resource id means no thumbnail. The drawable is cleared so a recycled cell does
        // not keep the previous pen's image.
        if (pen.getThumbResId() != 0) {
            view.setImageResource(pen.getThumbResId());
        } else {
            view.setImageDrawable(null);
        }
        // 选中的笔为粉色底，其余为浅灰底
        view.setBackgroundColor(position == selectedPosition ? 0xFFFF9DB5 : 0xFFE6E6E6);
        view.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return pens == null ? 0 : pens.size();
    }

    static class PenHolder extends RecyclerView.ViewHolder {
        PenHolder(View itemView) {
            super(itemView);
        }
    }
}
