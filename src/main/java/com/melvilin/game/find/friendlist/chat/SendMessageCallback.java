/*
 * Handles the server's answer to one sent text. It keeps the text it was created with, so an
 * accepted send can be recorded as the user's own message.
 */
package com.melvilin.game.find.friendlist.chat;

import com.orhanobut.logger.Logger;
import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;
import com.melvilin.game.util.UserPrefs;

class SendMessageCallback implements ResponseCallback<RpcResult, RpcResponse> {

    final ChatActivityPresenter presenter;
    final String text;

    SendMessageCallback(ChatActivityPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void onResult(RpcResult result, RpcResponse response) {
        // Only the OK answer (command 10001) counts as delivered. Any other answer drops the
        // message without notice.
        if (response.getHeader().getCommandId() == 10001) {
            /**
             * 插入自己发出去的消息
             */
            ChatBen sendMessage = new ChatBen();
            // Uses the current user's avatar id, since this row is drawn on the right.
            sendMessage.setUserIconId(UserPrefs.getAvatarsId());
            sendMessage.setMessage(text);
            sendMessage.setStatus(ChatRecyclerAdapter.TYPE_RIGHT);
            // Stores the buddy's uid, not the sender's, so ChatHistoryLoader's FROM_UID query also
            // finds sent messages.
            sendMessage.setFromUid(presenter.chatBean.getUid());
            sendMessage.setMsgType(2);
            sendMessage.setTs(System.currentTimeMillis());
            presenter.messageList.add(sendMessage);
            // addMessage both appends the row and inserts it into the chat database.
            presenter.viewDelegate.addMessage(sendMessage);
            Logger.d("发送给 " + presenter.chatBean.getUserName() + "的消息 : " + text);
        }
    }
}
