/*
 * Handles a click on a guarded element of the left panel: with the session flag set it opens
 * avatar selection through the presenter, and otherwise it starts the login screen with the home
 * string as the source.
 */
package com.melvilin.game.main;

import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.UserPrefs;

class MainLeftGuardClickListener implements View.OnClickListener {
    final MainLeftFragmentPresenter presenter;

    MainLeftGuardClickListener(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.getSessionFlag()) {
            this.presenter.openAvatarSelect();
        } else {
            LoginNavigator.startLoginActivity(this.presenter.getActivity(), this.presenter.getString(R.string.home));
        }
    }
}
