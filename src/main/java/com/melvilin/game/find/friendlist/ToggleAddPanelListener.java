/*
 * Flips panelOpen and opens or closes the request panel. The flag changes before the animation
 * starts, so a tap during the animation takes the other branch.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

class ToggleAddPanelListener implements View.OnClickListener {
    final FriendsListActivity activity;
    ToggleAddPanelListener(FriendsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.panelOpen) {
            activity.panelOpen = false;
            activity.slideDownPanel();
        } else {
            activity.panelOpen = true;
            activity.showAddPanel();
        }
    }
}
