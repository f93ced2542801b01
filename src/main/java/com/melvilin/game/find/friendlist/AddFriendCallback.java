/*
 * Handles the reply to the add request sent by FriendsListActivityPresenter.sendAddFriendRequest,
 * which is the last step of the search-then-add flow, and reports success to the view as result
 * code 1.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;

class AddFriendCallback implements ResponseCallback<RpcResult, RpcResponse> {

    final FriendsListActivityPresenter presenter;

    AddFriendCallback(FriendsListActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RpcResult rpcResult, RpcResponse response) {
        // Only command id 10001 leads to a view update, and rpcResult is not read.
        if (response.getHeader().getCommandId() == 10001) {  // 按照好友id请求添加的回报
            presenter.viewDelegate.showResultCode(1);
            com.orhanobut.logger.Logger.d("添加好友成功");
        }
    }
}
