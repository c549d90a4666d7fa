/*
 * Wraps a list row's view and caches its child views by id, so repeated lookups during binding
 * skip findViewById. The setters return the holder so calls can be chained.
 */
package app.common.base.adapter.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表行：按 id 缓存查找过的子 View。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id that is absent from the row stores null. SparseArray returns that null as a miss,
        // so the search runs again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** true 显示，false 隐藏（GONE） */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Ids not found in the row are skipped without error; the same applies in
        // setOnClickListener.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
