/*
 * Runnable that reads the presenter's view only when it runs and tells it to show content, so that
 * view must exist by then.
 */
package com.melvilin.game.game.match;

class MatchLoadRunnable implements Runnable {
    final MatchFragmentPresenter presenter;

    MatchLoadRunnable(MatchFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        MatchFragment fragment = presenter.viewDelegate;
        fragment.showContent();
    }
}
