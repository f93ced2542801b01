/*
 * Posted instead of the load-more task when the last page was empty, marking the list as having no
 * more.
 */
package com.melvilin.game.game.guess.record;

class GuessRecordNoMoreTask implements Runnable {

    final GuessRecordRefreshListener owner;

    GuessRecordNoMoreTask(GuessRecordRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.recyclerView.setNoMore(true);
    }
}
