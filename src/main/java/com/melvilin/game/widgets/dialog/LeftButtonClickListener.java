/*
 * Handles the progress dialog's left button: calls the callback's onCancel when one is set, then
 * always dismisses the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 取消按钮点击监听
 */
class LeftButtonClickListener implements View.OnClickListener {

    final ProgressPromptDialog dialog;

    LeftButtonClickListener(ProgressPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.callback) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
