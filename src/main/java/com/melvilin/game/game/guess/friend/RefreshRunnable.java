/*
 * Ends the list's pull-to-refresh state, passing GuessFriendActivity's class name;
 * GuessFriendLoadListener posts it 1000 ms after a refresh gesture.
 */
package com.melvilin.game.game.guess.friend;

class RefreshRunnable implements Runnable {

    final GuessFriendLoadListener loadListener;

    RefreshRunnable(GuessFriendLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        loadListener.fragment.recyclerView.refreshComplete(GuessFriendActivity.class.getName());
    }
}
