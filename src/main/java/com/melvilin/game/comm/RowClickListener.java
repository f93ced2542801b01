package com.melvilin.game.comm;

import android.view.View;

/**
 * Passes a row click to the adapter's OnItemClickListener, if one is set.
 */
class RowClickListener implements View.OnClickListener {
    final RecyclerViewCommonAdapter<?> adapter;
    final int position;

    RowClickListener(RecyclerViewCommonAdapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(position, adapter.data.get(position));
        }
    }
}
