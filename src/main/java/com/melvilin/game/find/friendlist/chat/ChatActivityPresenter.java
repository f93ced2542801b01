/*
 * Drives the chat screen for one buddy taken from the launching Intent. It sets the title, loads
 * stored history on a worker thread, sends typed text through the shared socket client, and turns
 * matching push messages into left-side entries. Sent text reaches the view only after the server
 * answers, through SendMessageCallback. onReleaseResources removes the push listener registered on
 * create, together with the view's keyboard listener.
 */
package com.melvilin.game.find.friendlist.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.socket.Message2;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.socket.model.request.PrivateMessage;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.util.UserPrefs;

import java.util.LinkedList;
import java.util.List;

/**
 * 聊天界面
 */

public class ChatActivityPresenter extends BaseToolbarActivityPresenter<ChatActivity> implements ChatPresenter {

    /**
     * Holds only the messages this session sent successfully; SendMessageCallback appends to it.
     */
    List<ChatBen> messageList = new LinkedList<>();
    BuddyInfo chatBean;
    private MessageReceiver messageReceiver = new MessageReceiver();

    @Override
    protected Class<ChatActivity> getViewClass() {
        return ChatActivity.class;
    }

    /**
     * initChat runs before setPresenter, so chatBean is set before the view can trigger a send.
     * The push listener added last is removed in onReleaseResources.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChat();
        viewDelegate.setPresenter(this);
        SocketClient.getInstance().getPushHandler().addListener(messageReceiver);
    }

    private void initChat() {
        Intent intent = getIntent();
        if (intent != null) {
            // The buddy comes from the "chat_bean" extra. Its uid is later used for sending, for
            // filtering pushes and for the history query.
            chatBean = (BuddyInfo) intent.getSerializableExtra("chat_bean");
            if (!TextUtils.isEmpty(chatBean.getUserName())) {
                viewDelegate.setTitle2(chatBean.getUserName());
            }
            // The loader reads chatBean, so it starts only after the field is set.
            new Thread(new ChatHistoryLoader(this)).start();
        }
    }

    @Override
    public void sendMessage(String text) {
        PrivateMessage message = new PrivateMessage();
        message.setToUid(chatBean.getUid());
        message.setText(text);
        SocketClient.getInstance().request(message, new SendMessageCallback(this, text));
    }

    public class MessageReceiver implements SocketListener {
        @Override
        public void onMessage(RpcResponse response) {
            if (response.getData() instanceof Message2) {
                Message2 message2 = (Message2) response.getData();
                // Accepts a push only if it is addressed to this user's chat uid and sent by the
                // current buddy; other pushes are ignored.
                if (message2.getTo() == Long.parseLong(UserPrefs.getChatUid()) && message2.getFrom() == chatBean.getUid()) {
                    ChatBen ben = new ChatBen();
                    ben.setMsgType(message2.getMsgType());
                    ben.setUserIconId(chatBean.getAvatarId());
                    // Status 1 equals ChatRecyclerAdapter.TYPE_LEFT, so the message shows on the
                    // buddy's side with the buddy's avatar.
                    ben.setStatus(1);
                    ben.setId(null);
                    ben.setTs(message2.getCreateTime());
                    ben.setFromUid(chatBean.getUid());
                    ben.setMessage(message2.getText());
                    viewDelegate.addMessage(ben);
                    com.orhanobut.logger.Logger.d("收到 " + chatBean.getUserName() + " 好友发来的消息 : " + message2.toString());
                }
            }
        }
    }

    @Override
    protected void onReleaseResources() {
        viewDelegate.removeKeyboardListener();
        SocketClient.getInstance().getPushHandler().removeListener(messageReceiver);
    }

}
