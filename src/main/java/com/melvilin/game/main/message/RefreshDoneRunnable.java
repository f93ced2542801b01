/*
 * Posted one second after a pull-to-refresh, it ends the list widget's refresh state, passing this
 * view class's name to refreshComplete.
 */
package com.melvilin.game.main.message;

class RefreshDoneRunnable implements Runnable {
    final MessageRefreshListener listener;

    RefreshDoneRunnable(MessageRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.view.recyclerView.refreshComplete(MessageNotifyView.class.getName());
    }
}
