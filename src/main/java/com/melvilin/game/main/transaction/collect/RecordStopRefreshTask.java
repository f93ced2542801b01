/*
 * Ends the load-more state of the record list; CollectRecordRefreshListener posts it one second
 * after a load-more while noMore is false.
 */
package com.melvilin.game.main.transaction.collect;

class RecordStopRefreshTask implements Runnable {
    final CollectRecordRefreshListener listener;

    RecordStopRefreshTask(CollectRecordRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.recordView.recyclerView.loadMoreComplete();
    }
}
