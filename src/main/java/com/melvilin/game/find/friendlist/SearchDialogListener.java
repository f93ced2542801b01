/*
 * Passes the name submitted in FriendAddDialog to searchFriend, which starts the search-then-add
 * flow. friendActionListener must already be set when this runs.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.widgets.dialog.FriendAddDialog;

class SearchDialogListener implements FriendAddDialog.OnSubmitListener {

    final FriendsListActivity activity;

    SearchDialogListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String data) {
        activity.friendActionListener.searchFriend(data);
    }
}
