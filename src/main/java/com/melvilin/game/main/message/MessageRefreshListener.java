/*
 * Turns the list widget's refresh and load-more gestures into presenter calls and updates the
 * view's paging counters. It ends each gesture one second later through a runnable posted on a
 * Handler.
 */
package com.melvilin.game.main.message;

import android.os.Handler;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class MessageRefreshListener implements XRecyclerView.LoadingListener {

    final MessageNotifyView view;

    MessageRefreshListener(MessageNotifyView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (view.listener != null) {
            view.listener.onRefresh();
        }
        view.refreshCount++;
        view.pageIndex = 0;
        new Handler().postDelayed(new RefreshDoneRunnable(this), 1000);
    }

    @Override
    public void onLoadMore() {
        if (view.listener != null) {
            view.listener.onLoadMore();
        }
        // noData is read after the presenter's call because that call runs setMessages
        // synchronously and sets noData from the page just delivered.
        if (!view.noData) {
            new Handler().postDelayed(new LoadMoreDoneRunnable(this), 1000);
        } else {
            new Handler().postDelayed(new NoMoreRunnable(this), 1000);
        }
        view.pageIndex++;
    }
}
