/*
 * Handles pull-to-refresh and load-more on the record list: it forwards each to the fragment's
 * listener, updates the fragment's counters, and posts a task that ends the spinner after a fixed
 * 1000 ms, whether or not the reply has arrived.
 */
package com.melvilin.game.game.guess.record;

import android.os.Handler;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class GuessRecordRefreshListener implements XRecyclerView.LoadingListener {

    final GuessRecordFragmentPresenter fragment;

    GuessRecordRefreshListener(GuessRecordFragmentPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.listener != null) {
            fragment.listener.onRefresh();
        }
        fragment.refreshCount++;
        fragment.pageIndex = 0;
        new Handler().postDelayed(new GuessRecordRefreshTask(this),1000);
    }

    @Override
    public void onLoadMore() {
        if (fragment.listener != null) {
            fragment.listener.onLoadMore();
        }
        // isEmpty holds whatever showRecords last set, so a page that came back empty turns the
        // next load-more into a no-more state.
        if (!fragment.isEmpty) {
            new Handler().postDelayed(new GuessRecordLoadMoreTask(this),1000);
        } else {
            new Handler().postDelayed(new GuessRecordNoMoreTask(this),1000);
        }
        fragment.pageIndex++;
    }
}
