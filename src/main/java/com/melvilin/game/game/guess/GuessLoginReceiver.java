package com.melvilin.game.game.guess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by GuessFragmentPresenter for the login and register broadcasts. Once a session
 * exists, the guess rules can be loaded.
 */
class GuessLoginReceiver extends BroadcastReceiver {

    final GuessFragmentPresenter presenter;

    GuessLoginReceiver(GuessFragmentPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("login_user_login".equals(intent.getAction()) || "login_user_register".equals(intent.getAction())) {
            GuessManager.getInstance().loadRegulation();
        }
    }
}
