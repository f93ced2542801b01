/*
 * Runs on the UI thread, posted by ChatHistoryLoader, and passes the loaded rows to the chat
 * screen's showHistory.
 */
package com.melvilin.game.find.friendlist.chat;

import java.util.List;

class ShowHistoryTask implements Runnable {

    final ChatHistoryLoader loader;
    final List messages;

    ShowHistoryTask(ChatHistoryLoader loader, List messages) {
        this.loader = loader;
        this.messages = messages;
    }

    @Override
    public void run() {
        loader.presenter.viewDelegate.showHistory(messages);
    }
}
