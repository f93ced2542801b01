/*
 * Runnable, posted by the refresh listener, that marks the record list as having no more items to
 * load.
 */
package com.melvilin.game.main.transaction.recharge;

class RechargeRecordNoMoreRunnable implements Runnable {
    final RechargeRecordRefreshListener parent;

    RechargeRecordNoMoreRunnable(RechargeRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.recyclerView.setNoMore(true);
    }
}
