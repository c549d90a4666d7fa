/*
 * Lists watermark choices horizontally through its own adapter; setData fills the list and
 * setCurrentSelectEntity moves the highlight. Each cell is a 72dp TextView showing the entity's
 * drawable above, or a "none" label when the entity has no drawable. A tap selects the cell,
 * rebinds the whole list and then passes the entity to the listener.
 */
package com.elrovio.camera.beauty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.comic.entity.WaterEntity;
import com.renvozo.library.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印选择列表：横向排列可选水印（无水印一格显示文字），选中的一格有底色；点击一格即选中它并通知监听者。
 */
public class WaterRecyclerView extends RecyclerView {

    public interface OnWaterClickListener {
        void onWaterClick(WaterEntity entity);
    }

    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until setData
     * is called again.
     */
    private final List<WaterEntity> entities = new ArrayList<>();
    /**
     * Compared by reference in onBindViewHolder, so it must be one of the instances given to
     * setData to be highlighted.
     */
    private WaterEntity selected;
    private OnWaterClickListener listener;

    public WaterRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new WaterAdapter());
    }

    public void setOnWaterClickListener(OnWaterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null clears the list.
     */
    public void setData(List<WaterEntity> data) {
        entities.clear();
        if (data != null) {
            entities.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setCurrentSelectEntity(WaterEntity entity) {
        selected = entity;
        // A whole-list refresh, since both the previously selected cell and the new one need
        // rebinding.
        getAdapter().notifyDataSetChanged();
    }

    private class WaterAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            int size = DensityUtils.dp2px(72);
            cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            WaterEntity entity = entities.get(position);
            TextView cell = (TextView) holder.itemView;
            // A resource id of 0 means no top drawable.
            cell.setCompoundDrawablesWithIntrinsicBounds(0, entity.getDrawableRes(), 0, 0);
            // Text is set only for the id-0 entity; others get null so a recycled cell does not
            // keep the label.
            cell.setText(entity.getDrawableRes() == 0 ? cell.getContext().getString(R.string.water_mark_none) : null);
            // The background is set in both cases so a recycled cell loses an earlier highlight.
            cell.setBackgroundColor(entity == selected ? 0xFFFFC2D1 : Color.TRANSPARENT);
            cell.setOnClickListener(v -> {
                // The selection is updated before the listener runs.
                setCurrentSelectEntity(entity);
                if (listener != null) {
                    listener.onWaterClick(entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }
    }
}
