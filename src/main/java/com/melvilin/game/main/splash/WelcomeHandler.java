/*
 * Handles the splash delay message. If the auto-login already finished it opens the main screen;
 * otherwise it sets splashDone so the login reply opens it later.
 */
package com.melvilin.game.main.splash;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
    final WelcomeActivityPresenter presenter;

    WelcomeHandler(WelcomeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (presenter.splashDone) {
            presenter.enterMainActivity();
        }
        presenter.splashDone = true;
    }
}
