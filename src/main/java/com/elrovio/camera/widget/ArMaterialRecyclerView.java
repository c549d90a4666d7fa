/*
 * Shows materials in a five-column grid and keeps a second list of the checked ones, which tapping
 * a cell toggles. Every change that can alter the check count reports the current count to the
 * listener. The inner adapter reads both lists directly. Check membership goes through
 * ArMaterial's equals in contains, remove and retainAll.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.util.ImageLoader;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.bean.ArMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载 AR 素材的多选网格（删除弹窗）：点一下勾选或取消，勾选数变化时回调
 */
public class ArMaterialRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onCheckedCountChanged(int count);
    }

    private static final int SPAN_COUNT = 5;

    /**
     * Filled from the caller's list by setData, so later changes to that list do not reach the
     * grid.
     */
    private final List<ArMaterial> data = new ArrayList<>();
    /**
     * Holds items also present in data; setData prunes it to keep it that way.
     */
    private final List<ArMaterial> checked = new ArrayList<>();
    private OnItemClickListener listener;

    public ArMaterialRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ArMaterialRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(new MaterialAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the list; checks on materials no longer listed are dropped. */
    public void setData(List<ArMaterial> materials) {
        data.clear();
        if (materials != null) {
            data.addAll(materials);
        }
        // With {A, B} checked and new data {B, C}, only B stays checked and the listener gets 1.
        checked.retainAll(data);
        getAdapter().notifyDataSetChanged();
        // Called even when the count did not change.
        notifyCount();
    }

    public List<ArMaterial> getCheckItem() {
        // A copy, so callers cannot change the checks through it.
        return new ArrayList<>(checked);
    }

    /** Checks every item, or clears the checks when all are checked already. */
    public void checkAll() {
        // Sizes decide: with 3 items and 3 checked the checks are cleared, and with 2 checked all
        // 3 become checked. Empty data checks nothing.
        boolean allChecked = !data.isEmpty() && checked.size() >= data.size();
        checked.clear();
        if (!allChecked) {
            checked.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
        notifyCount();
    }

    public void clearCheck() {
        checked.clear();
        getAdapter().notifyDataSetChanged();
        notifyCount();
    }

    /**
     * The same as clearCheck.
     */
    public void reset() {
        clearCheck();
    }

    private void notifyCount() {
        if (listener != null) {
            listener.onCheckedCountChanged(checked.size());
        }
    }

    private class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Cells are a fifth of the parent's width (1080 px gives 216); before layout the width
            // is 0, so 64dp is used instead.
            int size = parent.getWidth() > 0 ? parent.getWidth() / SPAN_COUNT : DensityUtils.dp2px(64);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            int padding = DensityUtils.dp2px(4);
            image.setPadding(padding, padding, padding, padding);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ArMaterial material = data.get(position);
            ImageView image = (ImageView) holder.itemView;
            ImageLoader.with(image).load(material.getThumbnail()).placeholder(R.drawable.ar_material_ic).into(image);
            // A checked cell shows at half opacity with a background drawable; resource 0 removes
            // the background.
            boolean isChecked = checked.contains(material);
            image.setSelected(isChecked);
            image.setAlpha(isChecked ? 0.5f : 1f);
            image.setBackgroundResource(isChecked ? R.drawable.ic_ar_material_selete_all : 0);
            // Rebinding sets a new listener that captures this position's material.
            image.setOnClickListener(v -> {
                if (checked.contains(material)) {
                    checked.remove(material);
                } else {
                    checked.add(material);
                }
                // Only this cell is rebound, not the whole grid.
                notifyItemChanged(holder.getAdapterPosition());
                notifyCount();
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
