/*
 * Routes clicks for a GuessPersonFragmentPresenter by view id. The cloud container hides itself
 * and records in UserPrefs that the cloud guide was started. The confirm button hands over to
 * onBetButtonClick(), and any other id is ignored.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.util.UserPrefs;

class GuessPersonClickListener implements View.OnClickListener {

    final GuessPersonFragmentPresenter presenter;

    GuessPersonClickListener(GuessPersonFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_guess_cloud_container:
                ((GuessPersonFragment) presenter.viewDelegate).hideCloudContainer();
                UserPrefs.setGuessCloudStarted(true);
                break;
            case R.id.guess_confirm_btn:
                presenter.onBetButtonClick();
                break;
        }
    }
}
