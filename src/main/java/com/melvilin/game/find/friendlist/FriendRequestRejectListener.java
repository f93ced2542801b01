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
        // Only code 10001 removes the request; any other code leaves the panel as it is. The view
        // must be a FriendsListActivity or the cast throws.
        if(response.getHeader().getCode() == 10001){
            ((FriendsListActivity)presenter.view).removeRequest(friend);
            ((FriendsListActivity)presenter.view).refreshRequestBadge();
        }
    }
}
