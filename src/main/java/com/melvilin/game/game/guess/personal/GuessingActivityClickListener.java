/*
 * Routes clicks on the activity's guessing screen by view id. The result button refreshes the
 * quiz, the give-up button starts the presenter's give-up flow, and the cloud container is hidden.
 * Clicks from any other id are ignored.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;

import com.melvilin.game.R;

class GuessingActivityClickListener implements View.OnClickListener {
    final GuessingActivityPresenter presenter;

    GuessingActivityClickListener(GuessingActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guess_guessing_result_btn:
                presenter.refreshQuiz();
                break;
            case R.id.guess_guessing_giveup_btn:
                presenter.onGiveUpClicked();
                break;
            case R.id.personal_guessing_cloud_container:
                ((GuessingActivityDelegate) presenter.viewDelegate).hideCloudContainer();
                break;
        }

    }
}
