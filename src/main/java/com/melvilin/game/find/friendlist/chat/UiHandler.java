/*
 * Ends the chat list's pull-to-refresh on the main thread when any message arrives.
 */
package com.melvilin.game.find.friendlist.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler，收到消息后通知列表视图
 */

class UiHandler extends Handler {

    final ChatActivity activity;

    UiHandler(ChatActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message ends the refresh, whatever its what value.
        activity.recyclerView.refreshComplete(ChatActivity.class.getName());
        super.handleMessage(msg);
    }
}
