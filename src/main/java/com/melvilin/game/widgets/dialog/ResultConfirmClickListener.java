/*
 * Confirm button handler for the guess result dialog: calls the result callback's onConfirm, then
 * dismisses the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 确定按钮点击监听
 */
class ResultConfirmClickListener implements View.OnClickListener {

    final GuessResultDialog resultDialog;

    ResultConfirmClickListener(GuessResultDialog resultDialog) {
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(View v) {
        resultDialog.callback.onConfirm();
        resultDialog.dismiss();
    }
}
