/*
 * Reject button handler for AddHandlerAdapter rows. It passes the request to
 * handlerListener.onReject when a listener is set.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;
import android.widget.Button;

import com.melvilin.game.socket.user.response.BuddyApplyNotice;

class NegativeClickListener implements View.OnClickListener {

    final AddHandlerAdapter adapter;
    final BuddyApplyNotice request;
    final Button assentButton;
    final Button negativeButton;

    NegativeClickListener(AddHandlerAdapter adapter, BuddyApplyNotice request, Button assentButton,
                          Button negativeButton) {
        this.adapter = adapter;
        this.request = request;
        this.assentButton = assentButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public void onClick(View v) {
        if (adapter.handlerListener != null) {
            adapter.handlerListener.onReject(request);
        }
        // Unlike the accept handler, this disables both buttons even when no listener is set, so
        // the row cannot be clicked again.
        assentButton.setClickable(false);
        negativeButton.setClickable(false);

    }
}
