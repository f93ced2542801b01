/*
 * Runnable, posted by the refresh listener, that tells the record list its load-more step is
 * finished.
 */
package com.melvilin.game.main.transaction.recharge;

class RechargeRecordLoadMoreRunnable implements Runnable {
    final RechargeRecordRefreshListener parent;

    RechargeRecordLoadMoreRunnable(RechargeRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.recyclerView.loadMoreComplete();
    }
}
