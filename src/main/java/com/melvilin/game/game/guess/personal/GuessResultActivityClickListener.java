/*
 * Click handler that ignores which view was clicked and always asks the presenter to stop its
 * socket service.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;

class GuessResultActivityClickListener implements View.OnClickListener {

    final GuessResultActivityPresenter presenter;

    GuessResultActivityClickListener(GuessResultActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.stopSocketService();
    }

}
