/*
 * Delayed task posted by onLoadMore once pageIndex reaches 2; it marks the delegate's
 * XRecyclerView as having no more pages.
 */
package com.melvilin.game.home.home;

class HomeFirstNoMoreRunnable implements Runnable {
    final HomeFirstRefreshListener listener;

    HomeFirstNoMoreRunnable(HomeFirstRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.delegate.recyclerView.setNoMore(true);
    }
}
