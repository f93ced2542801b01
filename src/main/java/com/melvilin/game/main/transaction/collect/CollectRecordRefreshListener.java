/*
 * Reacts to pull-to-refresh and load-more on the record list. It forwards each event to the view's
 * ListRefreshListener when one is set, then posts a task one second later that ends the refresh,
 * ends the load-more, or marks the list as having no more items.
 */
package com.melvilin.game.main.transaction.collect;

import android.os.Handler;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class CollectRecordRefreshListener implements XRecyclerView.LoadingListener {
    final CollectRecordView recordView;

    CollectRecordRefreshListener(CollectRecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public void onRefresh() {
        if (recordView.listener != null) {
            recordView.listener.onRefresh();
        }
        // The Handler binds to the calling thread's Looper, and refreshComplete runs 1000 ms later
        // whether or not the new data has arrived.
        Handler handler = new Handler();
        handler.postDelayed(new RecordRefreshTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        if (recordView.listener != null) {
            recordView.listener.onLoadMore();
        }
        // noMore is read right after onLoadMore() is called, so it reflects the previous reply
        // unless the listener updates it synchronously.
        if (recordView.noMore == false) {
            Handler handler = new Handler();
            handler.postDelayed(new RecordStopRefreshTask(this), 1000);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new RecordSetNoMoreTask(this), 1000);
        }

    }
}
