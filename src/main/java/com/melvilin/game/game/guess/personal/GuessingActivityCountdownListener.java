/*
 * When the activity's countdown ends, it blanks the time button and sets countdownDone, which
 * switches showGiveUpDialog to its no_gold message.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.countdown.CountDownButton;

class GuessingActivityCountdownListener implements CountDownButton.OnFinishListener {
    final GuessingActivityDelegate presenter;

    GuessingActivityCountdownListener(GuessingActivityDelegate presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        presenter.timeButton.setText("");
        presenter.countdownDone = true;
    }
}
