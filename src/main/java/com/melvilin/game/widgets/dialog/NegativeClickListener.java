/*
 * Negative button handler for ConfirmDialog2: calls its callback's onCancel when one is set, then
 * dismisses the dialog either way.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 否定按钮点击监听
 */
class NegativeClickListener implements View.OnClickListener {

    final ConfirmDialog2 dialog;

    NegativeClickListener(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
