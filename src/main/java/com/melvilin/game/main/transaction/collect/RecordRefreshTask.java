/*
 * Ends the pull-to-refresh state of the record list, passing CollectRecordView's class name to
 * refreshComplete; CollectRecordRefreshListener posts it after a delay.
 */
package com.melvilin.game.main.transaction.collect;

class RecordRefreshTask implements Runnable {
    final CollectRecordRefreshListener listener;

    RecordRefreshTask(CollectRecordRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.recordView.recyclerView.refreshComplete(CollectRecordView.class.getName());
    }
}
