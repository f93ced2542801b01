/*
 * Cancel button handler for FriendListAddHandlerDialog that forwards to the dialog callback's
 * onDismiss. If no callback is set, the click does nothing.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final FriendListAddHandlerDialog dialog;

    DialogCancelListener(FriendListAddHandlerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }
}
