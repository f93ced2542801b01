/*
 * Starts the progress dialog's action: when a callback is set it swaps the dialog into progress
 * mode, hiding the message and button row and showing the status text, percentage and bar, then
 * passes the bar to onStart; with no callback a click does nothing.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 确定按钮点击监听
 */
class ProgressStartClickListener implements View.OnClickListener {

    final ProgressPromptDialog progressDialog;

    ProgressStartClickListener(ProgressPromptDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        if (null != progressDialog.callback) {
            progressDialog.updateStatusView.setVisibility(View.VISIBLE);
            progressDialog.buttonContainer.setVisibility(View.GONE);
            progressDialog.progressText.setVisibility(View.VISIBLE);
            progressDialog.contentView.setVisibility(View.GONE);
            progressDialog.progressBar.setVisibility(View.VISIBLE);
            progressDialog.callback.onStart(progressDialog.progressBar);
        }
    }
}
