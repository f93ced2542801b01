/*
 * Posted with a delay when HomeNewsDelegate.empty is set; when run, it marks the news list as
 * having nothing more to load.
 */
package com.melvilin.game.home.news;

class DelayedNoMoreRunnable implements Runnable {
    final HomeNewsRefreshListener outer;
    DelayedNoMoreRunnable(HomeNewsRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.delegate.recyclerView.setNoMore(true);
    }
}
