/*
 * Skip action for the banner screen. It clears the first-open flag, so later launches take the
 * auto-login path in WelcomeActivityPresenter.startLoading, then opens the main screen and
 * finishes the hosting activity.
 */
package com.melvilin.game.main.splash;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.util.UserPrefs;

class SplashClickListener implements View.OnClickListener {

    final SplashActivity activity;

    SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserPrefs.setFirstOpen(false);
        activity.getActivity().startActivity(new Intent(activity.getActivity(), MainActivityPresenter.class));
        activity.getActivity().finish();
    }
}
