package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;

/**
 * Callback for one reject call. It keeps the request so the panel can drop it once the server
 * answers.
 */
class FriendRequestRejectListener implements ResponseCallback<RpcResult,RpcResponse> {

    final BuddyApplyNotice friend;
    final FriendsListActivityPresenter presenter;

    FriendRequestRejectListener(FriendsListActivityPresenter presenter, BuddyApplyNotice friend){
        this.presenter = presenter;
        this.friend = friend;
    }

    @Override
    public void onResult(RpcResult request, RpcResponse response) {
        // Only the OK answer (command 10001) removes the request; any other answer leaves the
        // panel as it is. The view must be a FriendsListActivity or the cast throws.
        if(response.getHeader().getCommandId() == 10001){
            ((FriendsListActivity)presenter.viewDelegate).removeRequest(friend);
            ((FriendsListActivity)presenter.viewDelegate).refreshRequestBadge();
        }
    }
}
