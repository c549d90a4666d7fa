// Stand-in for the vendor UI kit's colour picker controller (com.renvozo.library.uxkit.widget.color):
// it fills the given RecyclerView with one round swatch per colour of a fixed palette, marks the
// selected one, and reports a tap as (colour, index). select() only moves the mark.
package com.renvozo.library.uxkit.widget.color;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerController<T extends AbsColorBean> {

    /** The palette, in the order of the app's colour-name array (index 1 is white, the default). */
    public static final int[] DEFAULT_COLORS = {
            0xFF000000, 0xFFFFFFFF, 0xFFF5A3B5, 0xFFFFD36E, 0xFF8FD3F4, 0xFFB7E4A0, 0xFFC3A6F0
    };

    public interface OnColorSelectedListener<T> {
        void onColorSelected(T color, int index);
    }

    private final RecyclerView recyclerView;
    private final OnColorSelectedListener<T> listener;
    private final List<T> colors = new ArrayList<>();
    private int selected = -1;

    @SuppressWarnings("unchecked")
    public ColorPickerController(RecyclerView recyclerView, OnColorSelectedListener<T> listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        for (int color : DEFAULT_COLORS) {
            colors.add((T) new AbsColorBean(color));
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(new SwatchAdapter());
        }
    }

    public int getDefaultSelection() {
        return 1;
    }

    public void select(int index) {
        if (index < 0 || index >= colors.size()) {
            return;
        }
        selected = index;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public T getSelectedColor() {
        return selected >= 0 ? colors.get(selected) : null;
    }

    private class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
            View view = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.leftMargin = size / 4;
            params.rightMargin = size / 4;
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(colors.get(position).getColor());
            float density = holder.itemView.getResources().getDisplayMetrics().density;
            // The selected swatch gets a thick accent ring; the others a thin grey one, so white shows.
            swatch.setStroke((int) ((position == selected ? 3 : 1) * density),
                    position == selected ? Color.rgb(0xFF, 0x57, 0x7F) : Color.LTGRAY);
            holder.itemView.setBackground(swatch);
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                select(index);
                if (listener != null) {
                    listener.onColorSelected(colors.get(index), index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }
    }
}
