package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.state.SessionCache;

import java.util.Iterator;

/**
 * Callback for one request. On the OK answer (command 10001) it drops the request from the panel and from the session
 * cache.
 */
class FriendRequestRemoveListener implements ResponseCallback<RpcResult,RpcResponse> {

    final BuddyApplyNotice friend;
    final FriendsListActivityPresenter presenter;

    FriendRequestRemoveListener(FriendsListActivityPresenter presenter, BuddyApplyNotice friend){
        this.presenter = presenter;
        this.friend = friend;
    }

    @Override
    public void onResult(RpcResult request, RpcResponse response) {
        if(response.getHeader().getCommandId() == 10001){
            ((FriendsListActivity)presenter.viewDelegate).removeRequest(friend);

            // Cache entries are matched by senderId, not by the notice object itself.
            Iterator<BuddyApplyNotice> iterator = SessionCache.socketListeners.iterator();
            while (iterator.hasNext()) {
                if(friend.getSenderId() == iterator.next().getSenderId())
                    iterator.remove();
            }
        }
    }
}
