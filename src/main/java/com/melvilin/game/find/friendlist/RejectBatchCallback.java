/*
 * Handles the reply to a batch rejection sent by rejectRequests by telling the view to clear its
 * requests.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;

class RejectBatchCallback implements ResponseCallback<RpcResult, RpcResponse> {

    final FriendsListActivityPresenter presenter;

    RejectBatchCallback(FriendsListActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RpcResult rpcResult, RpcResponse response) {
        // Only the command id is checked, so a 10001 reply clears the requests whatever its result
        // code.
        if (response.getHeader().getCommandId() == 10001) {
            presenter.viewDelegate.clearRequests();
        }
    }
}
