/*
 * Runs on the timer thread and posts an empty message to the chat screen's main-thread handler,
 * which then ends the refresh.
 */
package com.melvilin.game.find.friendlist.chat;

import java.util.TimerTask;

/**
 * 向Handler中发送一个更新消息
 */

class RefreshTask extends TimerTask {

    final RefreshListener listener;

    RefreshTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // UiHandler does not read the what value 1.
        listener.activity.handler.sendEmptyMessage(1);
    }
}
