/*
 * Forwards every click it receives to the presenter's onBetButtonClick(), without checking which
 * view was pressed.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;

class GuessPersonalClickListener implements View.OnClickListener {
    final GuessPersonalActivityPresenter presenter;

    GuessPersonalClickListener(GuessPersonalActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onBetButtonClick();
    }
}
