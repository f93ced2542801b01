/*
 * Handles the take-picture button of SelectPicDialog: it calls the listener's onTakePic, then
 * dismisses the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

class TakePicClickListener implements View.OnClickListener {

    final SelectPicDialog dialog;

    TakePicClickListener(SelectPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onTakePic();
        dialog.dismiss();
    }

}
