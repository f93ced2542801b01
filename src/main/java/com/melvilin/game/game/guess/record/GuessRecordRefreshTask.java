/*
 * Posted one second after a refresh gesture to end the list's refresh, passing the fragment class
 * name to refreshComplete.
 */
package com.melvilin.game.game.guess.record;

class GuessRecordRefreshTask implements Runnable {

    final GuessRecordRefreshListener owner;

    GuessRecordRefreshTask(GuessRecordRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.recyclerView.refreshComplete(GuessRecordFragmentPresenter.class.getName());
    }
}
