/*
 * Keeps the rows in the public data list, which is the caller's list and is not copied.
 * onCreateViewHolder inflates getLayoutId(viewType), which subclasses may override to vary
 * layouts. onBindViewHolder installs a RowClickListener and then calls convert. setData replaces
 * the list and addData appends to it; both redraw every row.
 */
package com.melvilin.game.comm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that inflates one row layout per item, hands each row to
 * {@link #convert} and reports row clicks with the row's position and item.
 */
public abstract class RecyclerViewCommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    protected Context context;
    public List<T> data;
    private final int layoutId;
    /**
     * Package-private so RowClickListener can read it at click time; a listener set after binding
     * still receives clicks.
     */
    OnItemClickListener onItemClickListener;

    public RecyclerViewCommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the same list object handed in earlier, so the caller's list grows too, and
     * more must not be null. A null data list is first replaced by a new ArrayList.
     */
    public void addData(List<T> more) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(more);
        notifyDataSetChanged();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The listener keeps the position this row was bound at and looks the item up in data
        // again when the row is clicked.
        holder.itemView.setOnClickListener(new RowClickListener(this, position));
        convert(holder, data.get(position), position);
    }

    public abstract void convert(RecyclerViewHolder holder, T item, int position);
}
