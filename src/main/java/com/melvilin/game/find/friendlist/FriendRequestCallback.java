/*
 * Handles the reply to a user-name search. A found user leads straight to an add-friend request,
 * and every other outcome is shown as result code 2.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;
import com.melvilin.game.socket.user.response.FindUserResult;

class FriendRequestCallback implements ResponseCallback<RpcResult, RpcResponse> {

    final FriendsListActivityPresenter presenter;

    FriendRequestCallback(FriendsListActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RpcResult rpcResult, RpcResponse response) {
        // The flow continues only for result code 200 together with command id 10004. A 200 reply
        // with any other command id also falls through to code 2.
        if (rpcResult.getCode() == 200) {
            com.orhanobut.logger.Logger.d("rpcResponse.getHeader().getCommandId() : " + response.getHeader().getCommandId());
            if (response.getHeader().getCommandId() == 10004) {
                FindUserResult result = (FindUserResult) rpcResult.getData();
                presenter.sendAddFriendRequest(result);
                return;
            }
        }

        presenter.viewDelegate.showResultCode(2);
    }
}
