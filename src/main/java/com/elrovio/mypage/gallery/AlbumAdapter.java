/*
 * Grid adapter for album photos that owns the displayed list, the selected subset and the grid's
 * column count. setData copies and, unless sort type 3 is set, orders by date newest first, then
 * keeps only those selections still shown. Every change to the data, the mode or the selection
 * redraws items and publishes a SelectState of total and selected counts on the main thread. Taps
 * are routed by mode: mode 0 reports preview or edit to the listener, while modes 1 and 2 toggle
 * selection under maxSelectCount. In mode 2 the listener also hears each newly selected photo.
 */
package com.elrovio.mypage.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.AlbumConfig;
import com.elrovio.util.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 相册图片网格。Mode 0 opens a photo (tap: preview, edit mark: edit); mode 1 selects photos to
 * delete or share; mode 2 picks photos for a puzzle. The selection count is published on
 * getSelectState.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.PhotoHolder> {

    /** 点击缩略图：预览 */
    public static final int ENTER_PREVIEW = 0;
    /** 选择模式下的勾选 */
    public static final int ENTER_SELECT = 1;
    /** 编辑/选图 */
    public static final int ENTER_EDIT = 2;

    @IntDef({ENTER_PREVIEW, ENTER_SELECT, ENTER_EDIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnterType {
    }

    public interface OnItemClickListener {
        void onItemClick(@EnterType int type, int position, CAImageInfo info, View view);
    }

    /** How many photos are shown and how many of them are selected. */
    public static class SelectState {
        private final int totalCount;
        private final int selectCount;

        SelectState(int totalCount, int selectCount) {
            this.totalCount = totalCount;
            this.selectCount = selectCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getSelectCount() {
            return selectCount;
        }
    }

    private final Context context;
    private final List<CAImageInfo> data = new ArrayList<>();
    private final List<CAImageInfo> selected = new ArrayList<>();
    /**
     * Written with setValue, so every method that publishes must be called on the main thread.
     */
    private final MutableLiveData<SelectState> selectState = new MutableLiveData<>();
    private OnItemClickListener listener;
    private RecyclerView recyclerView;
    private boolean editable = true;
    private int mode;
    private int maxSelectCount = Integer.MAX_VALUE;
    private int sortType;
    private int spanCount;

    public AlbumAdapter(Context context) {
        this.context = context;
        // Both settings are read once here; later changes come in only through setSortType and
        // setSpanCount.
        this.sortType = AlbumConfig.getSortType(context);
        this.spanCount = AlbumConfig.getSpanCount(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Replaces any layout manager already set, using the span count known at attach time.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /** Shows the images; returns true when the list changed. */
    public boolean setData(List<CAImageInfo> images) {
        List<CAImageInfo> sorted = images == null ? new ArrayList<>() : new ArrayList<>(images);
        if (sortType != 3) {
            // 按时间从新到旧
            Collections.sort(sorted, (a, b) -> Long.compare(b.getImageDate(), a.getImageDate()));
        }
        // Nothing is redrawn or published when the new list matches the current one, which avoids
        // flicker on repeated posts of the same images.
        if (CAImageInfo.isSame(sorted, data)) {
            return false;
        }
        data.clear();
        data.addAll(sorted);
        // Drops selections whose photos are no longer shown, so the published count never includes
        // vanished items.
        selected.retainAll(data);
        notifyDataSetChanged();
        publishState();
        return true;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        changeMode(mode, true);
    }

    /** Switches mode; clearSelection drops what was selected in the previous mode. */
    public void changeMode(int mode, boolean clearSelection) {
        this.mode = mode;
        if (clearSelection) {
            // With clearSelection false, the old selection carries into the new mode and is shown
            // checked.
            selected.clear();
        }
        notifyDataSetChanged();
        publishState();
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public MutableLiveData<SelectState> getSelectState() {
        return selectState;
    }

    /** The selected images; all shown images when none is selected and includeAllIfNone. */
    public List<CAImageInfo> getSelected(boolean includeAllIfNone) {
        if (selected.isEmpty() && includeAllIfNone) {
            // A copy is returned in both cases, so callers cannot change the adapter's lists.
            return new ArrayList<>(data);
        }
        return new ArrayList<>(selected);
    }

    /** Selects every photo, or clears the selection when all are already selected. */
    public void selectAll() {
        if (selected.size() == data.size()) {
            selected.clear();
        } else {
            selected.clear();
            // The cap applies in display order: with 10 photos and a maximum of 9, the first 9 are
            // selected.
            selected.addAll(data.subList(0, Math.min(data.size(), maxSelectCount)));
        }
        notifyDataSetChanged();
        publishState();
    }

    public void unselect(CAImageInfo info) {
        int index = data.indexOf(info);
        // The index is read before removal; a photo no longer shown still leaves the selection and
        // updates the count, without an item redraw.
        if (selected.remove(info)) {
            if (index >= 0) {
                notifyItemChanged(index);
            }
            publishState();
        }
    }

    /** Redraws one item, or all of them for a negative position. */
    public void refreshItem(int position) {
        if (position < 0 || position >= data.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        List<CAImageInfo> current = new ArrayList<>(data);
        // data is emptied first, so setData compares the re-sorted list with an empty one rather
        // than with the same photos.
        data.clear();
        setData(current);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // Before attachment only the field changes; onAttachedToRecyclerView then uses it.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(spanCount);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_my_page_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        CAImageInfo info = data.get(position);
        // Thumbnails are requested at a 300-pixel override to keep grid decoding small.
        ImageLoader.with(context).load(info.getImagePath()).override(300).into(holder.thumb);
        holder.gif.setVisibility(info.isGif() ? View.VISIBLE : View.GONE);
        holder.select.setVisibility(mode != 0 ? View.VISIBLE : View.GONE);
        holder.select.setChecked(selected.contains(info));
        holder.edit.setVisibility(mode == 0 && editable ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind and read the holder's current position when tapped, not
        // the bound one.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v, false));
        holder.edit.setOnClickListener(v -> onItemClicked(holder, v, true));
    }

    private void onItemClicked(PhotoHolder holder, View view, boolean edit) {
        // The position is read at tap time; NO_POSITION (-1) after a removal, or a stale index, is
        // ignored.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= data.size()) {
            return;
        }
        CAImageInfo info = data.get(position);
        if (mode == 1 || mode == 2) {
            toggle(info, position);
            // The listener hears only a tap that left the photo selected; a deselect or a tap
            // blocked by the cap is silent.
            if (mode == 2 && selected.contains(info) && listener != null) {
                listener.onItemClick(ENTER_SELECT, position, info, view);
            }
            return;
        }
        if (listener != null) {
            // 不可编辑时（选图来源）点击即选图
            listener.onItemClick(edit || !editable ? ENTER_EDIT : ENTER_PREVIEW, position, info, view);
        }
    }

    private void toggle(CAImageInfo info, int position) {
        if (selected.contains(info)) {
            selected.remove(info);
        } else if (selected.size() < maxSelectCount) {
            selected.add(info);
        }
        notifyItemChanged(position);
        publishState();
    }

    private void publishState() {
        selectState.setValue(new SelectState(data.size(), selected.size()));
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final ImageView gif;
        final ImageView edit;
        final CheckBox select;

        PhotoHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            gif = itemView.findViewById(R.id.iv_gif);
            // The edit mark is the iv_preview view.
            edit = itemView.findViewById(R.id.iv_preview);
            select = itemView.findViewById(R.id.cb_select);
        }
    }
}
