/*
 * Accept button handler for AddHandlerAdapter rows. It passes the row's request to
 * handlerListener.onAccept and then blocks further clicks on both buttons of that row.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;
import android.widget.Button;

import com.melvilin.game.socket.user.response.BuddyApplyNotice;

class AssentClickListener implements View.OnClickListener {

    final AddHandlerAdapter adapter;
    final BuddyApplyNotice request;
    final Button assentButton;
    final Button negativeButton;

    AssentClickListener(AddHandlerAdapter adapter, BuddyApplyNotice request, Button assentButton,
                        Button negativeButton) {
        this.adapter = adapter;
        this.request = request;
        this.assentButton = assentButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public void onClick(View v) {
        // If no listener is set, the click is ignored and both buttons remain clickable.
        if (adapter.handlerListener != null) {
            adapter.handlerListener.onAccept(request);
            assentButton.setClickable(false);
            negativeButton.setClickable(false);
        }
    }
}
