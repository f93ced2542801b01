/*
 * Click handler that only calls onDismiss on the FriendsListActivity it was built with.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final FriendsListActivity activity;

    ClearClickListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDismiss();
    }
}
