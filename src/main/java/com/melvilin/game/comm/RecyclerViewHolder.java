/*
 * Wraps one RecyclerView row and remembers each child view it has looked up by id, so repeated
 * binds skip findViewById.
 */
package com.melvilin.game.comm;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds one RecyclerView row and caches the views looked up in it.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        // A cache miss stores whatever findViewById returned, so a null result is looked up again
        // on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    public void setText2(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }
}
