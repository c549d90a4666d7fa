/*
 * Shows function items as icon-and-title rows and tracks the selected one by id, starting at id 4.
 * Each bound row carries its item id as its view tag, and the row's click handler reads that tag
 * back. Tapping an action function only notifies the listener. Tapping a different non-action
 * function also moves the selection and redraws every row.
 */
package app.quaranor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.data.FunctionItem;
import com.elrovio.beautymain.utils.FunctionUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.util.ResourceUtils;

import java.util.List;

/**
 * 美颜tab 小功能 二级菜单 Adapter
 */

public class FunctionAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<FunctionItem> items;
    // 默认选中的功能 id
    private int selectedId = 4;
    private FunctionSelectListener listener;

    public FunctionAdapter(Context mContext, List<FunctionItem> mItems) {
        this.context = mContext;
        this.items = mItems;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items != null && !items.isEmpty()) {
            FunctionItem item = items.get(position);
            FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
            functionViewHolder.label.setText(context.getString(item.getTitleRes()));
            if (FunctionUtils.isHighlighted(item.getId())) {
                //功能item的标题是否需要突出显示--是则设置成粉红色  否则设置成黑色
                functionViewHolder.label.setTextColor(ResourceUtils.getColor(context.getResources(), R.color.color_black_fb5986));
            } else {
                functionViewHolder.label.setTextColor(Color.BLACK);
            }
            functionViewHolder.icon.setImageResource(item.getIconRes());
            // The click handler in FunctionViewHolder casts this tag back to int, so every bound
            // row must carry its item id here.
            functionViewHolder.itemView.setTag(item.getId());
            // This is set explicitly either way because recycled views keep the selected state of
            // the row they last showed.
            functionViewHolder.itemView.setSelected(item.getId() == selectedId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.beauty_function_item, parent, false);
        return new FunctionViewHolder(view);
    }

    /**
     * Changes the highlight from outside without calling the listener, then rebinds all rows.
     */
    public void setSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    public void setListener(FunctionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The holder is an inner class rather than static, so its click handler can read and change
     * selectedId, use listener and call notifyDataSetChanged on the adapter.
     */
    class FunctionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.pv_beauty_function);
            label = (TextView) itemView.findViewById(R.id.tv_beauty_function);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    // Action functions fire on every tap and leave the selection where it was.
                    if (FunctionUtils.isActionFunction(tag)) {
                        if (listener != null) {
                            listener.onFunctionSelected(tag);
                        }
                    } else if (selectedId != tag) {
                        selectedId = tag;
                        if (listener != null) {
                            listener.onFunctionSelected(tag);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
