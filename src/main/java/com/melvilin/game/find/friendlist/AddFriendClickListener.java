/*
 * Tapping the add-friend icon opens the add-friend search dialog on the given friends screen.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

class AddFriendClickListener implements View.OnClickListener {
    final FriendsListActivity activity;
    AddFriendClickListener(FriendsListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击了添加好友按钮

        activity.showAddDialog();
    }
}
