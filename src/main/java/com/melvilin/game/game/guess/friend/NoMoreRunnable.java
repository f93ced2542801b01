/*
 * Marks the list as having no more items; it is posted after a load-more gesture when the last
 * shown batch was empty.
 */
package com.melvilin.game.game.guess.friend;

class NoMoreRunnable implements Runnable {

    final GuessFriendLoadListener loadListener;

    NoMoreRunnable(GuessFriendLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        loadListener.fragment.recyclerView.setNoMore(true);
    }
}
