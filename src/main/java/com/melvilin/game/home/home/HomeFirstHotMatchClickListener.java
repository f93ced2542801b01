/*
 * Click listener for even-position hot match rows; every tap opens the adapter's tip dialog,
 * whatever the row.
 */
package com.melvilin.game.home.home;

import android.view.View;

class HomeFirstHotMatchClickListener implements View.OnClickListener {
    final HomeFirstRecyclerViewAdapter adapter;

    HomeFirstHotMatchClickListener(HomeFirstRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        adapter.showTipDialog();
    }
}
