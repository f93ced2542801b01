/*
 * Handles the cancel button of SelectPicDialog: it tells the dialog's listener about the cancel,
 * then dismisses the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

class CancelPicClickListener implements View.OnClickListener {

    final SelectPicDialog dialog;

    CancelPicClickListener(SelectPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onCancel();
        dialog.dismiss();
    }

}
