/*
 * Posted with a delay by HomeNewsRefreshListener; when run, it ends the news list's load-more
 * state through the listener's delegate.
 */
package com.melvilin.game.home.news;

class DelayedLoadMoreRunnable implements Runnable {
    final HomeNewsRefreshListener outer;
    DelayedLoadMoreRunnable(HomeNewsRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.delegate.recyclerView.loadMoreComplete();
    }
}
