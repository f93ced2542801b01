package com.melvilin.game.main;

import java.util.TimerTask;

/**
 * Clears exitPending when the Timer fires. It runs on the Timer's own thread.
 */
class MainPresenterResetTask extends TimerTask {
    final MainActivityPresenter presenter;

    MainPresenterResetTask(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.exitPending = false;
    }
}
