package com.melvilin.game.find.friendlist.chat;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.Timer;

/**
 * 列表视图刷新事件的监听器
 */

class RefreshListener implements XRecyclerView.LoadingListener {

    /**
     * 设置监听的实例对象
     */
    final ChatActivity activity;

    RefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Waits 2000 ms on a new Timer thread, then RefreshTask posts to the main-thread handler. Each
     * pull creates its own Timer.
     */
    @Override
    public void onRefresh() {
        Timer timer = new Timer();
        timer.schedule(new RefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {

    }
}
