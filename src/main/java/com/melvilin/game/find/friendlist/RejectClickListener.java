/*
 * Reject button handler for rows of FriendListAddHandlerDialog.RequestAdapter. It forwards the
 * request to the dialog callback's onReject.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;
import android.widget.Button;

import com.melvilin.game.socket.user.response.BuddyApplyNotice;

class RejectClickListener implements View.OnClickListener {

    final FriendListAddHandlerDialog.RequestAdapter adapter;
    final BuddyApplyNotice request;
    final Button assentButton;
    final Button negativeButton;

    RejectClickListener(FriendListAddHandlerDialog.RequestAdapter adapter,
                        BuddyApplyNotice request,Button assentButton, Button negativeButton) {
        this.adapter = adapter;
        this.request = request;
        this.assentButton = assentButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public void onClick(View v) {
        if (adapter.dialog.callback != null) {
            adapter.dialog.callback.onReject(request);
        }
        // Both buttons are disabled even when no callback is set, unlike in
        // AddSuccessClickListener, so a row takes at most one answer by click.
        assentButton.setClickable(false);
        negativeButton.setClickable(false);
    }
}
