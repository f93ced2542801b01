/*
 * Tapping the reject-all button calls onDismiss, which rejects every pending request and closes
 * the panel.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

class ConfirmAddClickListener implements View.OnClickListener {

    final FriendsListActivity activity;

    ConfirmAddClickListener(FriendsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDismiss();
    }
}
