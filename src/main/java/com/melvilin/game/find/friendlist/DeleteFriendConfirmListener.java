/*
 * Handles the delete-friend confirm dialog. Confirming asks the screen's presenter to delete the
 * captured friend, and does nothing if no presenter is set. Cancelling does nothing.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class DeleteFriendConfirmListener implements ConfirmDialog2.ConfirmDialogListener {

    final FriendsListActivity activity;
    final BuddyInfo friend;

    DeleteFriendConfirmListener(FriendsListActivity activity, BuddyInfo friend){
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onConfirm() {
        // 执行删除操作
        if (activity.friendActionListener != null) {
            activity.friendActionListener.deleteFriend(friend);
        }
    }

    @Override
    public void onCancel() {

    }
}
