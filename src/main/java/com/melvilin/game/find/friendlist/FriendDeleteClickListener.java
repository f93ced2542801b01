/*
 * Handles a click on the delete text in a friend result view. It passes the friend's uid to the
 * presenter's removeFriend and does nothing without a presenter.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

import com.melvilin.game.socket.user.response.BuddyInfo;

class FriendDeleteClickListener implements View.OnClickListener {

    final FriendsListActivity activity;
    final BuddyInfo friend;

    FriendDeleteClickListener(FriendsListActivity activity, BuddyInfo friend){
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        if (activity.friendActionListener != null) {
            activity.friendActionListener.removeFriend(friend.getUid());
        }
    }
}
