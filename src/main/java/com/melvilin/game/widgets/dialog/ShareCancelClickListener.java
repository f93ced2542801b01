/*
 * Handles the cancel button of ShareDialog. It calls the item listener's onCancel if one is set,
 * otherwise the action listener's onDefaultShare. It then always dismisses the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    ShareCancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.itemListener != null) {
            dialog.itemListener.onCancel();
        } else if (dialog.actionListener != null){
            dialog.actionListener.onDefaultShare();
        }

        dialog.dismiss();
    }
}
