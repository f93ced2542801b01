/*
 * Finishes the login screen when a broadcast with the action login_close_activity arrives.
 * RegistActivityPersenter sends this action after a successful registration.
 */
package com.melvilin.game.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseReceiver extends BroadcastReceiver {
    final LoginActivityPersenter presenter;

    CloseReceiver(LoginActivityPersenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("login_close_activity")) {
            presenter.finish();
        }
    }
}
