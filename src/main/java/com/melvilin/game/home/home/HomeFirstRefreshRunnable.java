/*
 * Delayed task posted by onRefresh; it ends the delegate XRecyclerView's refresh, passing
 * HomeFirstDelegate's class name.
 */
package com.melvilin.game.home.home;

class HomeFirstRefreshRunnable implements Runnable {
    final HomeFirstRefreshListener listener;

    HomeFirstRefreshRunnable(HomeFirstRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.delegate.recyclerView.refreshComplete(HomeFirstDelegate.class.getName());
    }
}
