/*
 * Routes clicks on the fragment's guessing view by id. The result button calls loadQuiz, the
 * give-up button calls confirmGiveUp, and the cloud container is hidden through the delegate. Any
 * other id does nothing.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;

import com.melvilin.game.R;

class GuessingFragmentClickListener implements View.OnClickListener {
    final GuessingFragmentPresenter presenter;

    GuessingFragmentClickListener(GuessingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guess_guessing_result_btn:
                presenter.loadQuiz();
                break;
            case R.id.guess_guessing_giveup_btn:
                presenter.confirmGiveUp();
                break;
            case R.id.personal_guessing_cloud_container:
                ((GuessingFragmentDelegate) presenter.viewDelegate).hideCloudContainer();
                break;
        }

    }
}
