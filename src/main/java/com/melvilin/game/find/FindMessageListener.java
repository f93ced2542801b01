/*
 * Receives each push the socket delivers while it is registered. It sets the Find tab's unread
 * mark only while the presenter's listening flag is on.
 */
package com.melvilin.game.find;

import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.util.UserPrefs;

/**
 * Marks the friends entry on a friend's message (15001) or friend request (15005), unless the
 * request is the user's own.
 */
class FindMessageListener implements SocketListener {
    final FindFragmentPresenter presenter;

    FindMessageListener(FindFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMessage(RpcResponse response) {
        int commandId = response.getHeader().getCommandId();
        // For example, a 15005 push whose BuddyApplyNotice names the user's own id as sender is
        // skipped. A 15001 push, or a 15005 push with other data or another sender, sets the mark.
        if (presenter.listening && (commandId == 15001 || commandId == 15005)
                && (!(response.getData() instanceof BuddyApplyNotice)
                || ((BuddyApplyNotice) response.getData()).getSenderId() != UserPrefs.getUserId())) {
            // Sets the count to 1 rather than adding to it, so many messages still leave a single
            // mark.
            presenter.setUnreadCount(1);
        }
    }
}
