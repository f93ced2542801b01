package com.melvilin.game.home.home;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

/**
 * Listener for the hot match tip dialog. Both callbacks are empty, so either choice has no effect
 * beyond what ConfirmDialog2 itself does.
 */
class HomeFirstTipDialogListener implements ConfirmDialog2.ConfirmDialogListener {
    final HomeFirstRecyclerViewAdapter adapter;

    HomeFirstTipDialogListener(HomeFirstRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
