/*
 * The calls the presenter makes into the chat screen: set the title, show loaded history, append
 * one message, and drop the keyboard listener on release.
 */
package com.melvilin.game.find.friendlist.chat;

import com.melvilin.game.db.chat.ChatBen;

import java.util.List;

public interface ChatView {
    void setTitle2(String title);

    void showHistory(List<ChatBen> list);

    void addMessage(ChatBen message);

    void removeKeyboardListener();
}
