/*
 * Routes clicks on the guess result fragment by view id: the guess-again button calls
 * onGuessAgainClicked, the share button opens the share dialog, and any other id is ignored.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;

import com.melvilin.game.R;

class GuessResultFragmentClickListener implements View.OnClickListener {

    final GuessResultFragmentPresenter presenter;

    GuessResultFragmentClickListener(GuessResultFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guess_result_guess_agin_btn:
                presenter.onGuessAgainClicked();
                break;
            case R.id.guess_result_guess_share_btn:
                presenter.showShareDialog();
                break;
            default:
                break;
        }
    }

}
