/*
 * Posted by HomeNewsRefreshListener one second after a pull-down; it ends the list's refresh state
 * and passes HomeNewsDelegate's fully qualified class name to refreshComplete.
 */
package com.melvilin.game.home.news;

class DelayedRefreshRunnable implements Runnable {
    final HomeNewsRefreshListener outer;
    DelayedRefreshRunnable(HomeNewsRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.delegate.recyclerView.refreshComplete(HomeNewsDelegate.class.getName());
    }
}
