/*
 * Returns false for every touch on the input box, so the box keeps its normal touch handling.
 */
package com.melvilin.game.find.friendlist.chat;

import android.view.MotionEvent;
import android.view.View;

/**
 * 输入框的触摸监听，不消费触摸事件
 */

class NoopTouchListener implements View.OnTouchListener {

    /**
     * 聊天界面的实例对象
     */
    final ChatActivity activity;

    NoopTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
