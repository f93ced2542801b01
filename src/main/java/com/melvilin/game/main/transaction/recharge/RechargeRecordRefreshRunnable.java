/*
 * Runnable, posted one second after a pull-to-refresh, that ends the record list's refresh and
 * passes the view's class name.
 */
package com.melvilin.game.main.transaction.recharge;

class RechargeRecordRefreshRunnable implements Runnable {
    final RechargeRecordRefreshListener parent;

    RechargeRecordRefreshRunnable(RechargeRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.recyclerView.refreshComplete(RechargeRecordView.class.getName());
    }
}
