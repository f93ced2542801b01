/*
 * Delayed task posted by HomeFirstRefreshListener.onLoadMore; it tells the delegate's
 * XRecyclerView that a load-more round has ended.
 */
package com.melvilin.game.home.home;

class HomeFirstLoadCompleteRunnable implements Runnable {
    final HomeFirstRefreshListener listener;

    HomeFirstLoadCompleteRunnable(HomeFirstRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.delegate.recyclerView.loadMoreComplete();
    }
}
