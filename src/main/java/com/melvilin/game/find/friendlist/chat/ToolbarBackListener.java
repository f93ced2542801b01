/*
 * Closes the chat screen's host activity when the toolbar back button is clicked.
 */
package com.melvilin.game.find.friendlist.chat;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {

    final ChatActivity activity;

    ToolbarBackListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getActivity().finish();
    }
}
