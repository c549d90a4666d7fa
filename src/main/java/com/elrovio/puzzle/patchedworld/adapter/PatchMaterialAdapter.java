/*
 * Shows each material as a numbered TextView cell, sized by setItemSize, with the cell at
 * selectedPosition painted in a highlight colour. A click moves the selection to that cell and
 * tells the listener, passing on the material's isSelectable flag. The selection is kept only as a
 * position, so every change rebinds all cells through notifyDataSetChanged to clear the old
 * highlight and paint the new one.
 */
package com.elrovio.puzzle.patchedworld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.puzzle.patchedworld.material.PatchMaterial;

import java.util.List;

/**
 * 边框素材列表：每个素材一格（给定宽高），选中格高亮；点选一格通知监听者。
 */
public class PatchMaterialAdapter extends RecyclerView.Adapter<PatchMaterialAdapter.MaterialHolder> {

    public interface OnMaterialSelectListener {
        /**
         * @param enable 素材是否可选
         */
        void onMaterialSelected(PatchMaterial material, int position, boolean enable);
    }

    private final Context context;
    private final List<PatchMaterial> materials;
    private OnMaterialSelectListener listener;
    private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 matches no adapter position, so no cell is highlighted until setSelectedPosition or a
     * click sets one.
     */
    private int selectedPosition = -1;

    public PatchMaterialAdapter(Context context, List<PatchMaterial> materials) {
        this.context = context;
        this.materials = materials;
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        // Cells already created keep their old size until rebound; the full refresh makes
        // onBindViewHolder write the new size into each of them.
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnSelectListener(OnMaterialSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MaterialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        // Params are set here because onBindViewHolder writes width and height into
        // getLayoutParams(), which needs existing params.
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        return new MaterialHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialHolder holder, int position) {
        final PatchMaterial material = materials.get(position);
        TextView cell = (TextView) holder.itemView;
        // The size is reapplied on every bind because a recycled cell may have been created before
        // a later setItemSize call.
        cell.getLayoutParams().width = itemWidth;
        cell.getLayoutParams().height = itemHeight;
        // The label is the 1-based position, e.g. position 0 shows "1".
        cell.setText(String.valueOf(position + 1));
        // 选中格用粉色底，其余为浅灰底
        cell.setBackgroundColor(position == selectedPosition ? 0xFFFF9DB5 : 0xFFE6E6E6);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from bind, since items can
                // move after binding; NO_POSITION means the holder is no longer placed, so the
                // click is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // The selection moves even when the material is not selectable; the enable flag is
                // only passed on to the listener.
                setSelectedPosition(index);
                if (listener != null) {
                    listener.onMaterialSelected(material, index, material.isSelectable());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return materials == null ? 0 : materials.size();
    }

    static class MaterialHolder extends RecyclerView.ViewHolder {
        MaterialHolder(View itemView) {
            super(itemView);
        }
    }
}
