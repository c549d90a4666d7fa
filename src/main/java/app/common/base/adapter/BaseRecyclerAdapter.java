/*
 * Binds a list to a RecyclerView using one row layout. onCreateViewHolder inflates each row and
 * attaches its click handler. onBindViewHolder hands the item at the bound position to the
 * subclass's convert. The list is kept by reference, not copied.
 */
package app.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.adapter.holder.BaseViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器：每行由 layoutId 生成，子类在 convert 中绑定数据。
 * 点按一行时回调 OnItemClickListener（列表、该行、视图类型、数据下标）。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected List<T> items;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it. RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            // The position is read at click time, not when the row is created, because the holder
            // is reused for other rows. NO_POSITION, such as during removal, is ignored, as is any
            // click when no listener is set.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(parent, holder, holder.getItemViewType(), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The position comes straight from RecyclerView, so the list must still hold at least
        // getItemCount() items when binding happens.
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View parent, BaseViewHolder holder, int viewType, int position);
    }
}
