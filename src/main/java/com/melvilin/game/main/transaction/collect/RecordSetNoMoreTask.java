/*
 * Tells the record list's XRecyclerView there is no more data; CollectRecordRefreshListener posts
 * it when noMore is true.
 */
package com.melvilin.game.main.transaction.collect;

class RecordSetNoMoreTask implements Runnable {
    final CollectRecordRefreshListener listener;

    RecordSetNoMoreTask(CollectRecordRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.recordView.recyclerView.setNoMore(true);
    }
}
