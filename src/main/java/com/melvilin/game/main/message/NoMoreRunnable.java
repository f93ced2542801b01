/*
 * Posted one second after a load-more that returned no data, it switches the list widget into its
 * no-more-data state.
 */
package com.melvilin.game.main.message;

class NoMoreRunnable implements Runnable {
    final MessageRefreshListener listener;

    NoMoreRunnable(MessageRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.view.recyclerView.setNoMore(true);
    }
}
