/*
 * Lets the chat view hand typed text to the presenter that sends it.
 */
package com.melvilin.game.find.friendlist.chat;

public interface ChatPresenter {
    void sendMessage(String text);
}
