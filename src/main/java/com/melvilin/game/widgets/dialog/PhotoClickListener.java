/*
 * Handles the photo button of SelectPicDialog: it calls the listener's onPickPhoto, then dismisses
 * the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final SelectPicDialog dialog;

    PhotoClickListener(SelectPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onPickPhoto();
        dialog.dismiss();
    }

}
