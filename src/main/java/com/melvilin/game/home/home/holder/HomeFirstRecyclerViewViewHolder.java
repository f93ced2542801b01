/*
 * Shared base type for the home row holders; it adds no behaviour to RecyclerView.ViewHolder.
 */
package com.melvilin.game.home.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeFirstRecyclerViewViewHolder extends RecyclerView.ViewHolder {


    public HomeFirstRecyclerViewViewHolder(View view) {
        super(view);
    }
}
