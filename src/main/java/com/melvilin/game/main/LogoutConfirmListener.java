/*
 * Bridges the ConfirmDialog2 buttons to a LogoutListener: each confirm click calls onLogout, while
 * cancel lets the dialog go with no action.
 */
package com.melvilin.game.main;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class LogoutConfirmListener implements ConfirmDialog2.ConfirmDialogListener {
    final MainLeftDelegate delegate;
    final LogoutListener callback;

    LogoutConfirmListener(MainLeftDelegate delegate, LogoutListener callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        this.callback.onLogout();
    }

    @Override
    public void onCancel() {
    }
}
