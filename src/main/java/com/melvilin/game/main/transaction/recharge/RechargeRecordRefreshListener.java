/*
 * Passes pull-to-refresh and load-more events from the record list to the view's optional listener
 * and updates the view's page counters. After one second it posts a runnable that ends the list's
 * loading state.
 */
package com.melvilin.game.main.transaction.recharge;

import android.os.Handler;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class RechargeRecordRefreshListener implements XRecyclerView.LoadingListener {

    final RechargeRecordView view;

    RechargeRecordRefreshListener(RechargeRecordView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (view.listener != null) {
            view.listener.onRefresh();
        }
        view.refreshCount++;
        // A refresh restarts paging, so the load-more offset goes back to zero.
        view.loadMorePage = 0;

        new Handler().postDelayed(new RechargeRecordRefreshRunnable(this), 1000);
    }

    @Override
    public void onLoadMore() {
        if (view.listener != null) {
            view.listener.onLoadMore();
        }
        // noMore is the value left by the last showRecords call, so it decides between ending the
        // load and showing no more.
        if (!view.noMore) {
            new Handler().postDelayed(new RechargeRecordLoadMoreRunnable(this), 1000);
        } else {
            new Handler().postDelayed(new RechargeRecordNoMoreRunnable(this), 1000);
        }
        view.loadMorePage++;
    }
}
