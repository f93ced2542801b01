/*
 * Ends each pull-to-refresh of the chat list after a fixed 2 s delay, without loading anything.
 */
package com.melvilin.game.find.friendlist.chat;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.Timer;
import java.util.TimerTask;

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

    @Override
    public void onRefresh() {
        final Timer timer = new Timer();
        final RefreshTask task = new RefreshTask(this);
        // Each pull gets its own Timer. Cancelling it in finally stops that timer's thread after
        // the single run, even if the task throws.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {

    }
}
