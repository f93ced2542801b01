package com.melvilin.game.comm;

import android.content.Context;

import java.util.List;

/**
 * A RecyclerViewCommonAdapter whose row layout depends on the row's view type.
 */
public abstract class RecyclerViewMultiItemCommonAdapter<T> extends RecyclerViewCommonAdapter<T> {

    public RecyclerViewMultiItemCommonAdapter(Context context, List<T> data) {
        super(context, data, 0);
    }

    @Override
    protected abstract int getLayoutId(int viewType);
}
