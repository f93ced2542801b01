/*
 * Posted a second after a load-more while isEmpty was false; ends the list's load-more state.
 */
package com.melvilin.game.game.guess.record;

class GuessRecordLoadMoreTask implements Runnable {

    final GuessRecordRefreshListener owner;

    GuessRecordLoadMoreTask(GuessRecordRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.recyclerView.loadMoreComplete();
    }
}
