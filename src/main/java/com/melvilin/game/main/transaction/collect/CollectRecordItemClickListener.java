/*
 * Forwards a tap on a record row to the presenter's openProgress, passing the row position and the
 * clicked item object unchanged.
 */
package com.melvilin.game.main.transaction.collect;

import com.melvilin.game.comm.RecyclerViewCommonAdapter;

class CollectRecordItemClickListener implements RecyclerViewCommonAdapter.OnItemClickListener {
    final CollectRecordtActivityPresenter presenter;

    CollectRecordItemClickListener(CollectRecordtActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(int position, Object o) {
        presenter.openProgress(position, o);
    }
}
