/*
 * Posted one second after a load-more that returned data, it tells the list widget that loading
 * more has completed.
 */
package com.melvilin.game.main.message;

class LoadMoreDoneRunnable implements Runnable {
    final MessageRefreshListener listener;

    LoadMoreDoneRunnable(MessageRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.view.recyclerView.loadMoreComplete();
    }
}
