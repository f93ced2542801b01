/*
 * Sends the input box text when the send button is clicked, then clears the box.
 */
package com.melvilin.game.find.friendlist.chat;

import android.text.TextUtils;
import android.view.View;

/**
 * 向服务器发送消息
 */

class SendClickListener implements View.OnClickListener {

    /**
     * 监听器的实例对象
     */
    final ChatActivity activity;

    SendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click with an empty box sends nothing and leaves the box as it is.
        if (!TextUtils.isEmpty(activity.inputEdit.getText())) {
            activity.sendText(activity.inputEdit.getText());
            // Clearing happens after sendText has already copied the text into a String.
            activity.inputEdit.setText("");
        }
    }

}
