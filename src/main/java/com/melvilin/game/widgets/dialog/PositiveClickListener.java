/*
 * Positive button handler for ConfirmDialog2: calls its callback's onConfirm when one is set, then
 * dismisses the dialog either way.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 提交按钮点击监听
 */
class PositiveClickListener implements View.OnClickListener {

    final ConfirmDialog2 dialog;

    PositiveClickListener(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        dialog.dismiss();
    }
}
