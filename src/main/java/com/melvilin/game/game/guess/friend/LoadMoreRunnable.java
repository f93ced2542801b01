/*
 * Ends the list's load-more progress state when run; GuessFriendLoadListener posts it 1000 ms
 * after a load-more gesture.
 */
package com.melvilin.game.game.guess.friend;

class LoadMoreRunnable implements Runnable {

    final GuessFriendLoadListener loadListener;

    LoadMoreRunnable(GuessFriendLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        loadListener.fragment.recyclerView.loadMoreComplete();
    }
}
