/*
 * Handles the delete-friend reply. On result code 200 it removes the friend from
 * SessionCache.socketCallbacks and shows that list again, and any other code changes nothing.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.state.SessionCache;
import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;
import com.melvilin.game.socket.user.response.BuddyInfo;

class RemoveRequestCallback implements ResponseCallback<RpcResult, RpcResponse> {

    final FriendsListActivityPresenter presenter;
    final BuddyInfo friend;

    RemoveRequestCallback(FriendsListActivityPresenter presenter, BuddyInfo friend) {
        this.presenter = presenter;
        this.friend = friend;
    }

    @Override
    public void onResult(RpcResult rpcResult, RpcResponse response) {
        if (rpcResult.getCode() == 200) {
            // List.remove matches by equals. After a list load this list is also the presenter's
            // friendList, so both lose the entry.
            SessionCache.socketCallbacks.remove(friend);
            presenter.viewDelegate.showFriendList(SessionCache.socketCallbacks);
        }
    }
}
