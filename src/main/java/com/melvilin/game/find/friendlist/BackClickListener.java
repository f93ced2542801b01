/*
 * Tapping the toolbar back button finishes the activity that hosts the friends screen.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final FriendsListActivity activity;

    BackClickListener(FriendsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getActivity().finish();
    }
}
