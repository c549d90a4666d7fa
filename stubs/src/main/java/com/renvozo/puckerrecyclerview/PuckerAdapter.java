// Stand-in for the maker's fold-out list library (com.renvozo.puckerrecyclerview, not served): shows a PuckerList. A
// tapped group goes to the group listener, and folds out (or back) when the listener takes it; a tapped child or
// item goes to its listener, and the list is redrawn when the listener takes it.
package com.renvozo.puckerrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class PuckerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnGroupClickListener {
        boolean onGroupClick(PuckerGroup group);
    }

    public interface OnChildClickListener {
        boolean onChildClick(Object child);
    }

    public interface OnItemClickListener {
        boolean onItemClick(Object item);
    }

    private PuckerList data;
    private OnGroupClickListener groupListener;
    private OnChildClickListener childListener;
    private OnItemClickListener itemListener;

    public PuckerAdapter(Context context) {
    }

    public void setData(PuckerList data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    private List<Object> entries() {
        return data == null ? Collections.emptyList() : data.getEntries();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(data.createView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object entry = entries().get(position);
        data.bindView(holder.itemView, entry);
        holder.itemView.setOnClickListener(v -> onClick(entry));
    }

    private void onClick(Object entry) {
        boolean taken;
        if (entry instanceof PuckerGroup) {
            taken = groupListener == null || groupListener.onGroupClick((PuckerGroup) entry);
            if (taken) {
                data.toggle((PuckerGroup) entry);
            }
        } else if (data.isChild(entry)) {
            taken = childListener != null && childListener.onChildClick(entry);
        } else {
            taken = itemListener != null && itemListener.onItemClick(entry);
        }
        if (taken) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return entries().size();
    }
}
